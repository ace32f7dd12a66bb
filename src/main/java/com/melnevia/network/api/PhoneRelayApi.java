/*
 * Retrofit interface for phone calls: it asks the server for a relay number for a recipient and
 * checks whether a user may be phoned, each returning a Single with one parsed reply.
 */
package com.melnevia.network.api;

import com.melnevia.call.request.CallRecipient;
import com.melnevia.chat.model.Relay;
import com.melnevia.api.response2.ActionResponse;

import io.reactivex.Single;

import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Body;
import retrofit2.http.Path;

public interface PhoneRelayApi {

    @POST("/user_relay_numbers.json")
    Single<Relay> createRelayNumber(@Body CallRecipient recipient);

    @GET("/users/{id}/can_be_phoned_check")
    Single<ActionResponse> checkCanBePhoned(@Path("id") long recipientId);
}
