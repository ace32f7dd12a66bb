package com.melnevia.storage2;

import com.melnevia.chat.model.Chat;
import com.melnevia.chat.model.PhrendUser;

import g.b.K;
import g.b.Q;

import io.realm.Realm;
import io.realm.RealmResults;
import io.realm.Sort;

import java.util.List;

import l.a.c_2;

/**
 * Chat rows split by mChatClosed into open and closed lists. Reads and per-user or single writes
 * use the injected Realm. The bulk delete and replace methods work on their own Realm from
 * Realm.W2() and close it before returning.
 */
public class ChatCache
{
    private final Realm realm;

    /**
     * Open chats only, newest mLastActivityAt first. The closed query below differs only in the
     * flag value.
     */
    private RealmResults buildOpenChatQuery() throws Exception
    {
        return this.realm.z3(Chat.class)
                .D("mChatClosed", false)
                .C1("mLastActivityAt", Sort.DESCENDING)
                .b0();
    }

    private Q openChatsToObservable(RealmResults query) throws Exception
    {
        return K.r0(this.realm.C1(query));
    }

    private RealmResults buildClosedChatQuery() throws Exception
    {
        return this.realm.z3(Chat.class)
                .D("mChatClosed", true)
                .C1("mLastActivityAt", Sort.DESCENDING)
                .b0();
    }

    private Q closedChatsToObservable(RealmResults query) throws Exception
    {
        return K.r0(this.realm.C1(query));
    }

    public ChatCache(Realm realm)
    {
        this.realm = realm;
    }

    public void deleteOpenChats()
    {
        Realm realm = Realm.W2();
        realm.t();
        realm.z3(Chat.class)
                .D("mChatClosed", false)
                .b0()
                .m1();
        realm.C();
        realm.close();
    }

    public void deleteClosedChats()
    {
        Realm realm = Realm.W2();
        realm.t();
        realm.z3(Chat.class)
                .D("mChatClosed", true)
                .b0()
                .m1();
        realm.C();
        realm.close();
    }

    /**
     * Matches on the nested mPhrendUser.mId, so chats are removed by the other user's id.
     * phrendUser must not be null because getId is called on it.
     */
    public void deleteChatsForUser(PhrendUser phrendUser)
    {
        this.realm.t();
        this.realm.z3(Chat.class)
                .I("mPhrendUser.mId", phrendUser.getId())
                .b0()
                .m1();
        this.realm.C();
    }

    public K<List<Chat>> getOpenChats()
    {
        return K.i0(this::buildOpenChatQuery)
                .b0(this::openChatsToObservable);
    }

    public K<List<Chat>> getClosedChats()
    {
        return K.i0(this::buildClosedChatQuery)
                .b0(this::closedChatsToObservable);
    }

    /**
     * Clears the Chat class before writing phrends, so open and closed chats missing from the list
     * are both gone afterwards.
     */
    public void replaceAll(List<Chat> phrends)
    {
        Realm realm = Realm.W2();
        realm.t();
        realm.H2(Chat.class);
        realm.q3(phrends);
        realm.C();
        realm.close();
    }

    /**
     * C() sits in finally, so it runs even when t() or M1 threw. The exception is only logged,
     * never rethrown, so callers cannot see a failed insert.
     */
    public void insertChat(Chat chat)
    {
        try{
            this.realm.t();
            this.realm.M1(chat);
        }catch(Exception e) {
            c_2.g(e, "Failed to insert chat phrend.");
        }finally {
            this.realm.C();
        }
    }


    /**
     * Only rows with mChatClosed true are matched before phrends are written, so open chats
     * survive.
     */
    public void replaceClosedChats(List<Chat> phrends)
    {

        Realm realm = Realm.W2();
        realm.t();
        realm.z3(Chat.class)
                .D("mChatClosed", true)
                .b0()
                .m1();
        realm.q3(phrends);
        realm.C();
        realm.close();
    }
}
