/*
 * Sends one message to a list of receiver ids and hands out random hints from a string-array
 * resource. The send passes through shared Rx transformers for schedulers, progress display and
 * error handling. On completion it posts the receiver ids as an OnlineIdsEvent, which
 * LostPhrendsPresenter uses to drop those rows, and then calls the view's onSendSuccess. Every
 * send subscription goes into one CompositeDisposable, which dispose clears.
 */
package com.melnevia.screens.chat.phrends.lost.presenter;

import android.content.Context;

import com.melnevia.R;
import com.melnevia.event.PresenceEvent;
import com.melnevia.screens.chat.MessagingRepository;
import com.melnevia.screens.chat.phrends.lost.BulkMessageContract;
import com.melnevia.util.rx.RxTransformers;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

import org.greenrobot.eventbus.EventBus;

import java.util.List;
import java.util.Random;

public class BulkMessagePresenter implements BulkMessageContract.Presenter {

  private final BulkMessageContract.View view;

  private final CompositeDisposable disposables;

  private final String[] hints;
  private final Random random;

  public BulkMessagePresenter(Context context, BulkMessageContract.View view) {
    this.view = view;
    disposables = new CompositeDisposable();
    hints = context.getResources().getStringArray(R.array.bulk_message_hints);
    random = new Random();
  }

  @Override
  public String getRandomHint() {
    // nextInt(length) returns 0 to length-1; an empty array would make nextInt throw
    // IllegalArgumentException.
    return hints[random.nextInt(hints.length)];
  }

  @Override
  public void dispose() {
    // clear disposes current subscriptions but leaves the container usable, so later sends still
    // get tracked.
    disposables.clear();
  }

  @Override
  public void start() {

  }

  @Override
  public void sendBulkMessage(List<Long> receiverIds, String message) {
    // Transformers run in order: schedulers first, then progress tied to the view, then error
    // handling.
    final Disposable sendBulkMessage = MessagingRepository.getInstance().forwardMessage
        (receiverIds, message)
        .compose(RxTransformers.applySchedulersCompletable())
        .compose(RxTransformers.withProgressCompletable(view))
        .compose
            (RxTransformers.handleErrorsCompletable(view))
        .doOnComplete(() -> EventBus.getDefault().post(new PresenceEvent.OnlineIdsEvent(receiverIds)))
        .subscribe(view::onSendSuccess, Throwable::printStackTrace);

    disposables.add(sendBulkMessage);
  }
}
