package com.melnevia.screens.starred.newstars;

import com.melnevia.mvp.DisposablePresenter;
import com.melnevia.mvp.Resettable;
import com.melnevia.starred.model.NewStar;
import com.melnevia.starred.model.StarredResponse;
import com.melnevia.starred.model.Starrer;

import java.util.List;

/** Interface defining the contract between the Presenter and the View for New Stars  */
public interface NewStarsContract {
    /** View Interface for New Stars  */
    interface View extends Resettable {

        void openProfile(Starrer starrer);

        void openMessages(String usernameSlug);

        void showStars(List<NewStar> newStars);

        /**
         * Shown for an empty result, and also forced by an empty-stars event whatever the list
         * holds.
         */
        void showEmpty();

        void removeStar(StarredResponse starredResponse);

    }

    /** Presenter interface for New Stars  */
    interface Presenter extends DisposablePresenter {


        void loadStars();

        /**
         * registerBus and unregisterBus must be paired; the presenter receives bus events only in
         * between.
         */
        void registerBus();

        void unregisterBus();
    }
}
