/*
 * Shows a match card for a found user, with photos, name, age and a question. The viewer can send
 * that question as a message, open the user's profile, or load a suggested quick message. The
 * dialog also serves as the chat view for a SingleChatPresenter2, which it creates in
 * onCreateView, starts and stops with the fragment, and points at the user's id on each start. The
 * user and question are unpacked from the arguments in onStart, so clicks and presenter callbacks
 * depend on onStart having run.
 */
package com.melnevia.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.res.Resources;
import android.os.Bundle;
import android.os.Parcelable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.StringRes;
import androidx.appcompat.app.AlertDialog;

import androidx.vectordrawable.graphics.drawable.VectorDrawableCompat;

import butterknife.BindDimen;
import butterknife.BindView;
import butterknife.BindViews;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.bumptech.glide.load.MultiTransformation;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.melnevia.R;
import com.melnevia.chat.model.LoadResult;
import com.melnevia.chat.model.Message2;
import com.melnevia.chat.model.PhrendUser;
import com.melnevia.api.response2.PageStateResponse;
import com.melnevia.dialog.common.InfoDialog;
import com.melnevia.network.api_model.search.response.SearchedUser;
import com.melnevia.screens.chat.MessagingRepository;
import com.melnevia.screens.chat.quick_message.QuickMessageFragment;
import com.melnevia.screens.chat.single_chat.SingleChatContract;
import com.melnevia.screens.chat.single_chat.SingleChatPresenter2;
import com.melnevia.screens.chat.single_chat.items.ChatItem;
import com.melnevia.screens.main.MainActivity;
import com.melnevia.screens.payment.refill.RefillActivity;
import com.melnevia.screens.userprofile.ui.UserProfileActivity;
import com.melnevia.util.UrlOpener;
import com.melnevia.util.rx.RxTransformers;
import com.melnevia.view.MelneviaProgress;

import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;

import org.parceler.Parcels;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;

public class MatchModalDialog extends MelneviaDialogFragment implements SingleChatContract.View2 {

    public static final String TAG = "MatchModalDialog";

    public static final String QUESTION_ARG_KEY = "ARG_QUESTION";
    public static final String SEARCHED_USER_ARG_KEY = "ARG_SEARCHED_USER";

    /**
     * Wraps the user with Parceler so it fits in the arguments bundle; onStart unwraps it with the
     * same library, and both values survive fragment re-creation.
     */
    public static MatchModalDialog newInstance(String question, SearchedUser searchedUser) {
        MatchModalDialog dialog = new MatchModalDialog();

        Bundle args = new Bundle();
        args.putString(QUESTION_ARG_KEY, question);
        args.putParcelable(SEARCHED_USER_ARG_KEY, Parcels.wrap(searchedUser));
        dialog.setArguments(args);

        return dialog;
    }

    @BindView(R.id.match_modal_name) TextView mNameTextView;
    @BindView(R.id.match_modal_question) TextView mQuestionTextView;
    @BindView(R.id.match_modal_photo) ImageView mUserPhoto;
    @BindView(R.id.match_modal_edit_message) TextView mEditMessageTextView;
    @BindView(R.id.match_modal_send_message) TextView mSendMessageTextView;
    @BindView(R.id.matchch_modal_progress_bar) MelneviaProgress mMelneviaProgress;

    /**
     * Three secondary slots; loadSecondaryPhotos fills them in this order from the user's photo
     * list.
     */
    @BindViews({
            R.id.match_modal_back_photo_1,
            R.id.match_modal_back_photo_2,
            R.id.match_modal_back_photo_3})
    List<ImageView> mSecondaryPhotos;

    /**
     * Corner radius in pixels, applied to the main photo after cropping.
     */
    @BindDimen(R.dimen.search_card_corner_radius) int mRadius;

    /**
     * Re-read from the arguments on every start; used as the sent text and as the quick-message
     * suggestion.
     */
    private String question;
    /**
     * Created in onCreateView, so it is null until the view has been created.
     */
    protected SingleChatContract.Presenter presenter;

    /**
     * Unwrapped in onStart; the profile, quick-message and info-dialog paths read it and so
     * require onStart to have run.
     */
    private SearchedUser searchedUser;

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity(), R.style.CustomDialog);

        LayoutInflater inflater = getActivity().getLayoutInflater();
        View view = inflater.inflate(R.layout.dialog_match_modal, null);
        ButterKnife.bind(this, view);
        builder.setView(view);

        return builder.create();
    }

    @OnClick(R.id.match_modal_close)
    void onMatchModalClose() {
        dismiss();
    }

    @OnClick({2131362511, 2131362512})
    void onProfileClicked() {
        UserProfileActivity.start(getContext(), searchedUser.getId(), searchedUser.getSlug());
    }

    @OnClick(R.id.match_modal_edit_message)
    void onEditMessageClicked() {
        loadQuickMessages();
    }

    @OnClick(R.id.match_modal_send_message)
    void onSendMessageClicked() {
        // Sends the question text itself as the message; outcomes come back through the View2
        // callbacks below.
        presenter.sendText(question);
    }

    private void loadSecondaryPhotos(SearchedUser searchedUser) {
        int count = mSecondaryPhotos.size();
        List<String> smallPhotos = searchedUser.getProfilePhotoUrls();
        for (int i = 0; i < count; i++) {
            // For example, with three slots and a list of two urls, slots 0 and 1 load those urls
            // and slot 2 gets an empty url; a null list gives every slot an empty url.
            if (smallPhotos == null || i > smallPhotos.size() - 1) {
                loadPhoto("", mSecondaryPhotos.get(i));
            } else {
                loadPhoto(smallPhotos.get(i), mSecondaryPhotos.get(i));
            }
        }
    }

    /**
     * Fetches a suggestion for the user's slug on the schedulers from RxTransformers. Progress
     * shows while the request runs and clears after success or error. A success opens the
     * quick-message screen; an error is only printed.
     */
    private void loadQuickMessages() {
        MessagingRepository.getInstance().getSuggestion(searchedUser.getSlug())
                .compose(RxTransformers.applySchedulersSingle())
                .doOnSubscribe(this::onQuickMessagesSubscribed)
                .doAfterTerminate(this::onQuickMessagesComplete)
                .subscribe(this::onQuickMessageReceived, Throwable::printStackTrace);
    }

    private void onQuickMessagesSubscribed(Disposable d) throws Exception {
        setActive(true);
    }

    private void onQuickMessagesComplete() throws Exception {
        setActive(false);
    }

    private void onQuickMessageReceived(PageStateResponse data) throws Exception {
        openQuickMessage(data.getSelectedUser());
    }

    private void openRefill() {
        if (getActivity() == null) {
            return;
        }
        RefillActivity.start(getActivity(), "on_demand_refill_during_chat");
    }

    private void openRefillOnDemand() {
        RefillActivity.start(getActivity(), "on_demand_refill_during_chat");
    }

    private void loadMainPhoto(SearchedUser searchedUser) {
        List transformations = new ArrayList<>();
        // Center-crop runs before the rounding, so the corners are cut on the final cropped
        // bounds.
        transformations.add(new CenterCrop());
        transformations.add(new RoundedCorners(mRadius));

        MultiTransformation mainPhotoTransformation = new MultiTransformation<>(transformations);

        Resources resources = getContext().getResources();
        Resources.Theme theme = getContext().getTheme();
        // The same vector placeholder covers both the loading state and a failed load.
        VectorDrawableCompat placeholderDrawable = VectorDrawableCompat.create(resources, R.drawable.ic_placeholder_user_female, theme);

        // Cached in all disk-cache forms and loaded at high priority, ahead of the low-priority
        // secondary photos.
        Glide.with(getContext())
                .load(searchedUser.getMainProfilePhotoUrl())
                .apply(RequestOptions.diskCacheStrategyOf(DiskCacheStrategy.ALL)
                        .placeholder(placeholderDrawable)
                        .transform(mainPhotoTransformation)
                        .error(placeholderDrawable)
                        .priority(Priority.HIGH))
                .into(mUserPhoto);
    }

    private void loadPhoto(String url, ImageView imageView) {
        Glide.with(getContext())
                .load(url)
                .apply(RequestOptions.diskCacheStrategyOf(DiskCacheStrategy.ALL)
                        .placeholder(R.color.average_grey)
                        .error(R.color.average_grey)
                        .priority(Priority.LOW))
                .into(imageView);
    }

    private void openQuickMessage(PhrendUser user) {
        // The suggestion arrives asynchronously, so the dialog may be detached, paused or without
        // a fragment manager by then; in that case the result is dropped.
        if (!isAdded() || !isResumed() || getFragmentManager() == null) {
            return;
        }

        // 4097 is the "fragment open" transition
        getFragmentManager().beginTransaction()
                .setTransition(4097)
                .add(R.id.fragment_container,
                        QuickMessageFragment.newInstanceWithSuggestion(user, null, question),
                        "QuickMessageFragment")
                .addToBackStack(null)
                .commitAllowingStateLoss();

        // Dismissed after the transaction is queued, so the quick-message fragment is added to the
        // container as the card closes.
        dismiss();
    }

    @Override
    public void showProgress() {
        setActive(false);
        MainActivity.startAtSection(getContext(), 1);
    }

    @Override
    public void hideProgress() {

    }

    @Override
    public void clearInput() {
        setActive(true);
    }

    @Override
    public void setInputText(String message) {
        // Each dialog-opening callback returns early when the fragment is not added, since
        // getString and getFragmentManager need an attached fragment.
        if (!isAdded()) {
            return;
        }
        setActive(false);
        // The action button leads to openRefill, which does nothing when no activity is attached.
        InfoDialog infoDialog = InfoDialog.newInstanceWithActions(
                null,
                getString(R.string.dialog_claim_money_msg, searchedUser.getName()),
                getString(R.string.dialog_claim_money),
                getString(R.string.dismiss));
        infoDialog.setActionListener(this::openRefill).show(getFragmentManager(), null);
    }

    @Override
    public void setActive(boolean active) {
        // True shows the spinner and disables both message buttons, so no second send or
        // suggestion request starts while one is running; false reverses this.
        mMelneviaProgress.setVisibility(active ? View.VISIBLE : View.GONE);
        mSendMessageTextView.setEnabled(!active);
        mEditMessageTextView.setEnabled(!active);
    }

    @Override
    public void setSendEnabled(boolean enabled) {

    }

    @Override
    public void showDialog(String message) {
        if (!isAdded()) {
            return;
        }
        setActive(false);
        InfoDialog infoDialog = InfoDialog.newInstanceWithActions(
                null,
                getString(R.string.dialog_chat_refil_msg, searchedUser.getName()),
                getString(R.string.lack_of_money_refill),
                getString(R.string.dismiss));
        // Same shape as setInputText but with the refill prompt; both action paths start
        // RefillActivity with the same source tag.
        infoDialog.setActionListener(this::openRefillOnDemand).show(getFragmentManager(), null);
    }

    @Override
    public void showErrorDialog(String noMoneyText) {
        if (!isAdded()) {
            return;
        }
        setActive(false);
        // The same text is passed as both arguments of InfoDialog.newInstance.
        InfoDialog infoDialog = InfoDialog.newInstance(noMoneyText, noMoneyText);
        infoDialog.show(getFragmentManager(), null);
    }

    @Override
    public void showErrorResource(@StringRes int stringResource) {
        // Captured once and null-checked, so the action lambda uses this same non-null context.
        Context context = getContext();
        if (!isAdded() || context == null) {
            return;
        }
        setActive(false);
        InfoDialog resourceDialog = InfoDialog.newInstanceWithActions(
                null,
                context.getString(stringResource),
                context.getString(R.string.dialog_complete_profile),
                context.getString(R.string.dismiss));
        resourceDialog
                .setActionListener(() -> MainActivity.startAtSection(context, 3))
                .show(getFragmentManager(), null);
    }

    @Override
    public void showTitle(String title) {
        // Treats the received string as a url and hands it to UrlOpener with the current activity.
        UrlOpener.openUrl(getActivity(), title);
    }

    @Override
    public void showChatDetails(Message2 message, LoadResult result) {

    }

    @Override
    public void showMessages(List<ChatItem> messages, long unreadCount) {
    }

    @Override
    public void appendMessages(List<ChatItem> messages) {

    }

    @Override
    public void addMessage(ChatItem message) {

    }

    @Override
    public void showMessage(ChatItem message) {

    }

    @Override
    public void updateChat(Message2 oldMessage, Message2 currentMessage) {

    }

    @Override
    public void scrollToEnd() {

    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater,
                             @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        // Created before the superclass builds the view, so the presenter exists by the time
        // onStart calls it; each view creation replaces it.
        presenter = new SingleChatPresenter2(this, MessagingRepository.getInstance());
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    public void onStart() {
        super.onStart();
        // presenter.onStart runs before the arguments are read; the presenter is pointed at the
        // user only by onMessageSelected at the end of this method.
        presenter.onStart();

        Bundle args = getArguments();
        question = args.getString(QUESTION_ARG_KEY);

        // Arguments are re-read on every start, so question and searchedUser are refreshed each
        // time the dialog becomes visible.
        mQuestionTextView.setText(getString(R.string.match_model_question_pattern, question));

        Parcelable parcelable = args.getParcelable(SEARCHED_USER_ARG_KEY);
        searchedUser = Parcels.unwrap(parcelable);

        loadMainPhoto(searchedUser);
        loadSecondaryPhotos(searchedUser);

        // Name and age fill the two slots of the name pattern.
        mNameTextView.setText(getString(R.string.match_modal_name_pattern,
                searchedUser.getName(),
                searchedUser.getAge()));

        presenter.onMessageSelected(searchedUser.getId());
    }

    @Override
    public void onStop() {
        super.onStop();
        // Pairs with presenter.onStart in onStart.
        presenter.onStop();
    }

    @Override
    public void reset() {

    }

    @Override
    public void refresh() {

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        presenter.onDestroy();
    }

    @Override
    public void onDestroyView() {
        // Disposed before super.onDestroyView, while the bound views still exist;
        // presenter.onDestroy follows later in onDestroy.
        presenter.dispose();
        super.onDestroyView();
    }
}
