package com.melnevia.storage2;

import com.melnevia.starred.model.MatchesResponse;
import com.melnevia.starred.model.NewStar;
import com.melnevia.starred.model.StarredByMeItem;
import com.melnevia.starred.model.StarredMeItem;
import com.melnevia.storage.ChatStore;

import g.b.K;

import io.realm.Realm;
import io.realm.RealmResults;
import io.realm.Sort;

import java.util.List;

/**
 * ChatStore names map to these stored types: chats are StarredByMeItem, messages are NewStar,
 * gifts are MatchesResponse, words are StarredMeItem.
 */
public class AppCache implements ChatStore
{
    private final Realm realm;

    public AppCache(Realm realm)
    {
        this.realm = realm;
    }

    @Override
    public void addMessage(NewStar chatMessage)
    {
        realm.t();
        realm.p3(chatMessage);
        realm.C();
    }

    @Override
    public K<List<StarredByMeItem>> getChats()
    {
        RealmResults query = this.realm.z3(StarredByMeItem.class)
                .b0();

        if (query == null) {
            return K.Y(new Exception("No cached data"));
        }
        return K.r0(this.realm.C1(query));
    }


    @Override
    public K<List<NewStar>> getMessages()
    {
        // Messages come back ordered by mId, highest first.
        RealmResults query = this.realm.z3(NewStar.class)
                .C1("mId", Sort.DESCENDING)
                .b0();
        if (query == null) {
            return K.Y(new Exception("No cached data"));
        }
        return K.r0(this.realm.C1(query));
    }

    @Override
    public K<List<MatchesResponse>> getGifts() {
        RealmResults query = this.realm.z3(MatchesResponse.class)
                .b0();
        if (query == null) {
            return K.Y(new Exception("No cached data"));
        }
        return K.r0(this.realm.C1(query));
    }

    @Override
    public K<List<StarredMeItem>> getWords() {
        RealmResults query = this.realm.z3(StarredMeItem.class)
                .b0();
        if (query == null) {
            return K.Y(new Exception("No cached data"));
        }
        return K.r0(this.realm.C1(query));
    }

    /**
     * Writes without clearing, so earlier StarredByMeItem rows stay. saveWords and saveGifts
     * behave the same way.
     */
    @Override
    public void saveChats(List<StarredByMeItem> items) {
        realm.t();
        realm.q3(items);
        realm.C();

    }

    @Override
    public void clearChats() {
        this.realm.t();
        this.realm.H2(StarredByMeItem.class);
        this.realm.C();
    }

    @Override
    public void clearMessages()
    {
        this.realm.t();
        this.realm.H2(MatchesResponse.class);
        this.realm.C();
    }

    /**
     * Unlike the other save methods, this one clears every NewStar row before writing. The stored
     * messages end up being exactly items.
     */
    @Override
    public void saveMessages(List<NewStar> items) {
        realm.t();
        realm.H2(NewStar.class);
        realm.q3(items);
        realm.C();

    }

    @Override
    public void addWord(StarredMeItem word) {
        this.realm.t();
        this.realm.p3(word);
        this.realm.C();
    }

    @Override
    public void addChat(StarredByMeItem chat) {
        this.realm.t();
        this.realm.p3(chat);
        this.realm.C();
    }

    @Override
    public void saveWords(List<StarredMeItem> items) {
        realm.t();
        realm.q3(items);
        realm.C();

    }

    /**
     * Matches on the nested mStarredResponse.mItemId. chat and its getStarredResponse() must both
     * be non-null.
     */
    @Override
    public void removeChat(StarredByMeItem chat) {
        this.realm.t();
        this.realm.z3(StarredByMeItem.class)
                .I("mStarredResponse.mItemId", chat.getStarredResponse().getItemId())
                .b0()
                .m1();
        this.realm.C();
    }

    /**
     * Removes every NewStar whose mId equals chat's id. If none match, nothing is removed.
     */
    @Override
    public void removeMessage(NewStar chat)
    {
        this.realm.t();
        this.realm.z3(NewStar.class)
                .I("mId", chat.getId())
                .b0()
                .m1();
        this.realm.C();
    }

    @Override
    public void clearWords() {
        this.realm.t();
        this.realm.H2(StarredMeItem.class);
        this.realm.C();
    }

    @Override
    public void saveGifts(List<MatchesResponse> items) {
        realm.t();
        realm.q3(items);
        realm.C();
    }
}
