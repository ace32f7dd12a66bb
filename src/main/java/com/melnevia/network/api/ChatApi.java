/*
 * Retrofit interface for blocking, reporting, cards, friend lists, text chat messages, gifts and
 * "lost" lists. Most calls return a Single with one Gson-parsed reply or a Completable that only
 * signals success or failure. sendMessage and uploadPhotoMessages return an Observable. @Path
 * values are written into the URL path and @Query values into the query string.
 */
package com.melnevia.network.api;

import com.melnevia.model.CountResponse;
import com.melnevia.chat.model.Availability;
import com.melnevia.chat.model.Chat;
import com.melnevia.chat.model.CreditCard;
import com.melnevia.chat.model.Message2;
import com.melnevia.api.request.CardIdPayload;
import com.melnevia.api.request.CardPayload;
import com.melnevia.api.request.GroupMessagePayload;
import com.melnevia.api.request.NotePayload;
import com.melnevia.api.request.PhrendsIdsPayload;
import com.melnevia.api.request.RecipientPayload;
import com.melnevia.api.request.ReportPayload;
import com.melnevia.api.request.SendMessagePayload;
import com.melnevia.api.request.TransactionPayload;
import com.melnevia.api.request.TransferPayload;
import com.melnevia.api.request.UserIdsPayload;
import com.melnevia.api.response2.ActionResponse;
import com.melnevia.api.response2.BalanceResponse;
import com.melnevia.api.response2.BlockingsCountResponse;
import com.melnevia.api.response2.HomeResponse;
import com.melnevia.api.response2.MessageBodyResponse;
import com.melnevia.api.response2.MessageResponse;
import com.melnevia.api.response2.PhrendRecord;
import com.melnevia.api.response2.SeekerStats;

import io.reactivex.Completable;
import io.reactivex.Observable;
import io.reactivex.Single;

import okhttp3.MultipartBody;

import java.util.List;

import retrofit2.http.Body;
import retrofit2.http.DELETE;
import retrofit2.http.GET;
import retrofit2.http.Headers;
import retrofit2.http.Multipart;
import retrofit2.http.PATCH;
import retrofit2.http.PUT;
import retrofit2.http.Part;
import retrofit2.http.POST;
import retrofit2.http.Path;
import retrofit2.http.Query;

public interface ChatApi {

    @POST("/api/block")
    Single<BlockingsCountResponse> blockUser(@Body UserIdsPayload idsRequest);

    @POST("/api/abuse_notification")
    Completable sendAbuseNotification(@Body ReportPayload reportRequest);

    /**
     * The id replaces {id}, e.g. phrendId 42 gives "/api/phrend/42/close".
     */
    @PUT("/api/phrend/{id}/close")
    Completable closePhrend(@Path("id") long phrendId);

    @POST("/api/charge_my_card.json")
    Single<BalanceResponse> chargeCard(@Body TransactionPayload paymentRequest);

    /**
     * The explicit headers declare JSON for both the request body and the reply.
     */
    @Headers({"Accept: application/json", "Content-Type: application/json"})
    @POST("/api/add_card")
    Single<BalanceResponse> addCard(@Body CardPayload cardRequest);

    @Headers({"Accept: application/json", "Content-Type: application/json"})
    @PATCH("/api/update_card")
    Single<BalanceResponse> updateCard(@Body CardIdPayload cardRequest);

    @POST("/api/phrend/{id}/note")
    Completable addPhrendNote(@Path("id") long phrendId, @Body NotePayload noteRequest);

    @GET("/phrends/{id}/show")
    Single<PhrendRecord> getPhrendShow(@Path("id") long phrendId);

    @GET("/phrends/closed_chats")
    Single<List<Chat>> getClosedChats();

    /**
     * For example, page 2 with size 20 requests "/phrends.json?page=2&page_size=20".
     */
    @GET("/phrends.json")
    Single<HomeResponse> getPhrendsPage(@Query("page") int pageNumber, @Query("page_size") int pageSize);

    @DELETE("/text_chat/messages/{message_id}")
    Single<MessageResponse> deleteMessage(@Path("message_id") long messageId);

    @Headers({"Accept: application/json", "Content-Type: application/json"})
    @POST("/phrends/fetch_availabilities")
    Single<List<Availability>> fetchAvailabilities(@Body PhrendsIdsPayload idsRequest);

    @GET("/users/{id}/can_be_videoed_check")
    Single<ActionResponse> checkCanBeVideoed(@Path("id") long userId);

    @GET("/api/my_credit_cards")
    Single<List<CreditCard>> getMyCreditCards();

    /**
     * Primitive parameters cannot be null, so all four query values are always sent.
     */
    @GET("/text_chat/messages.json")
    Single<List<Message2>> getMessages(@Query("max_id") long maxId,
                                       @Query("per_page") int perPage,
                                       @Query("selected_user_id") long selectedUserId,
                                       @Query("domain_id") long domainId);

    @Headers("Accept: application/json")
    @POST("/text_chat/messages")
    Observable<MessageResponse> sendMessage(@Body SendMessagePayload sendMessageRequest);

    @PUT("/text_chat/message_counts/{chat_id}/reset_unread_messages")
    Completable resetUnreadMessages(@Path("chat_id") long chatId);

    @POST("/text_chat/message_streams/typing")
    Completable sendTyping(@Body RecipientPayload recipient);

    /**
     * The boolean is written into the query as "true" or "false".
     */
    @GET("/icebreakers/suggest_message")
    Single<MessageBodyResponse> getSuggestedIcebreaker(@Query("user_id") long userId,
                                                       @Query("salutation") boolean showSalutation);

    /**
     * Each part is built by the caller, who sets its name, content type and body; Retrofit sends
     * the four parts as one multipart/form-data request.
     */
    @Multipart
    @POST("/text_chat/photo_messages.json")
    Observable<MessageResponse> uploadPhotoMessages(@Part MultipartBody.Part sender_id, @Part MultipartBody.Part recipient_id, @Part MultipartBody.Part image, @Part MultipartBody.Part is_jpeg);

    /**
     * A null searchQuery leaves search_name out of the URL, since Retrofit skips null query
     * values.
     */
    @GET("/get_phrends")
    Single<HomeResponse> searchPhrends(@Query("search_name") String searchQuery);

    /**
     * getLostList and getLostCount call the same URL with the same parameters. The countOnly value
     * decides which reply shape is asked for, and the return type decides how Gson parses it.
     */
    @GET("/lost.json")
    Single<List<SeekerStats>> getLostList(@Query("verified_only") boolean verifiedOnly, @Query("minimum_earn") String minimumEarn,
                                          @Query("count_only") boolean countOnly);

    @GET("/lost.json")
    Single<CountResponse> getLostCount(@Query("verified_only") boolean verifiedOnly, @Query("minimum_earn") String minimumEarn,
                                       @Query("count_only") boolean countOnly);

    @POST("/lost/message.json")
    Completable postLostMessage(@Body GroupMessagePayload lostMessageRequest);

    /**
     * The reply is parsed as a MessageResponse.
     */
    @POST("/api/send_gift.json")
    Single<MessageResponse> sendGift(@Body TransferPayload transferRequest);
}
