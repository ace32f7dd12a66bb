package com.melnevia.screens.chat.phrends;

import com.melnevia.network.api.ChatApi;
import com.melnevia.model.CountResponse;
import com.melnevia.chat.model.Chat;
import com.melnevia.chat.model.PhrendUser;
import com.melnevia.api.response2.HomeResponse;
import com.melnevia.storage2.ChatCache;

import io.reactivex.Single;

import java.util.List;

/**
 * Wraps the local ChatCache (held in chatService) and the ChatApi (held in searchService). The
 * phrend-named methods map onto these two sources.
 */
public class ChatPhrendsRepository {

    private final ChatCache chatService;
    private final ChatApi searchService;

    public ChatPhrendsRepository(ChatCache chatService, ChatApi searchService) {
        this.chatService = chatService;
        this.searchService = searchService;
    }

    void clearLocal() {
        chatService.deleteOpenChats();
    }

    void syncPhrends() {
        chatService.deleteClosedChats();
    }

    /**
     * This deletes the cached chats for this user; nothing is stored.
     */
    public void saveSettings(PhrendUser user) {
        chatService.deleteChatsForUser(user);
    }

    Single<List<Chat>> getActivePhrends() {
        return chatService.getOpenChats();
    }

    Single<HomeResponse> searchPhrendsPage(int page, int perPage) {
        return searchService.getPhrendsPage(page, perPage);
    }

    Single<HomeResponse> searchByName(String query) {
        return searchService.searchPhrends(query);
    }

    Single<List<Chat>> getClosedPhrends() {
        return chatService.getClosedChats();
    }

    /**
     * Closed chats come from the API here; getClosedPhrends reads them from the cache.
     */
    Single<List<Chat>> getLostPhrends() {
        return searchService.getClosedChats();
    }

    /**
     * The limit travels as a string, and the third getLostCount argument is always true.
     */
    Single<CountResponse> searchUsers(boolean isExported, String limit) {
        return searchService.getLostCount(isExported, limit, true);
    }

    void saveActivePhrends(List<Chat> list) {
        chatService.replaceAll(list);
    }

    void saveChatPhrend(Chat chat) {
        chatService.insertChat(chat);
    }

    void saveClosedPhrends(List<Chat> list) {
        chatService.replaceClosedChats(list);
    }
}
