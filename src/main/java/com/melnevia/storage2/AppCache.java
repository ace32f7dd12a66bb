/*
 * Keeps four Realm types for ChatStore: StarredByMeItem through the chat methods, NewStar through
 * the message methods, MatchesResponse through the gift methods and StarredMeItem through the word
 * methods. Reads query the injected Realm and emit detached copies in a Single already built on
 * the calling thread. Each write runs inside its own beginTransaction and commitTransaction on
 * that same instance, so every method must be called on a thread allowed to use it.
 */
package com.melnevia.storage2;

import com.melnevia.starred.model.MatchesResponse;
import com.melnevia.starred.model.NewStar;
import com.melnevia.starred.model.StarredByMeItem;
import com.melnevia.starred.model.StarredMeItem;
import com.melnevia.storage.ChatStore;

import io.reactivex.Single;

import io.realm.Realm;
import io.realm.RealmResults;
import io.realm.Sort;

import java.util.List;

public class AppCache implements ChatStore
{
    /**
     * Injected and never closed in this class; its owner controls its lifetime.
     */
    private final Realm realm;

    public AppCache(Realm realm)
    {
        this.realm = realm;
    }

    @Override
    public void addMessage(NewStar chatMessage)
    {
        realm.beginTransaction();
        // Overwrites a stored row with the same primary key instead of adding a second one.
        realm.insertOrUpdate(chatMessage);
        realm.commitTransaction();
    }

    @Override
    public Single<List<StarredByMeItem>> getChats()
    {
        RealmResults query = this.realm.where(StarredByMeItem.class)
                .findAll();

        // An empty table still returns results, so it takes the Single.just path with an empty
        // list.
        if (query == null) {
            return Single.error(new Exception("No cached data"));
        }
        // copyFromRealm detaches the rows, so the emitted list stays usable after the Realm
        // changes or closes.
        return Single.just(this.realm.copyFromRealm(query));
    }


    @Override
    public Single<List<NewStar>> getMessages()
    {
        // Newest-first by id: stored ids 5, 9, 7 come out as 9, 7, 5.
        RealmResults query = this.realm.where(NewStar.class)
                .sort("mId", Sort.DESCENDING)
                .findAll();
        if (query == null) {
            return Single.error(new Exception("No cached data"));
        }
        return Single.just(this.realm.copyFromRealm(query));
    }

    @Override
    public Single<List<MatchesResponse>> getGifts() {
        RealmResults query = this.realm.where(MatchesResponse.class)
                .findAll();
        if (query == null) {
            return Single.error(new Exception("No cached data"));
        }
        return Single.just(this.realm.copyFromRealm(query));
    }

    @Override
    public Single<List<StarredMeItem>> getWords() {
        RealmResults query = this.realm.where(StarredMeItem.class)
                .findAll();
        if (query == null) {
            return Single.error(new Exception("No cached data"));
        }
        return Single.just(this.realm.copyFromRealm(query));
    }

    @Override
    public void saveChats(List<StarredByMeItem> items) {
        realm.beginTransaction();
        // Merges into the table without clearing it, so rows absent from items stay stored.
        realm.insertOrUpdate(items);
        realm.commitTransaction();

    }

    @Override
    public void clearChats() {
        this.realm.beginTransaction();
        this.realm.delete(StarredByMeItem.class);
        this.realm.commitTransaction();
    }

    @Override
    public void clearMessages()
    {
        this.realm.beginTransaction();
        // Deletes every MatchesResponse row, the type read by getGifts.
        this.realm.delete(MatchesResponse.class);
        this.realm.commitTransaction();
    }

    @Override
    public void saveMessages(List<NewStar> items) {
        realm.beginTransaction();
        // Deleting first makes the stored NewStar rows equal exactly the given list once the
        // transaction commits.
        realm.delete(NewStar.class);
        realm.insertOrUpdate(items);
        realm.commitTransaction();

    }

    @Override
    public void addWord(StarredMeItem word) {
        this.realm.beginTransaction();
        this.realm.insertOrUpdate(word);
        this.realm.commitTransaction();
    }

    @Override
    public void addChat(StarredByMeItem chat) {
        this.realm.beginTransaction();
        this.realm.insertOrUpdate(chat);
        this.realm.commitTransaction();
    }

    @Override
    public void saveWords(List<StarredMeItem> items) {
        realm.beginTransaction();
        realm.insertOrUpdate(items);
        realm.commitTransaction();

    }

    @Override
    public void removeChat(StarredByMeItem chat) {
        this.realm.beginTransaction();
        // Matches on the nested item id, so chat.getStarredResponse() must be non-null; every
        // matching row is removed.
        this.realm.where(StarredByMeItem.class)
                .equalTo("mStarredResponse.mItemId", chat.getStarredResponse().getItemId())
                .findAll()
                .deleteAllFromRealm();
        this.realm.commitTransaction();
    }

    @Override
    public void removeMessage(NewStar chat)
    {
        this.realm.beginTransaction();
        // Removes all NewStar rows whose mId equals the given message's id; no match deletes
        // nothing.
        this.realm.where(NewStar.class)
                .equalTo("mId", chat.getId())
                .findAll()
                .deleteAllFromRealm();
        this.realm.commitTransaction();
    }

    @Override
    public void clearWords() {
        this.realm.beginTransaction();
        this.realm.delete(StarredMeItem.class);
        this.realm.commitTransaction();
    }

    @Override
    public void saveGifts(List<MatchesResponse> items) {
        realm.beginTransaction();
        // Merges like saveChats; MatchesResponse rows missing from items are kept.
        realm.insertOrUpdate(items);
        realm.commitTransaction();
    }
}
