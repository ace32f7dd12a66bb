/*
 * The intro screen of the flow: each of its two buttons logs an analytics event and posts to the
 * EventBus. The go button asks FirstMessageActivity to show the picker, and the not-now button
 * asks it to close the flow.
 */
package com.melnevia.screens.onboarding.first_message.view;

import butterknife.OnClick;

import com.melnevia.R;
import com.melnevia.events.SearchResult;
import com.melnevia.screens.base.ButterKnifeFragment;

import com.melnevia.analytics.AnalyticsHelper;

import org.greenrobot.eventbus.EventBus;

public class SendFirstMessageFragment extends ButterKnifeFragment {

    public static SendFirstMessageFragment newInstance() {
        return new SendFirstMessageFragment();
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_send_first_message;
    }

    @OnClick(R.id.first_message_lets_go_btn)
    void onLetsGoClicked() {
        AnalyticsHelper.logEvent(getActivity(), "first_message_hand_button_tap");
        // NoSearchResult is the event FirstMessageActivity.onFirstMessageStart listens for.
        EventBus.getDefault().post(new SearchResult.NoSearchResult());
    }

    @OnClick(R.id.first_message_not_now_btn)
    void onNotNowClicked() {
        AnalyticsHelper.logEvent(getActivity(), "first_message_hand_cancel");
        // EmptySearchResult is handled by onCloseQuickMessage, which ends the flow.
        EventBus.getDefault().post(new SearchResult.EmptySearchResult());
    }
}
