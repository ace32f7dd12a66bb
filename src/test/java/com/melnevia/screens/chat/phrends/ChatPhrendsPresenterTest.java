/*
 * Tests ChatPhrendsPresenter with a real ChatPhrendsRepository over a fresh Realm-backed ChatCache
 * and a reflective ChatApi whose answers each test sets in fields. IO work runs on the calling
 * thread, so after idling the main looper every result has reached the recording view. The tests
 * check the cached-then-server order for closed chats, how a name search shows an empty or a full
 * result, and which page numbers the API is asked for when a page fails or a new chat arrives.
 * Assertions read the recording view, the list of requested pages and the cache.
 */
package com.melnevia.screens.chat.phrends;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.google.gson.Gson;
import com.melnevia.api.response2.HomeResponse;
import com.melnevia.chat.model.Chat;
import com.melnevia.event.PresenceEvent;
import com.melnevia.network.api.ChatApi;
import com.melnevia.storage2.ChatCache;

import io.reactivex.Single;
import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.Schedulers;
import io.realm.Realm;
import io.realm.RealmConfiguration;

import java.io.IOException;
import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ChatPhrendsPresenterTest {

    private final FakeView view = new FakeView();
    private List<Chat> closedOnServer;
    private HomeResponse searchResult;
    private final List<Object> pagesAsked = new ArrayList<>();
    private boolean pageFails;
    private ChatCache cache;
    private ChatPhrendsPresenter presenter;

    @Before
    public void setUp() {
        // Schedulers.io() work runs on the calling thread, so repository calls finish at once and
        // only main-thread deliveries remain for idle() to drain.
        RxJavaPlugins.setIoSchedulerHandler(scheduler -> Schedulers.trampoline());
        RealmConfiguration configuration = new RealmConfiguration.Builder().schemaVersion(18).build();
        // Deleting the realm before making it the default gives every test an empty database under
        // this configuration.
        Realm.deleteRealm(configuration);
        Realm.setDefaultConfiguration(configuration);
        cache = new ChatCache(Realm.getDefaultInstance());
        // The proxy answers every ChatApi method. getPhrendsPage records its first argument and
        // fails while pageFails is set; getClosedChats returns closedOnServer; every other method,
        // and a getPhrendsPage that does not fail, returns searchResult.
        ChatApi api = (ChatApi) Proxy.newProxyInstance(ChatApi.class.getClassLoader(), new Class<?>[]{ChatApi.class},
                (proxy, method, args) -> {
                    if ("getPhrendsPage".equals(method.getName())) {
                        pagesAsked.add(args[0]);
                        if (pageFails) {
                            return Single.error(new IOException("timeout"));
                        }
                    }
                    return "getClosedChats".equals(method.getName()) ? Single.just(closedOnServer) : Single.just(searchResult);
                });
        presenter = new ChatPhrendsPresenter(view, new ChatPhrendsRepository(cache, api));
    }

    @After
    public void tearDown() {
        // Restores the default schedulers so the trampoline does not carry into other tests.
        RxJavaPlugins.reset();
    }

    private static Chat chat(long id) {
        // Only id, last activity and the partner user are set; the partner's id is the chat id
        // plus 100, so chat(5) gets partner 105.
        return new Gson().fromJson("{\"id\":" + id + ",\"last_activity_at\":\"2024-05-01T10:00:00Z\","
                + "\"phrend_user\":{\"id\":" + (id + 100) + "}}", Chat.class);
    }

    private static List<Long> ids(List<Chat> chats) {
        List<Long> ids = new ArrayList<>();
        for (Chat chat : chats) {
            ids.add(chat.getId());
        }
        return ids;
    }

    @Test
    public void hiddenChatsShowTheCacheFirstThenTheServerListStoredAsClosed() {
        Chat cached = chat(1);
        cached.setChatClosed(true);
        cache.replaceClosedChats(Collections.singletonList(cached));
        closedOnServer = Collections.singletonList(chat(2));

        // Showing the search makes the view receive two lists: the cached closed chats first, then
        // the server's.
        presenter.setSearchVisible(true);
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(Arrays.asList(Collections.singletonList(1L), Collections.singletonList(2L)), view.shown);
        List<Chat> stored = cache.getClosedChats().blockingGet();
        // The server list replaces the cache: chat 1 is gone and chat 2 is stored with closed set,
        // although chat(2) was built without it.
        assertEquals(Collections.singletonList(2L), ids(stored));
        assertTrue(stored.get(0).isChatClosed());
    }

    @Test
    public void aNameSearchShowsItsQueryWhenEmptyAndItsFirstPageOtherwise() {
        searchResult = new Gson().fromJson("{\"phrends\":[]}", HomeResponse.class);
        // With an empty result the query itself goes to showToast; with results the first page is
        // inserted as page 1.
        presenter.showErrorMessage("ann");
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("ann", view.toast);

        searchResult = new Gson().fromJson("{\"phrends\":[{\"id\":3}]}", HomeResponse.class);
        presenter.showErrorMessage("bob");
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, view.insertedPage);
        assertEquals(Collections.singletonList(3L), ids(view.inserted));
    }

    /** The next-page load: the fragment calls it when the list is scrolled to its end. */
    private void loadMore() {
        presenter.onResume();
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void aNextPageThatFailsIsAskedForAgain() {
        searchResult = new Gson().fromJson("{\"phrends\":[]}", HomeResponse.class);
        pageFails = true;
        loadMore();
        pageFails = false;
        loadMore();
        // A failed page 2 does not move the page on, so the retry asks for page 2 again; the
        // recorded arguments are boxed Integers, which Arrays.asList(2, 2) matches.
        assertEquals(Arrays.asList(2, 2), pagesAsked);
    }

    @Test
    public void aNewMessageAfterPagingAheadShowsTheCachedChatsAsTheFirstPageAndPagingRestartsAfterThem() {
        // The view reports search as inactive for this test through isSearchActive.
        view.searchActive = false;
        searchResult = new Gson().fromJson("{\"phrends\":[{\"id\":3}]}", HomeResponse.class);
        loadMore();

        presenter.onChatOutGoingMessageEvent(new PresenceEvent.ChatStartedEvent(null, chat(5)));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, view.insertedPage);
        // The started chat makes the cached chats page 1, holding only chat 5.
        assertEquals(Collections.singletonList(5L), ids(view.inserted));

        loadMore();
        // After that reset the next load asks for page 2 again, not page 3.
        assertEquals(Arrays.asList(2, 2), pagesAsked);
    }

    /**
     * Records what the presenter shows: each showChats list as ids, the last inserted page and
     * list, and the last toast; every other view call does nothing.
     */
    private static class FakeView implements ChatPhrendsContract.View {
        final List<List<Long>> shown = new ArrayList<>();
        List<Chat> inserted;
        int insertedPage;
        String toast;
        boolean searchActive = true;

        @Override public void insertChats(int page, List<Chat> chats) { insertedPage = page; inserted = chats; }
        @Override public void showChats(List<Chat> chats) { shown.add(ids(chats)); }
        @Override public void showToast(String query) { toast = query; }
        @Override public void showProgress() { }
        @Override public void hideProgress() { }
        @Override public boolean isSearchActive() { return searchActive; }
        @Override public void setRefreshing(boolean refreshing) { }
        @Override public void setEmptyStates(boolean hasPhoto, boolean hasGreeting, boolean hasPersonalityQuiz) { }
        @Override public void setActive(boolean isActive) { }
        @Override public void refresh() { }
    }
}
