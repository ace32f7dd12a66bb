/*
 * Declares a reactive contract for a local store of four lists: chats as StarredByMeItem, messages
 * as NewStar, words as StarredMeItem and gifts as MatchesResponse. Each read returns a Single
 * carrying the whole list, while writes are plain void calls. Words have no remove call, and gifts
 * can only be saved and read.
 */
package com.melnevia.storage;

import com.melnevia.starred.model.MatchesResponse;
import com.melnevia.starred.model.NewStar;
import com.melnevia.starred.model.StarredByMeItem;
import com.melnevia.starred.model.StarredMeItem;

import io.reactivex.Single;

import java.util.List;

public interface ChatStore {

    Single<List<StarredByMeItem>> getChats();

    void saveChats(List<StarredByMeItem> chats);

    void addChat(StarredByMeItem chat);

    void removeChat(StarredByMeItem chat);

    void clearChats();

    Single<List<NewStar>> getMessages();

    void saveMessages(List<NewStar> messages);

    void addMessage(NewStar message);

    void removeMessage(NewStar message);

    void clearMessages();

    Single<List<StarredMeItem>> getWords();

    void saveWords(List<StarredMeItem> words);

    void addWord(StarredMeItem word);

    void clearWords();

    Single<List<MatchesResponse>> getGifts();

    void saveGifts(List<MatchesResponse> gifts);
}
