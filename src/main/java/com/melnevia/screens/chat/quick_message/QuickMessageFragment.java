/*
 * Shows a screen for sending a first message to one user, either a chat partner (PhrendUser) or a
 * search result (UserPreview), on top of the shared messaging fragment, whose list-rendering
 * callbacks it ignores. The factory methods put the user, plus an optional description and
 * suggestion, into the arguments. onViewCreated reads them back, fills the title, the description,
 * the bold name label and the avatar, prefills the input and then calls sendQuickMessage. The
 * progress, error and field-change callbacks toggle the progress bar or close the screen. Whether
 * the perfect-phrend argument is present decides the close, send and analytics behavior.
 */
package com.melnevia.screens.chat.quick_message;

import android.content.DialogInterface;
import android.content.res.Resources;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.StyleSpan;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.StringRes;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import androidx.vectordrawable.graphics.drawable.VectorDrawableCompat;

import butterknife.BindDimen;
import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.melnevia.R;
import com.melnevia.analytics.AnalyticsHelper;
import com.melnevia.chat.model.LoadResult;
import com.melnevia.chat.model.Message2;
import com.melnevia.chat.model.PhrendUser;
import com.melnevia.event.PresenceEvent;
import com.melnevia.events.SearchResult;
import com.melnevia.network.api_model.search.response.UserPreview;
import com.melnevia.screens.chat.BaseMessagingFragment;
import com.melnevia.screens.chat.single_chat.items.ChatItem;
import com.melnevia.util.SystemUtils;
import com.melnevia.view.MelneviaProgress;

import org.greenrobot.eventbus.EventBus;

import java.util.List;

public class QuickMessageFragment extends BaseMessagingFragment {

    /**
     * dismiss finds the fragment by this tag, so dismiss removes nothing unless the fragment was
     * added with this tag.
     */
    public static final String TAG = "QuickMessageFragment";

    /**
     * All four keys store their values with putSerializable, and onViewCreated reads them back
     * from the same arguments bundle.
     */
    private static final String ARG_CHAT_PHREND = "ARG_CHAT_PHREND";
    private static final String ARG_QUICK_MESSAGE_DESCRIPTION = "ARG_QUICK_MESSAGE_DESCRIPTION";
    private static final String ARG_CHAT_PERFECT_PHREND = "ARG_CHAT_PERFECT_PHREND";
    private static final String ARG_SUGGESTION = "ARG_SUGGESTION";

    @BindView(R.id.quick_message_title)
    TextView mTitle;

    @BindView(R.id.quick_message_description)
    TextView mDescription;

    @BindView(R.id.chat_message_field)
    EditText mMessageEditText;

    @BindView(R.id.quick_message_user_avatar)
    ImageView mUserAvatar;

    @BindView(R.id.progress_bar)
    MelneviaProgress mProgressBar;

    @BindDimen(R.dimen.user_image_rounded_radius)
    int mPhotoRoundedRadius;

    @BindView(R.id.first_quick_message_user_name)
    TextView mUserName;

    /**
     * Each factory sets only one of these two arguments, so normally only one of these fields is
     * non-null after onViewCreated.
     */
    private UserPreview mPerfectPhrend;
    private PhrendUser mPhrend;

    public static QuickMessageFragment newInstance(PhrendUser phrend) {
        // A null description later makes onViewCreated show the generic send title and hide the
        // description view.
        return newInstanceWithDescription(phrend, null);
    }

    /**
     * first message to a search result
     *
     * @param perfectPhrend Perfect frend search result
     * @return fragment
     */
    public static QuickMessageFragment newInstancePerfect(UserPreview perfectPhrend) {
        QuickMessageFragment fragment = new QuickMessageFragment();

        Bundle args = new Bundle();
        args.putSerializable(ARG_CHAT_PERFECT_PHREND, perfectPhrend);

        fragment.setArguments(args);

        return fragment;
    }

    public static QuickMessageFragment newInstanceWithDescription(PhrendUser phrend,
                                                               @Nullable String description) {
        QuickMessageFragment fragment = new QuickMessageFragment();

        Bundle args = new Bundle();
        args.putSerializable(ARG_CHAT_PHREND, phrend);
        // A null description is still stored under its key, and getString returns null for it,
        // which TextUtils.isEmpty treats as empty.
        args.putSerializable(ARG_QUICK_MESSAGE_DESCRIPTION, description);

        fragment.setArguments(args);

        return fragment;
    }


    public static QuickMessageFragment newInstanceWithSuggestion(PhrendUser phrend,
                                                              @Nullable String description,
                                                              @Nullable String suggestion) {
        QuickMessageFragment fragment = new QuickMessageFragment();

        Bundle args = new Bundle();
        args.putSerializable(ARG_CHAT_PHREND, phrend);
        args.putSerializable(ARG_QUICK_MESSAGE_DESCRIPTION, description);
        args.putSerializable(ARG_SUGGESTION, suggestion);

        fragment.setArguments(args);

        return fragment;
    }

    /**
     * This is true only for fragments built by newInstancePerfect. It returns false when there are
     * no arguments, instead of failing.
     */
    private boolean hasPerfectPhrend() {
        return getArguments() != null
                && getArguments().get(ARG_CHAT_PERFECT_PHREND) != null;
    }

    /**
     * Removes the fragment with commitAllowingStateLoss, so the removal still goes through after
     * the state has been saved. The back stack is popped only while resumed, because popBackStack
     * throws IllegalStateException once the state has been saved. It does nothing when the
     * fragment is detached or was not added under TAG.
     */
    private void dismiss() {
        final FragmentManager fragmentManager = getFragmentManager();
        if (fragmentManager == null) {
            return;
        }
        final Fragment fragment = fragmentManager.findFragmentByTag(TAG);

        if (fragment != null) {
            fragmentManager.beginTransaction().remove(fragment).commitAllowingStateLoss();

            if (isResumed()) {
                fragmentManager.popBackStack();
            }
        }
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_first_quick_message;
    }

    /**
     * This screen has no message list, so the base class's row, list and chat-update callbacks are
     * left empty.
     */
    @Override
    public void addMessage(ChatItem row) {
        // no-op
    }

    @Override
    public void showMessage(ChatItem row) {
        // no-op
    }

    @Override
    public void appendMessages(List<ChatItem> adapterItems) {
        // no-op
    }

    @Override
    public void setActive(boolean isActive) {
        // no-op
    }

    @Override
    public void hideProgress() {

    }

    @Override
    public void scrollToEnd() {

    }

    @Override
    public void showMessages(List<ChatItem> adapterItems, long me) {
        // no-op
    }

    /**
     * Any change the base class reports for the message field closes this screen, after the base
     * handling has run.
     */
    @Override
    protected void onMessageFieldChanged() {
        super.onMessageFieldChanged();
        dismiss();
    }

    /**
     * This hides the bar instead of showing it and logs a "profile" first-message event. In search
     * mode it also logs hand-send analytics and posts the user's slug; otherwise it closes the
     * screen. The guard skips all of this when the views are unbound or the fragment is detached.
     */
    @Override
    public void showProgress() {
        if (mProgressBar != null && isAdded()) {
            sendFirstMessageEvent("profile");
            mProgressBar.setVisibility(View.GONE);
            if (hasPerfectPhrend()) {
                AnalyticsHelper.logEvent(getContext(), "first_message_hand_send_message");
                EventBus.getDefault().post(new PresenceEvent.PhrendNameEvent(mPerfectPhrend.getSlug()));
            } else {
                dismiss();
            }
        }
    }

    @Override
    public void clearInput() {
        // Clearing the input shows the progress bar, and showProgress or the error callbacks hide
        // it again.
        if (mProgressBar != null && isAdded()) {
            mProgressBar.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void showErrorDialog(String error) {
        if (mProgressBar != null && isAdded()) {
            mProgressBar.setVisibility(View.GONE);
            // Dismissing the error dialog runs onMessageFieldChanged, which closes this screen.
            showDialog(null, error, this::onDialogDismissed, null);
        }
    }

    private void onDialogDismissed(DialogInterface dialogInterface) {
        onMessageFieldChanged();
    }

    @Override
    public void showErrorResource(@StringRes int errorStringResource) {
        super.showErrorResource(errorStringResource);

        if (mProgressBar != null && isAdded()) {
            mProgressBar.setVisibility(View.GONE);
        }
    }

    @Nullable
    @Override
    protected PhrendUser getCurrentChat() {
        // The base class gets the target user from this method or from getSearchUser; depending on
        // which factory built the fragment, one of them returns null.
        return mPhrend;
    }

    @Nullable
    @Override
    protected UserPreview getSearchUser() {
        return mPerfectPhrend;
    }

    @OnClick(R.id.quick_message_close_btn)
    void onCloseClicked() {
        // In search mode the close button posts an empty search result instead of popping the back
        // stack.
        if (hasPerfectPhrend()) {
            EventBus.getDefault().post(new SearchResult.EmptySearchResult());
        } else {
            getFragmentManager().popBackStack();
        }
    }

    @Override
    public void onPause() {
        super.onPause();

        // The keyboard is hidden on pause and shown again on resume, so it follows the screen's
        // visibility.
        SystemUtils.hideKeyboard(mMessageEditText);
    }

    @Override
    public void onResume() {
        super.onResume();

        SystemUtils.showKeyboard(mMessageEditText);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // This needs non-null arguments, which every factory sets.
        mPhrend = (PhrendUser) getArguments().getSerializable(ARG_CHAT_PHREND);
        mPerfectPhrend = (UserPreview) getArguments().getSerializable(ARG_CHAT_PERFECT_PHREND);
        // If both users were present, the chat partner would take precedence over the search
        // result.
        if (mPhrend != null) {
            loadAvatar(mPhrend.getIconPath(), mPhrend.getId(), mPhrend.isMale());
            // The chat partner's numeric age is turned into a string here, while the search
            // preview already supplies its age as a string.
            mUserName.setText(buildNameLabel(mPhrend.getName(), String.valueOf(mPhrend.getAge())));
            String description = getArguments()
                    .getString(ARG_QUICK_MESSAGE_DESCRIPTION);
            // A null or empty description gives the generic send title and hides the description;
            // any other text gives the start-conversation title and shows that text.
            if (TextUtils.isEmpty(description)) {
                mTitle.setText(R.string.quick_messaging_send_label);
                mDescription.setVisibility(View.GONE);
            } else {
                mTitle.setText(R.string.quick_messaging_start_conversation);
                mDescription.setText(description);
            }

        } else if (mPerfectPhrend != null) {
            // Search results always get the female placeholder, because false is passed as isMale.
            loadAvatar(mPerfectPhrend.getFirstPhotoUrl(), mPerfectPhrend.getId(), false);
            mTitle.setText(R.string.first_message_great_choice);
            mDescription.setText(R.string.first_message_send_her_message);
            mUserName.setText(buildNameLabel(mPerfectPhrend.getName(), mPerfectPhrend.getAge()));
        }

        final String suggestion = getArguments().getString(ARG_SUGGESTION);

        // A suggestion is only set by newInstanceWithSuggestion. The cursor goes to its end: for
        // "Hi there", the selection is 8.
        if (!TextUtils.isEmpty(suggestion)) {
            mMessageEditText.setText(suggestion);
            mMessageEditText.setSelection(suggestion.length());
        }

        // This runs last, after both user fields and the input text have been set from the
        // arguments.
        sendQuickMessage();
    }

    /**
     * Glide loads the image with rounded corners of the bound radius and shows a placeholder
     * chosen by gender while it loads. The method also focuses the input and passes userId to
     * presenter.onMessageSelected, so both user branches of onViewCreated trigger those steps. It
     * needs an attached context.
     */
    private void loadAvatar(String imagePath, long userId, boolean isMale) {
        Resources res = getContext().getResources();

        int placeholderRes = isMale
                ? R.drawable.ic_placeholder_user_male
                : R.drawable.ic_placeholder_user_female;
        VectorDrawableCompat placeholderDrawable = VectorDrawableCompat.create(res, placeholderRes, getContext().getTheme());

        Glide.with(this)
                .load(imagePath)
                .apply(RequestOptions
                        .placeholderOf(placeholderDrawable)
                        .placeholder(placeholderDrawable)
                        .transform(new RoundedCorners(mPhotoRoundedRadius)))
                .into(mUserAvatar);
        mMessageEditText.requestFocus();
        presenter.onMessageSelected(userId);
    }

    @Override
    public void showChatDetails(Message2 chat, LoadResult result) {
        // no-op
    }

    @Override
    public void updateChat(Message2 oldChat, Message2 newChat) {
        // no-op
    }

    /**
     * Only the name is bolded. For example, "Alex" and "30" give "Alex, 30" with bold over
     * positions 0 to 4. INCLUSIVE_EXCLUSIVE means text inserted before the name becomes bold, and
     * text added after it does not.
     */
    private SpannableStringBuilder buildNameLabel(@NonNull String name,
                                                  @NonNull String age) {
        String nameAndAge = name + ", " + age;
        SpannableStringBuilder builder = new SpannableStringBuilder(nameAndAge);
        builder.setSpan(new StyleSpan(Typeface.BOLD), 0, name.length(), Spanned
                .SPAN_INCLUSIVE_EXCLUSIVE);
        return builder;
    }
}
