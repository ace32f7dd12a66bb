/*
 * Process-wide singleton that wraps two API interfaces, created from PlainApiClient and
 * CachedApiClient, and returns their calls as RxJava Single, Completable and Observable streams.
 * Each public method passes its arguments to one API call. Some compose a scheduler transformer
 * from RxTransformers, while others return the API stream unchanged, leaving the scheduler choice
 * to the caller. The endpoint a method hits is the one named in its body.
 */
package com.melnevia.screens.chat;

import android.net.Uri;
import android.text.TextUtils;
import android.webkit.MimeTypeMap;

import androidx.annotation.NonNull;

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
import com.melnevia.api.response2.MessageBodyResponse;
import com.melnevia.api.response2.MessageResponse;
import com.melnevia.api.response2.PageStateResponse;
import com.melnevia.api.response2.PhrendRecord;
import com.melnevia.api.response2.SeekerStats;
import com.melnevia.chat.model.Availability;
import com.melnevia.chat.model.CreditCard;
import com.melnevia.chat.model.Message2;
import com.melnevia.model.signup.CachedApiClient;
import com.melnevia.model.signup.PlainApiClient;
import com.melnevia.network.api.ChatApi;
import com.melnevia.network.api.PhrendChatApi;
import com.melnevia.util.rx.RxTransformers;

import io.reactivex.Completable;
import io.reactivex.Observable;
import io.reactivex.Single;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import java.io.File;
import java.util.List;

public class MessagingRepository 
{
	/**
	 * Created on the first getInstance call and kept for the life of the process.
	 */
	private static MessagingRepository instance;

	private final ChatApi chatApi;
	private final PhrendChatApi quickMessageApi;

	private MessagingRepository()
	{
		// chatApi comes from the plain client and quickMessageApi from the cached client; only the
		// two suggestion methods use the cached one.
		chatApi = PlainApiClient.getInstance().create(ChatApi.class);
		quickMessageApi = CachedApiClient.getInstance().create(PhrendChatApi.class);
	}

	@NonNull
	public static MessagingRepository getInstance()
	{
		// The outer check skips the lock once the instance exists; the inner check inside the lock
		// keeps two racing threads from each building one.
		if (instance == null)
		{
			synchronized (MessagingRepository.class)
			{
				if (instance == null)
				{
					instance = new MessagingRepository();
				}
			}
		}
		return instance;
	}

	public Single<List<CreditCard>> getChatList()
	{
		// The scheduler transformer is applied here, unlike calls such as getChatStatus that
		// return the API stream unchanged.
		return chatApi.getMyCreditCards()
				.compose(RxTransformers.applySchedulersSingle());
	}

	public Completable deleteChat(long chatId)
	{
		return chatApi.closePhrend(chatId);
	}

	public Single<MessageBodyResponse> getChatStatus(long chatId)
	{
		return chatApi.getSuggestedIcebreaker(chatId, true);
	}

	public Completable markRead(ReportPayload chat)
	{
		return chatApi.sendAbuseNotification(chat)
				.compose(RxTransformers.applySchedulersCompletable());
	}

	public Completable blockChat(long chatId)
	{
		return chatApi.resetUnreadMessages(chatId);
	}

	public Completable forwardMessage(List<Long> ids, String message)
	{
		return chatApi.postLostMessage(new GroupMessagePayload(ids, message));
	}

	public Single<MessageResponse> getChatInfo(TransferPayload payload)
	{
		return chatApi.sendGift(payload)
				.compose(RxTransformers.applySchedulersSingle());
	}

	public Observable<MessageResponse> uploadPhoto(long chatId, Uri photoUri)
	{
		// Sends four multipart parts: ios=true, receiver_id set to chatId as text (42 becomes
		// "42"), domain_id=0, and the photo.
		return chatApi.uploadPhotoMessages(
				MultipartBody.Part.createFormData("ios", "true"),
				MultipartBody.Part.createFormData("receiver_id", String.valueOf(chatId)),
				MultipartBody.Part.createFormData("domain_id", "0"),
				buildPhotoPart(photoUri))
				.compose(RxTransformers.applySchedulersObservable());
	}

	@NonNull
	private MultipartBody.Part buildPhotoPart(Uri photoUri)
	{
		// The Uri's path is opened as a local file, so the Uri must point to a file that can be
		// read at that path.
		File photoFile = new File(photoUri.getPath());
		RequestBody photoBody = RequestBody.create(MediaType.parse(getMimeType(photoUri.getPath())), photoFile);
		// The photo goes under the form field photo_message[] with the file's own name.
		return MultipartBody.Part.createFormData("photo_message[]", photoFile.getName(), photoBody);
	}

	public Completable sendMessage(long chatId, String message)
	{
		return chatApi.addPhrendNote(chatId, new NotePayload(message))
				.compose(RxTransformers.applySchedulersCompletable());
	}

	public Single<ActionResponse> getChatHistory(long chatId)
	{
		return chatApi.checkCanBeVideoed(chatId);
	}

	public Completable unblockChat(long id)
	{
		return chatApi.sendTyping(new RecipientPayload(id));
	}

	public Single<List<Availability>> getChatUsers(List<Long> ids)
	{
		return chatApi.fetchAvailabilities(new PhrendsIdsPayload(ids))
				.compose(RxTransformers.applySchedulersSingle());
	}

	private String getMimeType(String url)
	{
		String type = null;
		// The extension is taken from the path and looked up in MimeTypeMap; a missing or unknown
		// extension falls back to the type for jpg, e.g. "/a/pic.png" gives image/png and "/a/pic"
		// gives the jpg type.
		String extension = MimeTypeMap.getFileExtensionFromUrl(url);
		if (!TextUtils.isEmpty(extension))
		{
			type = MimeTypeMap.getSingleton().getMimeTypeFromExtension(extension);
		}

		if (type == null)
		{
			type = MimeTypeMap.getSingleton().getMimeTypeFromExtension("jpg");
		}
		return type;
	}

	public Single<List<SeekerStats>> getQuickMessages(boolean actives, String page)
	{
		return chatApi.getLostList(actives, page, false);
	}

	public Single<MessageResponse> getChatDetails(long id)
	{
		return chatApi.deleteMessage(id);
	}

	public Single<BlockingsCountResponse> addBlockings(UserIdsPayload payload)
	{
		return chatApi.blockUser(payload);
	}

	public Single<PhrendRecord> getChatPartner(long phrendId)
	{
		return chatApi.getPhrendShow(phrendId)
				.compose(RxTransformers.applySchedulersSingle());
	}

	public Single<BalanceResponse> updateChat(CardIdPayload payload)
	{
		return chatApi.updateCard(payload)
				.compose(RxTransformers.applySchedulersSingle());
	}

	public Single<List<Message2>> getChatsPage(long chatId, long beforeId, int maxResult)
	{
		// The API takes maxResult before beforeId, followed by a fixed 0L.
		return chatApi.getMessages(chatId, maxResult, beforeId, 0L);
	}

	public Observable<MessageResponse> createChat(SendMessagePayload payload)
	{
		return chatApi.sendMessage(payload)
				.compose(RxTransformers.applySchedulersObservable());
	}

	public Single<BalanceResponse> getChatMessages(CardPayload payload)
	{
		return chatApi.addCard(payload)
				.compose(RxTransformers.applySchedulersSingle());
	}

	public Single<BalanceResponse> sendPhotoMessage(TransactionPayload payload)
	{
		return chatApi.chargeCard(payload)
				.compose(RxTransformers.applySchedulersSingle());
	}
	
	public Single<PageStateResponse> getSuggestion(String page) 
	{
		// Goes through the cached client; getSuggestionText below makes the no-cache call for the
		// same page.
		return quickMessageApi.getPhrendWithChat(page);
	}

	public Single<PageStateResponse> getSuggestionText(String page)
	{
		return quickMessageApi.getPhrendWithChatNoCache(page);
	}
}
