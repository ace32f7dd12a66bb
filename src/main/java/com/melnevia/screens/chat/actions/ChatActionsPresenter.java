/*
 * Runs the per-chat actions (block, report then block, hide, note) as RxJava calls on the shared
 * MessagingRepository instance and reports the results to the UserActionView. Each action builds
 * one chain and adds its Disposable to one CompositeDisposable, so dispose() cancels every request
 * still running. Success handlers turn each server reply into onChatRemoved or onChatHidden, and
 * the view then drops the row.
 */
package com.melnevia.screens.chat.actions;

import com.melnevia.chat.model.PhrendUser;
import com.melnevia.api.request.ReportPayload;
import com.melnevia.api.request.UserIdsPayload;
import com.melnevia.api.response2.BlockingsCountResponse;
import com.melnevia.screens.chat.MessagingRepository;
import com.melnevia.screens.chat.phrends.ChatPhrendsRepository;
import com.melnevia.util.rx.RxTransformers;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;
import io.reactivex.internal.functions.Functions;

public class ChatActionsPresenter implements ChatFragmentComponents.ChatPresenterComponent {

    private final ChatFragmentComponents.UserActionView view;
    private final CompositeDisposable disposables;
    private final ChatPhrendsRepository phrendsPresenter;

    public ChatActionsPresenter(ChatFragmentComponents.UserActionView view,
                                ChatPhrendsRepository phrendsPresenter) {
        this.view = view;
        this.phrendsPresenter = phrendsPresenter;
        this.disposables = new CompositeDisposable();
    }

    /**
     * Runs as a doOnSuccess side effect, so the user is saved before onBlocked notifies the view;
     * the blockings count is not used.
     */
    private void refreshChat(PhrendUser user, BlockingsCountResponse count) throws Exception {
        this.phrendsPresenter.saveSettings(user);
    }

    private void onBlocked(PhrendUser user, BlockingsCountResponse count) throws Exception {
        view.onChatRemoved(user.getId());
    }

    private void onHidden(long chatId) throws Exception {
        view.onChatHidden(chatId);
    }

    /**
     * Success step of reportChat: the chat leaves the view because the report is followed by a
     * block of the same id.
     */
    private void onNoteSaved(long chatId, BlockingsCountResponse count) throws Exception {
        view.onChatRemoved(chatId);
    }

    @Override
    public void start() {

    }

    @Override
    public void blockUser(PhrendUser user) {
        // The block endpoint takes a list of ids, so the single user id is wrapped in a
        // one-element list.
        final List<Long> ids = new ArrayList<>(1);
        ids.add(user.getId());
        final Disposable subscription = MessagingRepository.getInstance()
                .addBlockings(new UserIdsPayload(ids))
                .compose(RxTransformers.applySchedulersSingle())
                .compose(RxTransformers.withProgressSingle(view))
                .compose(RxTransformers.handleErrorsSingle(view))
                .doOnSuccess(s -> refreshChat(user, s))
                .subscribe(s -> onBlocked(user, s), Throwable::printStackTrace);
        disposables.add(subscription);
    }

    @Override
    public void reportChat(long chatId, String reason, String description) {
        final List<Long> ids = new ArrayList<>(1);
        ids.add(chatId);
        // andThen subscribes to the block request only after the report Completable finishes, so a
        // failed report sends no block and onNoteSaved never runs. Progress and error handling
        // wrap the combined chain, so one spinner covers both calls.
        final Disposable subscription = MessagingRepository.getInstance().markRead(new ReportPayload(reason, description, chatId))
                .compose(RxTransformers.applySchedulersCompletable())
                .andThen(MessagingRepository.getInstance().addBlockings(new UserIdsPayload(ids))
                        .compose(RxTransformers.applySchedulersSingle()))
                .compose(RxTransformers.withProgressSingle(view))
                .compose(RxTransformers.handleErrorsSingle(view))
                .subscribe(s -> onNoteSaved(chatId, s), Throwable::printStackTrace);

        disposables.add(subscription);
    }

    @Override
    public void dispose() {
        // clear() cancels pending requests but, unlike dispose(), leaves the composite usable, so
        // actions started later are still tracked.
        disposables.clear();
    }

    @Override
    public void setChatNote(long chatId, String note) {
        // Unlike the other actions, this chain applies no scheduler or progress transformer, only
        // error handling, and success needs no view update.
        final Disposable subscription = MessagingRepository.getInstance().sendMessage(chatId, note)
                .compose(RxTransformers.handleErrorsCompletable(view))
                .subscribe(Functions.EMPTY_ACTION, Throwable::printStackTrace);
        disposables.add(subscription);
    }

    @Override
    public void hideChat(long chatId) {
        // The row is hidden only after the server delete succeeds.
        Disposable subscription = MessagingRepository.getInstance().deleteChat(chatId)
                .compose(RxTransformers.applySchedulersCompletable())
                .compose(RxTransformers.withProgressCompletable(view))
                .compose(RxTransformers.handleErrorsCompletable(view))
                .subscribe(() -> onHidden(chatId), Throwable::printStackTrace);
        disposables.add(subscription);
    }
}
