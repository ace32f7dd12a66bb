/*
 * Requests a chat status for a chat id and keeps the returned message text so the view can use it
 * as a suggestion. The view is told it is sending when the subscription starts and sent when the
 * request succeeds; the success callback runs before the text is stored. Each subscription is kept
 * in one composite, which dispose clears.
 */
package com.melnevia.screens.chat.quick_message;

import com.melnevia.api.response2.MessageBodyResponse;
import com.melnevia.screens.chat.MessagingRepository;
import com.melnevia.util.rx.RxTransformers;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

public class QuickMessagePresenter implements QuickMessageContract.Presenter {

    private final QuickMessageContract.View mView;

    private final CompositeDisposable mDisposables;

    /**
     * This stays null until a request succeeds. A failed request keeps the previous value.
     */
    private String mText;

    public QuickMessagePresenter(QuickMessageContract.View view) {
        mView = view;
        mDisposables = new CompositeDisposable();

    }

    @Override
    public void start() {

    }

    @Override
    public void dispose() {
        // clear disposes the pending requests but leaves the composite usable, so sendQuickMessage
        // still works after dispose.
        mDisposables.clear();
    }

    @Override
    public void sendQuickMessage(long chatId) {
        // Errors are only printed, so on failure showSent never runs and the view stays in the
        // sending state.
        final Disposable d = MessagingRepository.getInstance()
                .getChatStatus(chatId)
                .compose(RxTransformers.applySchedulersSingle())
                .doOnSubscribe(this::onRequestStarted)
                .doOnSuccess(this::onRequestFinished)
                .subscribe(this::storeResponseText, Throwable::printStackTrace);

        mDisposables.add(d);
    }

    @Override
    public String getSuggestionText() {
        return mText;
    }

    private void onRequestStarted(Disposable v) throws Exception {
        mView.showSending();
    }

    private void onRequestFinished(MessageBodyResponse v) throws Exception {
        mView.showSent();
    }

    private void storeResponseText(MessageBodyResponse response) throws Exception {
        mText = response.getMessage();
    }

}
