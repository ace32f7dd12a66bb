/*
 * Runs the first-message onboarding flow in one fragment container. It starts with the intro
 * fragment, then adds fragments as EventBus events reach its @Subscribe handlers. A NoSearchResult
 * event adds the phrend picker, and a ResponseSearchResult event adds the quick-message screen for
 * the user it carries. An EmptySearchResult event or the back key ends the flow and returns to the
 * main screen. A PhrendNameEvent ends the flow, opens the main screen at section 1 with its alert
 * flag, and then opens the single chat for the named user.
 */
package com.melnevia.screens.onboarding.first_message;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.melnevia.R;
import com.melnevia.event.PresenceEvent;
import com.melnevia.events.SearchResult;
import com.melnevia.screens.base.BaseActivity;
import com.melnevia.screens.chat.quick_message.QuickMessageFragment;
import com.melnevia.screens.chat.single_chat.SingleChatActivity;
import com.melnevia.screens.main.MainActivity;
import com.melnevia.screens.onboarding.first_message.view.SelectPhrendFragment;
import com.melnevia.screens.onboarding.first_message.view.SendFirstMessageFragment;
import com.melnevia.util.LogUtils;

import org.greenrobot.eventbus.Subscribe;

/**
 * Hosts the screens of the "First Message" onboarding flow.
 */
public class FirstMessageActivity extends BaseActivity {

    /**
     * Passes no extras, so a fresh launch has no saved state and opens on the intro fragment.
     */
    public static void launch(@NonNull Context context) {
        Intent intent = new Intent(context, FirstMessageActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Hands the result to every fragment currently attached, so those fragments receive
        // results that were delivered to the activity.
        for (Fragment fragment : getSupportFragmentManager().getFragments()) {
            // pass the result on to each fragment
            fragment.onActivityResult(requestCode, resultCode, data);
        }
    }

    @Override
    public void onBackPressed() {
        // Back does not pop fragments; it ends the whole flow and goes to the main screen with the
        // skip flag, the same path as onCloseQuickMessage.
        finish();
        MainActivity.startWithSkipAlert(this, true);
    }

    @Subscribe
    public void onChatOpen(PresenceEvent.PhrendNameEvent phrendNameEvent) {
        finish();
        MainActivity.startAtSectionWithAlert(this, 1, true);
        // A null name is only logged; the chat is still opened with it.
        if (phrendNameEvent.getName() == null) {
            LogUtils.logInfo(FirstMessageActivity.class, "User slug is null in FirstMessageActivity");
        }
        SingleChatActivity.startWithChatId(this, phrendNameEvent.getName());
    }

    @Subscribe
    public void onCloseQuickMessage(SearchResult.EmptySearchResult isClosingEvent) {
        finish();
        MainActivity.startWithSkipAlert(this, true);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_frame_fragment);
        // Only on a fresh start: after recreation the fragment manager restores the fragments it
        // already had, and adding here would stack a second intro screen.
        if (savedInstanceState == null) {
            addFragment(SendFirstMessageFragment.newInstance(), R.id.fragment_container);
        }
    }

    @Subscribe
    public void onFirstMessageStart(SearchResult.NoSearchResult doNothingEvent) {
        // Puts the picker into the same container the intro fragment uses.
        addFragment(SelectPhrendFragment.newInstance(), R.id.fragment_container);
    }

    @Subscribe
    public void onOpenQuickSearch(SearchResult.ResponseSearchResult showQuickMessageEvent) {
        // The event's response is the user handed on by SelectPhrendFragment when the picker runs
        // out of users.
        addFragment(QuickMessageFragment.newInstancePerfect(showQuickMessageEvent.getResponse()), R.id.fragment_container);
    }
}
