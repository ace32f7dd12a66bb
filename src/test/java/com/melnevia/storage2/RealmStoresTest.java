/*
 * Exercises RealmPhrendStore, SearchedUserProfileStore, ChatCache and AppCache against a Realm
 * that is emptied and opened before each test. It checks upserts by key, detached reads, ordering,
 * filtering and deletion. Helpers build model objects holding only the fields each test needs, and
 * they set the id, user and last-activity fields through realmSet$ accessors.
 */
package com.melnevia.storage2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.melnevia.chat.model.Chat;
import com.melnevia.chat.model.PhrendUser;
import com.melnevia.network.api_model.search.response.SearchedUserProfile;
import com.melnevia.starred.model.NewStar;
import com.melnevia.starred.model.StarredByMeItem;
import com.melnevia.starred.model.StarredMeItem;
import com.melnevia.starred.model.StarredResponse;
import com.melnevia.storage.realm.MissedCall;

import io.realm.Realm;
import io.realm.RealmConfiguration;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;

import org.junit.Before;
import org.junit.Test;

/** The stores over the in-memory Realm stand-in. */
public class RealmStoresTest {

    private Realm realm;

    @Before
    public void openEmptyRealm() {
        RealmConfiguration configuration = new RealmConfiguration.Builder().schemaVersion(18).build();
        // Deleting before each test means no rows survive from the previous one, so every test
        // starts from an empty store.
        Realm.deleteRealm(configuration);
        Realm.setDefaultConfiguration(configuration);
        realm = Realm.getDefaultInstance();
    }

    @Test
    public void missedCallsAreUpsertedByIdAndCleared() {
        RealmPhrendStore store = new RealmPhrendStore(realm);
        store.addMissedCall(missedCall(1, "first"));
        store.addMissedCall(missedCall(2, "other"));
        // Id 1 is saved a second time and replaces the first row rather than adding one. Two calls
        // remain, and the row read first carries the later name.
        store.addMissedCall(missedCall(1, "again"));

        List<MissedCall> calls = store.getMissedCalls();
        assertEquals(2, calls.size());
        assertEquals("again", calls.get(0).getUserName());

        // After clearing, getMissedCalls gives an empty list, not null.
        store.clearMissedCalls();
        assertTrue(store.getMissedCalls().isEmpty());
    }

    @Test
    public void profileIsFoundByIdAndReadAsADetachedCopy() {
        SearchedUserProfileStore store = new SearchedUserProfileStore(realm);
        SearchedUserProfile profile = new SearchedUserProfile();
        profile.setId(5);
        profile.setName("Ann");
        store.saveProfile(profile);

        assertTrue(store.hasProfile(5));
        assertFalse(store.hasProfile(6));
        // Renaming the returned object must not reach the stored row, because the next read still
        // gives Ann, so getProfile hands out a copy detached from the Realm.
        store.getProfile(5).blockingGet().setName("Changed");
        assertEquals("Ann", store.getProfile(5).blockingGet().getName());
        // A missing id arrives as an error with this message on the Single, not as null or an
        // empty value.
        store.getProfile(6).test().assertErrorMessage("No cached data");
    }

    @Test
    public void chatsAreSplitByClosedFlagNewestFirstAndDeletedByTheirUser() {
        ChatCache cache = new ChatCache(realm);
        // Chats 1 and 3 belong to user 10 and chat 2 to user 11; chat 3 is closed. Open chats come
        // back newest lastActivityAt first, so chat 2 at 300 comes before chat 1 at 100.
        cache.replaceAll(Arrays.asList(chat(1, 10, false, 100), chat(2, 11, false, 300), chat(3, 10, true, 200)));

        assertEquals(Arrays.asList(2L, 1L), chatIds(cache.getOpenChats().blockingGet()));
        assertEquals(Arrays.asList(3L), chatIds(cache.getClosedChats().blockingGet()));

        // Deleting for user 10 removes chats 1 and 3 from both lists and leaves only chat 2. The
        // user passed in carries nothing but its id.
        cache.deleteChatsForUser(user(10));
        assertEquals(Arrays.asList(2L), chatIds(cache.getOpenChats().blockingGet()));
        assertTrue(cache.getClosedChats().blockingGet().isEmpty());
    }

    @Test
    public void appCacheSortsNewStarsKeepsRowsWithoutKeyAndRemovesByNestedItemId() {
        AppCache cache = new AppCache(realm);
        // Stars are saved in the order 1, 3, 2 and read back with 3 first and 1 last, so they are
        // sorted by id in descending order.
        cache.saveMessages(Arrays.asList(newStar(1), newStar(3), newStar(2)));
        assertEquals(3L, cache.getMessages().blockingGet().get(0).getId());
        assertEquals(1L, cache.getMessages().blockingGet().get(2).getId());

        cache.addWord(new StarredMeItem(starredResponse(7)));
        // The same item id saved twice gives two rows, so words are stored without a key that
        // would replace an earlier row.
        cache.addWord(new StarredMeItem(starredResponse(7)));
        assertEquals(2, cache.getWords().blockingGet().size());

        cache.saveChats(Arrays.asList(new StarredByMeItem(starredResponse(8)), new StarredByMeItem(starredResponse(9))));
        // A new object that carries the same nested item id 8 removes the stored row, so removal
        // matches on the nested item id rather than on object identity.
        cache.removeChat(new StarredByMeItem(starredResponse(8)));
        List<StarredByMeItem> chats = cache.getChats().blockingGet();
        assertEquals(1, chats.size());
        assertEquals(9L, chats.get(0).getStarredResponse().getItemId());
    }

    private static MissedCall missedCall(long id, String userName) {
        MissedCall call = new MissedCall();
        call.setId(id);
        call.setUserName(userName);
        return call;
    }

    /**
     * Only the id is set, which is enough for these tests to tell users apart.
     */
    private static PhrendUser user(long id) {
        PhrendUser user = new PhrendUser();
        user.realmSet$mId(id);
        return user;
    }

    private static Chat chat(long id, long userId, boolean closed, long lastActivityAt) {
        Chat chat = new Chat();
        chat.realmSet$mId(id);
        chat.realmSet$mPhrendUser(user(userId));
        chat.setChatClosed(closed);
        // Small epoch-millisecond values keep the ordering easy to read: a larger number means
        // newer activity.
        chat.realmSet$mLastActivityAt(new Date(lastActivityAt));
        return chat;
    }

    /**
     * Mapping to ids lets assertEquals compare order without depending on how Chat implements
     * equals.
     */
    private static List<Long> chatIds(List<Chat> chats) {
        List<Long> ids = new ArrayList<>();
        for (Chat chat : chats) {
            ids.add(chat.getId());
        }
        return ids;
    }

    private static NewStar newStar(long id) {
        NewStar star = new NewStar();
        star.setId(id);
        return star;
    }

    private static StarredResponse starredResponse(long itemId) {
        StarredResponse response = new StarredResponse();
        // updateItemId sets the nested item id that removeChat matches on.
        response.updateItemId(itemId);
        return response;
    }
}
