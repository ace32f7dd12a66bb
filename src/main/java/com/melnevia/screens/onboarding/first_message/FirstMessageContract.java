/*
 * Defines the presenter and view for the two-card phrend picker: the view reports which card was
 * tapped, and the presenter answers by moving, removing or filling cards, or by handing back the
 * last pick.
 */
package com.melnevia.screens.onboarding.first_message;

import com.melnevia.mvp.DisposablePresenter;
import com.melnevia.mvp.Toggleable;
import com.melnevia.network.api_model.search.response.UserPreview;

public interface FirstMessageContract {

    interface Presenter extends DisposablePresenter {

        void onTopCardSelected(UserPreview phrend);

        void onBottomCardSelected(UserPreview phrend);

        void loadPhrends();
    }

    interface View2 extends Toggleable {

        void removeBottomCard();

        void moveBottomCardToTop();

        void showBottomCard(UserPreview phrend);

        void onNoMorePhrends(UserPreview lastPhrend);

        void showTopCard(UserPreview phrend);
    }
}
