/*
 * Lazily builds one shared repository around PhoneRelayApi from PlainApiClient and exposes two
 * relay requests per peer id.
 */
package com.melnevia.screens.calls.audio;

import androidx.annotation.NonNull;

import com.melnevia.network.api.PhoneRelayApi;
import com.melnevia.model.signup.PlainApiClient;
import com.melnevia.call.request.CallRecipient;
import com.melnevia.chat.model.Relay;
import com.melnevia.api.response2.ActionResponse;
import com.melnevia.util.rx.RxTransformers;

import io.reactivex.Single;

public class AudioCallRepository {

    private static AudioCallRepository instance = null;
    private final PhoneRelayApi api;

    private AudioCallRepository() {
        api = PlainApiClient.getInstance().create(PhoneRelayApi.class);
    }

    @NonNull
    public static AudioCallRepository getInstance() {
        // The outer check avoids locking once the instance exists; the inner one keeps two threads
        // that both passed it from each constructing one.
        if (instance == null) {
            synchronized (AudioCallRepository.class) {
                if (instance == null) {
                    instance = new AudioCallRepository();
                }
            }
        }
        return instance;
    }

    public Single<ActionResponse> getCallInfo(long peerId) {
        return api.checkCanBePhoned(peerId);
    }

    /**
     * Sends the peer as a CallRecipient and applies the shared scheduler transformer; getCallInfo
     * returns the API single without it.
     */
    public Single<Relay> getVerifiedNumber(long peerId) {
        return api.createRelayNumber(new CallRecipient(peerId))
                .compose(RxTransformers.applySchedulersSingle());
    }
}
