/*
 * Shows the two-card phrend picker and forwards taps to a PhrendSelectionPresenter created along
 * with the view. Cards are built in code and added to one container. Their ids, top or bottom,
 * tell onClick which presenter method to call, so moving a card also means resetting its id. When
 * the presenter runs out of users this posts a ResponseSearchResult for the last pick, and the
 * close button posts EmptySearchResult; FirstMessageActivity handles both.
 */
package com.melnevia.screens.onboarding.first_message.view;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.OnClick;

import com.melnevia.R;
import com.melnevia.events.SearchResult;
import com.melnevia.network.api_model.search.response.UserPreview;
import com.melnevia.screens.base.ButterKnifeFragment;
import com.melnevia.screens.onboarding.first_message.FirstMessageContract;
import com.melnevia.screens.onboarding.first_message.presenter.PhrendSelectionPresenter;
import com.melnevia.view.MelneviaProgress;

import org.greenrobot.eventbus.EventBus;

public class SelectPhrendFragment extends ButterKnifeFragment
                                  implements View.OnClickListener,
                                             FirstMessageContract.View2 {

    @BindView(R.id.progress_bar)
    MelneviaProgress mProgressBar;
    @BindView(R.id.first_message_select_container)
    LinearLayout mSelectContainer;
    private FirstMessageContract.Presenter presenter;
    /**
     * The card in the top slot, replaced by showTopCard or moveBottomCardToTop.
     */
    private PhrendSelectableView topCard;
    private PhrendSelectableView bottomCard;

    public static SelectPhrendFragment newInstance() {
        return new SelectPhrendFragment();
    }

    @Override
    public void removeBottomCard() {
        // Only the view leaves the container; bottomCard still refers to it until showBottomCard
        // sets a new one.
        mSelectContainer.removeView(bottomCard);
    }

    @Override
    public void moveBottomCardToTop() {
        // The old top card leaves the container while the bottom card stays put, so the following
        // showBottomCard appends the new card below it.
        mSelectContainer.removeView(topCard);
        // swap
        topCard = bottomCard;
        // overwrite id for future lookups
        topCard.setId(R.id.first_message_select_card_top);
    }

    @Override
    public void showBottomCard(UserPreview phrend) {
        // A null user means the queue was empty, so no card is added.
        if (phrend == null) {
            return;
        }
        bottomCard = new PhrendSelectableView(getContext());
        bottomCard.setId(R.id.first_message_select_card_bottom);
        bottomCard.setPhrend(phrend);
        bottomCard.setOnClickListener(this);
        mSelectContainer.addView(bottomCard);
    }

    @Override
    public void onNoMorePhrends(UserPreview returnToQuickSearchEvent) {
        // open the quick message screen for this phrend
        EventBus.getDefault().post(new SearchResult.ResponseSearchResult(returnToQuickSearchEvent));
    }

    @Override
    public void showTopCard(UserPreview phrend) {
        if (phrend == null) {
            return;
        }
        topCard = new PhrendSelectableView(getContext());
        topCard.setId(R.id.first_message_select_card_top);
        topCard.setPhrend(phrend);
        topCard.setOnClickListener(this);
        mSelectContainer.addView(topCard);
    }

    @Override
    public void setActive(boolean active) {
        mProgressBar.setVisibility(active ? View.VISIBLE : View.GONE);
    }

    @Override
    public void onClick(View v) {
        PhrendSelectableView card = (PhrendSelectableView) v;
        // Marks the tapped card as selected before the presenter reacts.
        card.setSelected(true);
        // Chooses the presenter method by the id set when the card was shown or moved, not by
        // which field holds the view.
        switch (v.getId()) {
            case R.id.first_message_select_card_bottom:
                presenter.onBottomCardSelected(card.getPhrend());
                break;
            case R.id.first_message_select_card_top:
                presenter.onTopCardSelected(card.getPhrend());
                break;
            default:
                break;
        }
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_first_message_select_phrend;
    }

    @OnClick(R.id.first_message_select_close)
    void onClose() {
        EventBus.getDefault().post(new SearchResult.EmptySearchResult());
    }

    @Override
    public void onDestroyView() {
        // Clearing the presenter's subscriptions first stops pending loads from calling back into
        // views that are being torn down.
        presenter.dispose();
        super.onDestroyView();
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // A new presenter is made each time the view is created, so the users are fetched again
        // after every view recreation.
        presenter = new PhrendSelectionPresenter(this);
        presenter.loadPhrends();
    }
}
