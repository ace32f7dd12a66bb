/*
 * Both read methods defer their query into Single.fromCallable and flatMap it into a detached
 * copy, so the query runs only when subscribed, on the subscribing thread. Results are ordered by
 * mLastActivityAt descending, most recent activity first. An exception thrown while querying
 * reaches subscribers as onError instead of being thrown to the caller. The per-user delete covers
 * open and closed chats alike, while the bulk methods act on one group or on the whole table.
 */
package com.melnevia.storage2;

import com.melnevia.chat.model.Chat;
import com.melnevia.chat.model.PhrendUser;

import io.reactivex.Single;
import io.reactivex.SingleSource;

import io.realm.Realm;
import io.realm.RealmResults;
import io.realm.Sort;

import java.util.List;

import timber.log.Timber;

/**
 * Chat rows split by mChatClosed into open and closed lists. Reads and per-user or single writes
 * use the injected Realm. The bulk delete and replace methods work on their own Realm from
 * Realm.getDefaultInstance() and close it before returning.
 */
public class ChatCache
{
    private final Realm realm;

    /**
     * Runs at subscription time, inside the fromCallable of getOpenChats.
     */
    private RealmResults buildOpenChatQuery() throws Exception
    {
        return this.realm.where(Chat.class)
                .equalTo("mChatClosed", false)
                .sort("mLastActivityAt", Sort.DESCENDING)
                .findAll();
    }

    /**
     * Copies detach the rows from the injected Realm before they are emitted.
     */
    private SingleSource openChatsToObservable(RealmResults query) throws Exception
    {
        return Single.just(this.realm.copyFromRealm(query));
    }

    private RealmResults buildClosedChatQuery() throws Exception
    {
        return this.realm.where(Chat.class)
                .equalTo("mChatClosed", true)
                .sort("mLastActivityAt", Sort.DESCENDING)
                .findAll();
    }

    private SingleSource closedChatsToObservable(RealmResults query) throws Exception
    {
        return Single.just(this.realm.copyFromRealm(query));
    }

    public ChatCache(Realm realm)
    {
        this.realm = realm;
    }

    public void deleteOpenChats()
    {
        // The local variable shadows the field, so this transaction runs on the default instance,
        // which is closed at the end.
        Realm realm = Realm.getDefaultInstance();
        realm.beginTransaction();
        realm.where(Chat.class)
                .equalTo("mChatClosed", false)
                .findAll()
                .deleteAllFromRealm();
        realm.commitTransaction();
        realm.close();
    }

    public void deleteClosedChats()
    {
        Realm realm = Realm.getDefaultInstance();
        realm.beginTransaction();
        realm.where(Chat.class)
                .equalTo("mChatClosed", true)
                .findAll()
                .deleteAllFromRealm();
        realm.commitTransaction();
        realm.close();
    }

    public void deleteChatsForUser(PhrendUser phrendUser)
    {
        this.realm.beginTransaction();
        // Matches the nested user id, so chats of that user are removed whether open or closed.
        this.realm.where(Chat.class)
                .equalTo("mPhrendUser.mId", phrendUser.getId())
                .findAll()
                .deleteAllFromRealm();
        this.realm.commitTransaction();
    }

    public Single<List<Chat>> getOpenChats()
    {
        return Single.fromCallable(this::buildOpenChatQuery)
                .flatMap(this::openChatsToObservable);
    }

    public Single<List<Chat>> getClosedChats()
    {
        return Single.fromCallable(this::buildClosedChatQuery)
                .flatMap(this::closedChatsToObservable);
    }

    public void replaceAll(List<Chat> phrends)
    {
        Realm realm = Realm.getDefaultInstance();
        realm.beginTransaction();
        // Clears open and closed chats alike; an empty list leaves the table empty.
        realm.delete(Chat.class);
        realm.insertOrUpdate(phrends);
        realm.commitTransaction();
        realm.close();
    }

    /**
     * commitTransaction() sits in finally, so it runs even when beginTransaction() or
     * copyToRealmOrUpdate threw. The exception is only logged, never rethrown, so callers cannot
     * see a failed insert.
     */
    public void insertChat(Chat chat)
    {
        try{
            this.realm.beginTransaction();
            // Updates an existing row with the same primary key instead of duplicating it.
            this.realm.copyToRealmOrUpdate(chat);
        }catch(Exception e) {
            Timber.e(e, "Failed to insert chat phrend.");
        }finally {
            this.realm.commitTransaction();
        }
    }


    public void replaceClosedChats(List<Chat> phrends)
    {

        Realm realm = Realm.getDefaultInstance();
        realm.beginTransaction();
        // Only closed rows are cleared first; open rows remain unless an incoming chat shares
        // their primary key and overwrites them.
        realm.where(Chat.class)
                .equalTo("mChatClosed", true)
                .findAll()
                .deleteAllFromRealm();
        realm.insertOrUpdate(phrends);
        realm.commitTransaction();
        realm.close();
    }
}
