/*
 * Runs one chat screen: it loads message history a page at a time, first from the local
 * ChatMessageStore and then from MessagingRepository, and sends text and image messages. Each sent
 * message is first shown as a local copy, then replaced by the server's copy on success or marked
 * pending on failure. While registered with EventBus between onStart and onStop, it reacts to
 * presence and balance events by updating the shared messages list, the store and the view. It
 * also handles camera, gallery and confirmation-screen results, link previews and clickable "here"
 * links, and maps API errors to dialogs. onMessageSelected must run first, because it sets chatId
 * and creates the store that loading and sending use.
 */
package com.melnevia.screens.chat.single_chat;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Build;
import android.provider.MediaStore;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.style.ClickableSpan;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.core.content.FileProvider;

import com.google.common.base.Preconditions;
import com.google.common.collect.FluentIterable;
import com.melnevia.MelneviaApplication;
import com.melnevia.R;
import com.melnevia.data.ProfileManager;
import com.melnevia.event.NavigationEvent;
import com.melnevia.event.PresenceEvent;
import com.melnevia.event.PubNubEvent;
import com.melnevia.chat.model.LoadResult;
import com.melnevia.chat.model.Message2;
import com.melnevia.chat.model.MessageType;
import com.melnevia.chat.model.PhrendUser;
import com.melnevia.api.request.SendMessagePayload;
import com.melnevia.api.response2.MessageResponse;
import com.melnevia.model.profile.error.MessagingApiError;
import com.melnevia.model.signup.PlainApiClient;
import com.melnevia.screens.chat.ChatMessageStore;
import com.melnevia.screens.chat.MessagingRepository;
import com.melnevia.screens.chat.image_sharing_confirmation.ImageSharingConfirmationActivity;
import com.melnevia.screens.chat.single_chat.cache.ResponseCache;
import com.melnevia.screens.chat.single_chat.cache.SingletonResponseCache;
import com.melnevia.screens.chat.single_chat.items.ChatItem;
import com.melnevia.screens.chat.single_chat.items.ChatPlaceholderItem;
import com.melnevia.search.model.SearchResultCache;
import com.melnevia.util.AppPrefs;
import com.melnevia.util.ApiErrors;
import com.melnevia.util.FileUtils;
import com.melnevia.util.LogUtils;
import com.melnevia.util.NetworkUtils;
import com.melnevia.util.TextHelper;
import com.melnevia.util.UrlOpener;
import com.melnevia.util.rx.RxTransformers;

import io.reactivex.Single;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import java.io.File;
import java.io.IOException;
import java.net.SocketTimeoutException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import retrofit2.HttpException;
import io.reactivex.Completable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.internal.functions.Functions;
import timber.log.Timber;

public class SingleChatPresenter2 implements SingleChatContract.Presenter {

    /**
     * Page size used both for the local store query and the remote page request in loadMessages.
     */
    private static final int PAGE_SIZE = 40;
    /**
     * Request codes that onActivityResult switches on: camera capture, gallery pick and the
     * confirmation screen's result.
     */
    private static final int CAMERA_REQUEST_CODE = 0;
    private static final int GALLERY_REQUEST_CODE = 1;
    private static final int CONFIRMATION_REQUEST_CODE = 3;
    /**
     * 6 * 1024 * 1024 = 6,291,456 bytes; sendAttachment rejects only files strictly larger, so a
     * file of exactly this size is still sent.
     */
    private static final long MAX_IMAGE_BYTES = 6 * 1024 * 1024;
    private static final int POLL_INTERVAL_SECONDS = 10;
    /**
     * 10 + 3 = 13 seconds; the typing indicator stays up this long after the latest typing event
     * for this chat.
     */
    private static final int TYPING_TIMEOUT_SECONDS = POLL_INTERVAL_SECONDS + 3;

    private SingleChatContract.View2 view;
    /**
     * In-memory mirror of the listed messages; setInitialMessages swaps in a new list reference,
     * appendMessages adds to it, and the event handlers add, remove or replace single entries.
     */
    private List<Message2> messages = new ArrayList<>();
    private MessagingRepository chatRepository;
    /**
     * Null until onMessageSelected; the send paths check for null and return with a warning, but
     * loadMessages uses it without a check.
     */
    private ChatMessageStore messageRepository;

    /**
     * Set when a remote page comes back empty, or when offline and the local page is empty;
     * isAvailable returns its negation.
     */
    private boolean reachedEnd = false;
    private CompositeDisposable compositeDisposable;
    /**
     * One shared placeholder instance, so showTyping, hideTyping and onMessageAdded all hand the
     * view the same object.
     */
    private final ChatPlaceholderItem loadingItem = new ChatPlaceholderItem();
    private PhrendUser profile;
    private long chatId;
    /**
     * Holds the current typing timer so that a newer typing event can cancel it before starting
     * its own.
     */
    private Disposable typingDisposable;
    /**
     * Lets onPause start a new unblock-and-wait chain only when no earlier one is still running.
     */
    private Disposable loadDisposable;
    /**
     * Application context, used for strings, preferences, the file provider and package queries.
     */
    private final Context context;


    public SingleChatPresenter2(@NonNull SingleChatContract.View2 view, MessagingRepository chatRepository) {
        this.view = Preconditions.checkNotNull(view, "View cannot be null!");
        this.chatRepository = chatRepository;
        compositeDisposable = new CompositeDisposable();
        context = MelneviaApplication.getInstance().getApplicationContext();
        // Link previews come from this process-wide cache; the field is declared further down with
        // the link constants.
        previewService = SingletonResponseCache.getInstance();
    }

    @Override
    public void start() {

    }

    /**
     * Despite its name, this launches the camera. The capture target path is stored in
     * preferences, so onActivityResult reads it back from AppPrefs rather than from presenter
     * state. If creating the file fails, the stack trace is printed and no camera is started.
     */
    @Override
    public void onRetry() {
        File imageFile = null;
        try {
            imageFile = FileUtils.createImageFile();
            setTemporaryPhotoPath("file:" + imageFile.getAbsolutePath());
            // The authority is the package name plus ".provider"; for a package a.b it is
            // a.b.provider.
            Uri photoURI = FileProvider.getUriForFile(context,
                    context.getPackageName() + ".provider",
                    imageFile);
            Intent takePictureIntent = new Intent(android.provider.MediaStore.ACTION_IMAGE_CAPTURE);
            takePictureIntent.putExtra(MediaStore.EXTRA_OUTPUT, photoURI);
            // Grants must be in place before the camera app starts writing to the URI.
            grantImagePermissions(photoURI, takePictureIntent);
            view.startActivityForResult(takePictureIntent, CAMERA_REQUEST_CODE);
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void sendText(String text) {
        if (messageRepository == null) {
            Timber.w("local message repository not initialized");
            return;
        }
        SendMessagePayload payload = new SendMessagePayload();
        payload.setContent(text);
        payload.setRecipientId(chatId);
        // The local message exists before any network call, so it can be listed at once and later
        // matched for replacement.
        Message2 localMessage = messageRepository.createTextMessage(text);
        // doOnSubscribe runs when subscribe is called, so the local message is stored and the
        // input cleared before any response arrives. The subscription is not added to
        // compositeDisposable.
        chatRepository.createChat(payload)
                .doOnSubscribe(disposable -> onSendSuccess(localMessage, disposable))
                .subscribe(response -> onSentAcknowledged(localMessage, response),
                        error -> onSendError(localMessage, error));
        // Runs right after subscribing, whatever the outcome of the send.
        SearchResultCache.getInstance().removeShownById(chatId);
    }

    /**
     * The disposable is unused; this just stores the local copy and clears the input.
     */
    private void onSendSuccess(Message2 localMessage, Disposable disposable) throws Exception {
        messageRepository.addMessage(localMessage);
        view.clearInput();
    }

    private void onSentAcknowledged(Message2 localMessage, MessageResponse response) throws Exception {
        // showProgress is called before the local message is swapped for the server's copy.
        view.showProgress();
        messageRepository.replaceMessage(localMessage, response.getMessage());
    }

    private void onSendError(Message2 localMessage, Throwable error) throws Exception {
        handleError(error);
        messageRepository.markAsPending(localMessage);
    }

    @Override
    public void onPermissionsRequested() {
        loadMessages(0, true);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        Timber.d("onActivityResult %s, %s", requestCode, resultCode);
        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode) {
                case CAMERA_REQUEST_CODE:
                    // The stored value has the form "file:" plus an absolute path, so Uri.parse
                    // gives a file URI; the preference is cleared only after sending starts.
                    sendAttachment(Uri.parse(getTemporaryPhotoPath()));
                    clearTemporaryPhotoPath();
                    break;

                case GALLERY_REQUEST_CODE:
                    final Uri selectedImage = data.getData();
                    Timber.i("selectedImage %s", selectedImage);
                    if (selectedImage == null) {
                        view.showErrorDialog(context.getString(R.string.chat_image_file_path_not_found_error));
                        return;
                    }
                    // Resolves the picked content URI to a file URI; a null result shows the same
                    // path-not-found dialog as a null pick.
                    final Uri filePathFromUri = FileUtils.getFilePathFromUri(context, selectedImage);
                    if (filePathFromUri == null) {
                        view.showErrorDialog(context.getString(R.string.chat_image_file_path_not_found_error));
                        return;
                    }
                    // The image goes through the confirmation screen first; its result comes back
                    // here under CONFIRMATION_REQUEST_CODE carrying EXTRA_IMAGE_PATH.
                    Intent confirmationIntent = new Intent(context, ImageSharingConfirmationActivity.class);
                    confirmationIntent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
                    confirmationIntent.putExtra("EXTRA_IMAGE_PATH",
                            filePathFromUri.getPath());
                    view.startActivityForResult(confirmationIntent,
                            CONFIRMATION_REQUEST_CODE);
                    break;

                case CONFIRMATION_REQUEST_CODE:
                    // Send is disabled before the extra is checked; if the extra is missing,
                    // nothing is sent.
                    view.setSendEnabled(false);
                    if (!data.hasExtra("EXTRA_IMAGE_PATH")) break;
                    String path = data.getStringExtra("EXTRA_IMAGE_PATH");
                    sendAttachment(Uri.fromFile(new File(path)));
                    break;
            }

        } else if (resultCode == Activity.RESULT_CANCELED && (requestCode == GALLERY_REQUEST_CODE || requestCode == CONFIRMATION_REQUEST_CODE)) {
            view.setSendEnabled(false);
        }
    }

    @Override
    public void dispose() {
        // clear() rather than dispose() keeps the container usable for subscriptions added later.
        compositeDisposable.clear();
    }

    @Override
    public void onPause() {
        // Runs unblockChat, then waits 10 seconds; RxJava marks the observer disposed once it
        // completes, so a new chain can start only after the previous one finishes or is cleared.
        if (loadDisposable == null || loadDisposable.isDisposed()) {
            loadDisposable = chatRepository.unblockChat(chatId)
                    .andThen(Completable.timer(10, TimeUnit.SECONDS))
                    .compose(RxTransformers.applySchedulersCompletable())
                    .subscribe(Functions.EMPTY_ACTION, Throwable::printStackTrace);
            compositeDisposable.add(loadDisposable);
        }
    }

    @Override
    public void onMessageSelected(long id) {
        // Must run before sendText, sendAttachment, onChatSelected or loadMessages, which read
        // chatId and the store created here.
        this.chatId = id;
        messageRepository = new ChatMessageStore(id);
    }

    @Override
    public void onDestroy() {

    }

    @Subscribe
    public void onBalanceChangeEvent(PubNubEvent.BalanceEvent event) {
        // If the profile has not loaded yet, getUser only starts a fetch and returns null, so this
        // balance update is dropped.
        PhrendUser phrendUser = getUser();
        if (phrendUser == null) return;
        phrendUser.setAvailableSips(event.getAvailableSips());
        phrendUser.setAvailableBalance(event.getAvailableBalance());
    }

    @Subscribe
    public void onChatMessageEvent(PresenceEvent.ChatEndedEvent event) {
        Message2 message = event.getPhrend();
        // Only messages from the open chat's sender are stored, and each one triggers
        // refreshChatRecord (a blockChat call).
        if (message.getSenderId() == chatId) {
            messageRepository.addMessage(message);
            this.refreshChatRecord();
        }
    }

    @Subscribe
    public void onDeleteMessage(PresenceEvent.PhrendOnlineEvent event) {
        // Online events delete by id; otherwise the chat details are fetched and the returned
        // message is written back through onDeleteMessageResult.
        if (event.isOnline()) {
            messageRepository.deleteMessageById(event.getPhrendId());
        } else {
            chatRepository.getChatDetails(event.getPhrendId()).compose(RxTransformers.applySchedulersSingle())
                    .compose(RxTransformers.handleErrorsSingle(view))
                    .subscribe(response -> onDeleteMessageResult(response), Throwable::printStackTrace);
        }
    }

    @Subscribe
    public void onMessageAdded(PresenceEvent.PhrendEvent event) {
        Message2 message = event.getPhrend();
        // For the open chat's sender, the shared placeholder is passed to view.addMessage, the
        // same call hideTyping makes.
        if (message.getSenderId() == chatId)
            view.addMessage(loadingItem);

        // Unlike the line above, these steps run for every message whatever its sender.
        messages.add(message);
        view.showMessage(message);
        updateLinkPreviews(Collections.singletonList(message));
    }

    @Subscribe
    public void onMessageRemoved(PresenceEvent.PhrendStatusEvent event) {
        Message2 message = event.getPhrend();
        // Passes the message to view.addMessage, then removes the first equal entry from the list.
        view.addMessage(message);
        messages.remove(message);
    }

    @Subscribe
    public void onMessageUpdated(PresenceEvent.PhrendPairEvent event) {
        Message2 oldMessage = event.getFirst();
        Message2 updatedMessage = event.getSecond();
        // The view is updated even if oldMessage is not in the list; the list entry is replaced in
        // place only when found.
        view.updateChat(oldMessage, updatedMessage);
        int i = messages.indexOf(oldMessage);
        if (i != -1) {
            messages.set(i, updatedMessage);
        }

        updateLinkPreviews(Collections.singletonList(updatedMessage));
    }

    @Override
    public void onStart() {
        // The @Subscribe handlers receive events only between this call and onStop.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onStop() {
        EventBus.getDefault().unregister(this);
    }

    @Subscribe
    public void onTyping(PresenceEvent.PhrendIdEvent event) {
        // Events for other chats are ignored. Disposing the old timer skips its hideTyping, so the
        // indicator stays visible: events at t=0 and t=5 keep it up until t=18.
        if (event.getPhrendId() != chatId) return;
        if (typingDisposable != null && !typingDisposable.isDisposed()) {
            typingDisposable.dispose();
        }
        // showTyping runs at subscribe time and hideTyping on completion after
        // TYPING_TIMEOUT_SECONDS.
        typingDisposable = Completable.timer(TYPING_TIMEOUT_SECONDS, TimeUnit.SECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(disposable -> showTyping(disposable))
                .doOnComplete(() -> hideTyping())
                .subscribe(Functions.EMPTY_ACTION, Throwable::printStackTrace);
        compositeDisposable.add(typingDisposable);
    }

    @Override
    public PhrendUser getUser() {
        // When no profile is cached, this starts an async fetch and returns null, unless
        // fetchCurrentUser emits synchronously. Later calls return the profile once setProfile has
        // run.
        if (profile == null) {
            ProfileManager.getInstance().fetchCurrentUser()
                    .subscribe(user -> setProfile(user), Throwable::printStackTrace);
        }
        return profile;
    }

    @Override
    public boolean isAvailable() {
        return !reachedEnd;
    }

    @Override
    public void showEmojiPicker() {
        // Despite its name, this enables send and opens the image gallery; if no app handles the
        // intent, or the launch throws ActivityNotFoundException, it falls back to
        // ACTION_GET_CONTENT.
        view.setSendEnabled(true);
        Intent intent = new Intent(Intent.ACTION_PICK, android.provider.MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
        if (UrlOpener.canHandle(intent)) {
            try {
                view.startActivityForResult(intent, GALLERY_REQUEST_CODE);
            } catch (ActivityNotFoundException e) {
                LogUtils.logError(SingleChatPresenter2.class, "Gallery Picker: Activity not found. ", e);
                openGalleryFallback();
            }
        } else openGalleryFallback();
    }

    private void openGalleryFallback() {
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
        intent.setType("image/*");
        if (UrlOpener.canHandle(intent))
            view.startActivityForResult(intent, GALLERY_REQUEST_CODE);
        else view.showErrorDialog(context.getString(R.string.error_cannot_open_gallery));
    }

    @Override
    public void sendAttachment(Uri uri) {
        // The size check runs before the store check, so an oversized file is rejected even when
        // no chat is selected.
        final long fileSize = FileUtils.getFileSize(uri);
        if (fileSize > MAX_IMAGE_BYTES) {
            view.showErrorDialog(context.getString(R.string.chat_image_too_large_error));
            return;
        }
        if (messageRepository == null) {
            Timber.w("local message repository not initialized");
            return;
        }
        Message2 localMessage = messageRepository.createImageMessage(uri);

        // doFinally calls showProgress after success, after error and on disposal alike.
        chatRepository.uploadPhoto(chatId, uri)
                .doOnSubscribe(disposable -> onUploadAccepted(disposable))
                .doFinally(() -> onUploadFinished())
                .subscribe(response -> onPhotoUploaded(localMessage, response),
                        error -> onPhotoUploadError(localMessage, error));
    }

    private void onUploadAccepted(Disposable disposable) throws Exception {
        view.clearInput();
    }

    private void onUploadFinished() throws Exception {
        view.showProgress();
    }

    private void onPhotoUploaded(Message2 localMessage, MessageResponse response) throws Exception {
        // The whole content string of the local message is copied onto the server message as its
        // local image URI before the swap.
        final String imageUri = localMessage.getContent();
        response.getMessage().setLocalImageUri(imageUri);
        messageRepository.replaceMessage(localMessage, response.getMessage());
    }

    private void onPhotoUploadError(Message2 localMessage, Throwable error) throws Exception {
        // SSL or payload-too-large errors drop the local message instead of keeping it for a
        // retry; other errors mark it pending and go through handleError.
        if (ApiErrors.isSslOrPayloadTooLarge(error)) {
            messageRepository.removeMessage(localMessage);
            view.showErrorDialog(context.getString(R.string.chat_picture_uploading_error));
        } else {
            messageRepository.markAsPending(localMessage);
            handleError(error);
        }
    }

    @Override
    public void onClear() {
        // Nothing is loaded when the list is empty.
        if (messages.size() <= 0) return;

        // Failed messages are skipped. For ids 5, 6 and a failed 7, lastId is 6; if every message
        // failed, lastId is 0 and loadMessages replaces the whole list.
        Message2 last = FluentIterable.from(messages)
                .filter(message -> !message.isFailed())
                .last()
                .orNull();

        final long lastId = last != null ? last.getId() : 0;
        loadMessages(lastId, true);
    }

    @Override
    public boolean canSend() {
        // chatId keeps its default of 0 until onMessageSelected, so canSend is false before a chat
        // is chosen.
        return chatId > 0;
    }

    @Override
    public void onChatSelected(Message2 message) {
        if (messageRepository == null) {
            Timber.w("local message repository not initialized");
            return;
        }
        // Marked as sent before the request; an error marks it pending again. Message types other
        // than these two are only marked sent.
        messageRepository.markAsSent(message);
        if (message.getMessageClassType() == MessageType.MESSAGE) {
            SendMessagePayload payload = new SendMessagePayload();
            payload.setContent(message.getContent());
            payload.setRecipientId(chatId);
            chatRepository.createChat(payload)
                    .subscribe(response -> onMessageResent(message, response),
                            error -> onMessageResendError(message, error));
        } else if (message.getMessageClassType() == MessageType.PHOTO_MESSAGE) {
            final String[] content = message.getContent().split("\\|");
            final String uriString = content[1];
            Timber.v("uriString %s", uriString);
            final Uri uri = Uri.parse(uriString);
            chatRepository.uploadPhoto(chatId, uri)
                    .subscribe(response -> onPhotoResent(message, response),
                            error -> onPhotoResendError(message, error));
        }
    }

    private void onPhotoResendError(Message2 message, Throwable error) throws Exception {
        // Same outcome rules as onPhotoUploadError, applied to a retried message.
        if (ApiErrors.isSslOrPayloadTooLarge(error)) {
            messageRepository.removeMessage(message);
            view.showErrorDialog(context.getString(R.string.chat_picture_uploading_error));
        } else {
            messageRepository.markAsPending(message);
            handleError(error);
        }
    }

    private void onMessageResent(Message2 localMessage, MessageResponse response) throws Exception {
        messageRepository.replaceMessage(localMessage, response.getMessage());
    }

    private void onPhotoResent(Message2 message, MessageResponse response) throws Exception {
        messageRepository.replaceMessage(message, response.getMessage());
    }

    private void onMessageResendError(Message2 message, Throwable error) throws Exception {
        handleError(error);
        messageRepository.markAsPending(message);
    }

    private void showTyping(Disposable disposable) throws Exception {
        // The disposable is unused; the shared placeholder is handed to view.showMessage.
        view.showMessage(loadingItem);
    }

    private void hideTyping() throws Exception {
        view.addMessage(loadingItem);
    }

    /**
     * applyLinkSpans rewrites only messages whose text contains one of these two substrings.
     */
    private static final CharSequence PROFILE_LINK_PREFIX = "profile/discoverability";
    private static final CharSequence CALL_LINK_PREFIX = "gt/PhCalls";
    private ResponseCache previewService;

    private List<ChatItem> toDisplayItems(@NonNull List<Message2> list) {
        // The copy compiles to List<ChatItem> only because Message2 is a ChatItem subtype.
        return new ArrayList<>(list);
    }

    /**
     * Returns true when it rewrote the text, which makes updateLinkPreviews skip fetching a
     * preview for that message.
     */
    private boolean applyLinkSpans(Message2 message, List<String> links) {
        String text = message.getContent();
        boolean patched = false;
        Map<Integer, String> linksMap = new HashMap<>();
        for (String link : links) {
            // The check is on the whole text, not on the link, so once the text has either prefix,
            // every extracted link goes through the rewrite.
            if (!text.contains(PROFILE_LINK_PREFIX) && !text.contains(CALL_LINK_PREFIX))
                continue;
            // Example: "Tap here: L" becomes "Tap here" with foundAt = 4. If "here: " + link is
            // absent, foundAt is -1 and the bounds check below skips that entry.
            final int foundAt = text.indexOf("here: " + link);
            text = text.replace("here: " + link, "here");
            patched = true;
            linksMap.put(foundAt, link);
        }
        if (patched) {
            // Spans are set on the linkifyHtml result at the indices recorded from the plain text.
            SpannableStringBuilder str = new SpannableStringBuilder(TextHelper.linkifyHtml(text));
            for (Map.Entry<Integer, String> entry : linksMap.entrySet()) {
                final String link = entry.getValue();
                ClickableSpan clickableSpan = new ClickableSpan() {
                    @Override
                    public void onClick(View widget) {
                        // Profile links call view.scrollToEnd and call links call view.showTitle
                        // with the link; any other link does nothing on click.
                        if (link.contains(PROFILE_LINK_PREFIX)) {
                            view.scrollToEnd();
                        } else if (link.contains(CALL_LINK_PREFIX)) {
                            view.showTitle(link);
                        }
                    }

                    @Override
                    public void updateDrawState(TextPaint ds) {
                        // Draws the link in the primary color without an underline.
                        ds.setColor(ContextCompat.getColor(context, R.color.colorPrimary));
                        ds.setUnderlineText(false);
                    }
                };
                int index = entry.getKey();
                // span covers the word "here"
                int end = index + 4;
                // Skips spans that would start before 0 or run past the end of the built text.
                if (index >= 0 && end <= str.length()) {
                    str.setSpan(clickableSpan, index, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                }
            }
            message.setClickableText(str);
            // Passing the same message as both old and new asks the view to redraw it with the new
            // clickable text.
            view.updateChat(message, message);
        }
        return patched;
    }

    private String getTemporaryPhotoPath() {
        return AppPrefs.getString2(context, "PREF_TEMPORARY_PHOTO_PATH");
    }

    private void refreshChatRecord() {
        // Calls blockChat; errors are only printed.
        chatRepository.blockChat(chatId)
            .compose(RxTransformers.applySchedulersCompletable())
            .subscribe(Functions.EMPTY_ACTION, Throwable::printStackTrace);
    }

    // Grants read/write access to the output URI to all camera apps on pre-Lollipop devices
    private void grantImagePermissions(Uri fileUri, Intent takePictureIntent) {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
            List<ResolveInfo> resolvedIntentActivities = context.getPackageManager().queryIntentActivities(takePictureIntent, PackageManager.MATCH_DEFAULT_ONLY);
            for (ResolveInfo resolvedIntentInfo : resolvedIntentActivities) {
                String packageName = resolvedIntentInfo.activityInfo.packageName;
                context.grantUriPermission(packageName, fileUri, Intent.FLAG_GRANT_WRITE_URI_PERMISSION | Intent.FLAG_GRANT_READ_URI_PERMISSION);
            }
        }
    }

    private void setTemporaryPhotoPath(String path) {
        // A null path clears the stored value; see clearTemporaryPhotoPath.
        AppPrefs.putString2(context, "PREF_TEMPORARY_PHOTO_PATH", path);
    }

    private void showLoadingPreview(Message2 message, Disposable disposable) throws Exception {
        // Shows a LOADING state as soon as the preview subscription starts.
        view.showChatDetails(message, new LoadResult(LoadResult.LoadStatus.LOADING));
    }

    private void updateLinkPreviews(List<Message2> messages) {
        Timber.v("updateMessageLinkPreview, startFetchPreviewForLinks = %s", messages);
        for (Message2 message : messages) {
            // Only plain MESSAGE types are scanned, and only the first extracted link is ever
            // previewed.
            if (message.getMessageClassType() != MessageType.MESSAGE) continue;
            List<String> links = TextHelper.extractUrls(message.getContent());
            Timber.v("updateMessageLinkPreview, links = %s", links);
            if (links.isEmpty()) continue;
            String firstLink = links.get(0);
            // The span rewrite runs before the system-message check, so system messages can still
            // get clickable spans but never a preview.
            if (applyLinkSpans(message, links)) continue;
            if (message.isSystemMessage()) continue;
            loadLinkPreview(message, firstLink);
        }
    }

    private void loadLinkPreview(Message2 localMessage, String link) {
        // doOnSubscribe runs on the subscribing thread before observeOn. Results and errors reach
        // the view on the main thread, and adding the subscription to compositeDisposable lets
        // dispose cancel it.
        Disposable linkPreview = previewService.get(link)
                .doOnSubscribe(disposable -> showLoadingPreview(localMessage, disposable))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(linkPreview1 -> showLinkPreview(localMessage, linkPreview1),
                        error -> showLinkPreviewError(localMessage, error));
        compositeDisposable.add(linkPreview);
    }

    private void showLinkPreview(Message2 message, d.i.a.c.c_2 linkPreview) throws Exception {
        final List<d.i.a.c.b_2> images = linkPreview.b();
        // The photo URL is b() of the first list element when the list is non-empty, otherwise
        // d().
        final String photoUrl = images.isEmpty() ? linkPreview.d() : images.get(0).b();
        LoadResult result = new LoadResult(LoadResult.LoadStatus.LOADED, linkPreview.c(), linkPreview.d(), photoUrl);
        view.showChatDetails(message, result);
    }

    private void showLinkPreviewError(Message2 message, Throwable throwable) throws Exception {
        throwable.printStackTrace();
        // Errors are printed and the view gets an ERROR state for that message.
        view.showChatDetails(message, new LoadResult(LoadResult.LoadStatus.ERROR));
    }

    private void setProfile(PhrendUser user) throws Exception {
        profile = user;
    }

    private void loadMessages(final long lastId, boolean forceUpdate) {
        // Reset first, so each load starts as not at the end.
        reachedEnd = false;
        // Local messages are shown before any network work. lastId 0 replaces the list, while
        // other ids append after that message.
        final List<Message2> localMessages = messageRepository.getMessagesAfter(lastId, PAGE_SIZE);
        if (lastId == 0) {
            setInitialMessages(localMessages);
        } else {
            appendMessages(localMessages);
        }
        if (!NetworkUtils.isNetworkConnected()) {
            // Offline, the end counts as reached when the local page is null or empty, and no
            // remote request is made.
            reachedEnd = localMessages == null || localMessages.isEmpty();
            if (messages.isEmpty()) view.hideProgress();
            if (reachedEnd) view.reset();
            return;
        }

        Single<List<Message2>> loadMessages = chatRepository.getChatsPage(lastId, chatId, PAGE_SIZE);
        if (lastId == 0) {
            // Only for the first page: once the page finishes, whether it succeeded or failed, the
            // user profile is refreshed from the server and the result discarded.
            loadMessages = loadMessages.doFinally(() -> ProfileManager.getInstance().fetchUserFromRemote()
                    .compose(RxTransformers.applySchedulersSingle())
                    .subscribe(user -> {
                    }, Throwable::printStackTrace));
        }
        loadMessages = loadMessages.compose(RxTransformers.applySchedulersSingle());
        if (forceUpdate) {
            // The progress transformer is applied only when forceUpdate is true.
            loadMessages = loadMessages.compose(RxTransformers.withProgressSingle(view));
        }
        Disposable disposable = loadMessages
                .subscribe(this::onMoreMessages, errorConsumer);

        compositeDisposable.add(disposable);
    }

    private void setInitialMessages(List<Message2> localMessages) {
        // The list object passed in becomes the presenter's list, so appendMessages later adds to
        // that same object.
        this.messages = localMessages;
        // The view is filled only after the current user arrives, because showMessages needs the
        // user's id.
        compositeDisposable.add(ProfileManager.getInstance().fetchCurrentUser()
                .subscribe(user -> onProfileMessagesLoaded(localMessages, user),
                        Throwable::printStackTrace));
    }

    private void onMoreMessages(List<Message2> messages) throws Exception {
        // An empty or null remote page only marks the end; nothing is stored or shown.
        if (messages == null || messages.isEmpty()) {
            reachedEnd = true;
            return;
        }
        // Remote messages are written to the store before being appended to the list and the view.
        messageRepository.updateMessages(messages);
        if (this.messages == null) {
            setInitialMessages(messages);
        } else {
            appendMessages(messages);
        }
    }

    private void onLoadError(Throwable e) throws Exception {
        e.printStackTrace();
        // IOExceptions trigger view.refresh; every other error is only printed.
        if (e instanceof IOException) {
            view.refresh();
        }
    }

    /**
     * A Consumer is created once for this presenter and reused by every loadMessages subscription.
     */
    private final Consumer<Throwable> errorConsumer = this::onLoadError;

    private void onDeleteMessageResult(MessageResponse message) throws Exception {
        // The message is written back over its own entry in the store; nothing happens if no chat
        // has been selected.
        Message2 m = message.getMessage();
        if (messageRepository != null)
            messageRepository.replaceMessage(m, m);
    }

    private void clearTemporaryPhotoPath() {
        setTemporaryPhotoPath(null);
    }

    private void appendMessages(List<Message2> localMessages) {
        // The list, the view and the link previews are updated in that order for the same batch.
        messages.addAll(localMessages);
        view.appendMessages(toDisplayItems(localMessages));
        updateLinkPreviews(localMessages);
    }

    private void onProfileMessagesLoaded(List<Message2> localMessages, PhrendUser phrendUser) throws Exception {
        // The user id passed alongside the items comes from fetchCurrentUser in
        // setInitialMessages.
        view.showMessages(toDisplayItems(localMessages), phrendUser.getId());
        updateLinkPreviews(localMessages);
    }

    private void handleError(Throwable e) {
        Timber.e("Messaging error: %s", e);
        // Socket timeouts show the picture-upload error text, other IOExceptions refresh the view,
        // and exception types that are neither IO nor HTTP are only logged.
        if (e instanceof IOException) {
            if (e instanceof SocketTimeoutException) {
                view.showErrorDialog(context.getString(R.string.chat_picture_uploading_error));
            } else view.refresh();
        } else if (e instanceof HttpException) {
            HttpException error = (HttpException) e;
            // A body that fails to parse gives null, and then nothing is shown.
            MessagingApiError apiError = ApiErrors.parseErrorResponse(PlainApiClient.getInstance(), error.response(), MessagingApiError.class);
            if (apiError == null) return;
            switch (apiError.getResultCode()) {
                // With no cached profile (getUser may have just started a fetch), a
                // ProfileOpenedEvent is posted. Otherwise a count above zero shows a dialog with
                // the auto-login link, and zero puts the link into the input.
                case 2:
                    PhrendUser phrendUser = getUser();
                    if (phrendUser == null) {
                        EventBus.getDefault().post(new NavigationEvent.ProfileOpenedEvent());
                        break;
                    }
                    boolean hasCredits = phrendUser.getNumOfCardsWithDeleted() > 0;
                    final String autoLoginLink = apiError.getAutoLoginLink();
                    if (hasCredits) {
                        view.showDialog(autoLoginLink);
                    } else {
                        view.setInputText(autoLoginLink);
                    }
                    break;
                // Result codes 1, 8 and 12 show the server's error text as is.
                case 1:
                case 8:
                case 12:
                    view.showErrorDialog(apiError.getError());
                    break;
                // Checked in order: no profile posts a navigation event, a public profile comes
                // next, then a completed-profile status, and anything else shows the
                // complete-profile resource.
                case 13:
                    phrendUser = getUser();
                    if (phrendUser == null) {
                        EventBus.getDefault().post(new NavigationEvent.ProfileOpenedEvent());
                    } else if (phrendUser.hasPublicProfile()) {
                        view.showErrorDialog(context.getString(R.string.dialog_this_person_not_reachable));
                    } else if (phrendUser.hasProfileCompletedStatus()) {
                        view.showErrorDialog(context.getString(R.string.dialog_account_is_private_for_messages_msg));
                    } else {
                        view.showErrorResource(R.string.dialog_please_complete_profile_messaging_msg);
                    }
                    break;
                default:
                    // Unknown codes show a dialog only when the error text is non-empty, but the
                    // text is always logged.
                    if (!TextUtils.isEmpty(apiError.getError()))
                        view.showErrorDialog(apiError.getError());
                    Timber.e(apiError.getError());
            }
        }
    }

}
