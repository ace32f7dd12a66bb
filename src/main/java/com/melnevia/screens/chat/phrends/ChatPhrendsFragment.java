/*
 * Shows the user's chat list and switches between open chats, closed chats, search results and
 * several empty states, sending row actions to dialogs, other screens and the injected presenters.
 * The list presenter pushes pages and states in through the view callbacks. The chat-actions
 * presenter reports blocks, reports and hides back through onChatRemoved and onChatHidden. A
 * locally built availability presenter polls online statuses for the ids gathered in insertChats.
 * Presenters start in onResume, stop or pause in onPause and are disposed in onDestroyView, and
 * the closed-chats flag is kept in the fragment's arguments Bundle.
 */
package com.melnevia.screens.chat.phrends;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.view.menu.MenuBuilder;
import androidx.appcompat.widget.SearchView;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import androidx.vectordrawable.graphics.drawable.VectorDrawableCompat;

import butterknife.BindView;
import butterknife.OnClick;

import com.melnevia.R;
import com.melnevia.data.ProfileManager;
import com.melnevia.model.Gender;
import com.melnevia.chat.model.Availability;
import com.melnevia.chat.model.Chat;
import com.melnevia.chat.model.PhrendUser;
import com.melnevia.dialog.block.BlockReportUserDialog;
import com.melnevia.dialog.block.BlockUserDialog;
import com.melnevia.dialog.common.InfoDialog;
import com.melnevia.profile.dialog.SearchResultContract;
import com.melnevia.screens.base.KeyboardResizeFragment;
import com.melnevia.screens.chat.actions.ChatFragmentComponents;
import com.melnevia.screens.chat.availability.ChatContract;
import com.melnevia.screens.chat.availability.UpdateAvailabilityPresenter;
import com.melnevia.screens.chat.phrends.lost.LostPhrendsTabFragment;
import com.melnevia.screens.chat.single_chat.SingleChatActivity;
import com.melnevia.screens.report.ReportAbuseActivity;
import com.melnevia.screens.userprofile.ui.UserProfileActivity;
import com.melnevia.util.LogUtils;
import com.melnevia.util.NetworkUtils;
import com.melnevia.util.TextHelper;
import com.melnevia.util.rx.SearchQueries;
import com.melnevia.view.MelneviaProgress;
import com.melnevia.view.chat.DismissibleNotificationView;

import io.reactivex.disposables.Disposable;

import javax.inject.Inject;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.concurrent.TimeUnit;
import dagger.android.support.AndroidSupportInjection;
import io.reactivex.android.schedulers.AndroidSchedulers;

public class ChatPhrendsFragment extends KeyboardResizeFragment implements ChatContract.ChatView, PhrendListener, ChatFragmentComponents.UserActionView, SearchResultContract.SearchResultViewContract, ChatPhrendsContract.View {

    public static final String TAG = "ChatPhrendsFragment";
    /**
     * Argument key for the closed-chats flag: setRefreshing writes it, isSearchActive reads it,
     * and the toolbar title and menu follow it.
     */
    public static final String KEY_CLOSED_CHATS_SHOWN = "is_closed_chats_shown";

    @BindView(R.id.toolbar)
    Toolbar mToolbar;
    @BindView(R.id.chats_search_view)
    SearchView mChatsSearchView;
    @BindView(R.id.add_greeting)
    TextView mAddGreetingTextView;
    @BindView(R.id.chats_recycler_view)
    RecyclerView mChatsRecyclerView;
    @BindView(R.id.chats_empty_description)
    TextView mChatsEmptyDescriptionTextView;
    @BindView(R.id.chat_list_no_search_result)
    View mNoSearchResultView;
    @BindView(R.id.chats_search_no_results_body)
    TextView mNoSearchResultsBodyTextView;
    @BindView(R.id.take_photo)
    TextView mTakePhotoTextView;
    @BindView(R.id.progress_bar)
    MelneviaProgress mProgressBar;
    @BindView(R.id.closed_chats_empty)
    View mClosedChatsEmptyView;
    @BindView(R.id.chat_list_empty)
    View mChatsEmptyView;
    @BindView(R.id.messages_profile_uncomplited)
    View mProfileUncomplitedView;
    @BindView(R.id.take_quiz)
    TextView mTakeQuizTextView;
    @BindView(R.id.chat_list_toolbar_text)
    TextView mToolbarTitleTextView;
    @BindView(R.id.lost_phrends_notification)
    DismissibleNotificationView mNotificationLostPhrends;
    @BindView(R.id.lost_phrends_notification_text)
    TextView mNotificationText;

    @Inject
    ChatPhrendsContract.Presenter phrendsPresenter;
    @Inject
    SearchResultContract.SearchResultPresenterContract userPresenter;
    @Inject
    ChatFragmentComponents.ChatPresenterComponent chatActionsPresenter;

    /**
     * Kept as a field because the scroll listener reads its counts to decide when to load the next
     * page.
     */
    private LinearLayoutManager layoutManager;

    private ChatsAdapter adapter;
    private Disposable searchSubscription;
    private ChatContract.ChatPresenter updatePresenter;
    /**
     * Mirrors setActive; while it is true, the scroll listener starts no further page load.
     */
    private boolean loading;
    /**
     * Ids of every chat inserted since the last first page; the whole set goes to the availability
     * presenter after each insert.
     */
    private Set<Long> chatIds;
    /**
     * Avatar placeholder chosen in onViewCreated from the current user's seeking gender and passed
     * to each new adapter.
     */
    private VectorDrawableCompat placeholderDrawable;

    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_chat_phrends;
    }

    @Override
    public void setActive(boolean active) {
        // The flag is set even before the view exists, but the progress bar is touched only once
        // it is bound.
        this.loading = active;
        if (mProgressBar != null) {
            mProgressBar.setVisibility(active ? View.VISIBLE : View.GONE);
        }
    }

    @Override
    public void setRefreshing(boolean refreshing) {
        ((ChatPhrendsListener) getActivity()).onClosedChatsChanged(refreshing);
        // The activity is notified before the argument is rewritten; isSearchActive and the menu
        // read the argument afterwards.
        getArguments().putBoolean(KEY_CLOSED_CHATS_SHOWN, refreshing);
    }

    @Override
    public boolean isSearchActive() {
        // Returns the closed-chats flag, which is false when it was never set.
        return getArguments().getBoolean(KEY_CLOSED_CHATS_SHOWN);
    }

    @Override
    public void showChats(List<Chat> chats) {
        showOnly(mChatsRecyclerView);
        mChatsSearchView.setVisibility(View.GONE);
        showChatList(chats);
    }

    @Override
    public void insertChats(int page, List<Chat> chats) {
        if (!isAdded()) {
            return;
        }
        showOnly(mChatsRecyclerView);
        mChatsSearchView.setVisibility(View.VISIBLE);
        // Later pages go into the existing adapter at offset (page - 1) * getUnreadCount(): with
        // page 3 and 20, the rows go in at 40. Page 1, or any page that arrives before an adapter
        // exists, rebuilds the adapter and restarts the id set.
        if (adapter != null && page != 1) {
            adapter.updateChats((page - 1) * phrendsPresenter.getUnreadCount(), chats);
        } else {
            chatIds = new HashSet<>();
            showChatList(chats);
        }
        for (Chat chat : chats) {
            chatIds.add(chat.getId());
        }
        // A new list is built from the set, so the availability presenter polls every chat loaded
        // so far, each id once.
        updatePresenter.setChatIds(new ArrayList<>(chatIds));
    }

    @Override
    public void showToast(String no_results_for) {
        // Puts the search text into the no-results message and shows that panel instead of the
        // list.
        mNoSearchResultsBodyTextView.setText(getString(R.string.chats_search_no_results_body, no_results_for));
        showOnly(mNoSearchResultView);
    }

    @Override
    public void hideProgress() {
        showOnly(mClosedChatsEmptyView);
        mChatsSearchView.setVisibility(View.GONE);
    }

    @Override
    public void onPhrendAdded(Chat chatPhrend) {
        if (chatPhrend == null) {
            LogUtils.logInfo(ChatPhrendsFragment.class, "ChatPhrend is null in ChatPhrendsFragment");
        }
        SingleChatActivity.start(getActivity(), chatPhrend);
    }

    @Override
    public void onPhrendUpdated(Chat chatPhrend) {
        // Hiding goes through a confirm dialog; only its action button calls hideChatConfirmed,
        // which passes the id to the actions presenter.
        InfoDialog.newInstanceWithActions(
                getString(R.string.chat_hide_title),
                getString(R.string.chat_hide_description),
                getString(R.string.chat_hide),
                getString(R.string.nevermind)
        ).setActionListener(() -> hideChatConfirmed(chatPhrend))
                .show(getFragmentManager(), null);
    }

    private void hideChatConfirmed(Chat chatPhrend) {
        chatActionsPresenter.hideChat(chatPhrend.getId());
    }

    @Override
    public void onPhrendDeleted(long chatId) {
        // Search is cleared and the online-only filter turned off before the report screen opens.
        resetSearch();
        ReportAbuseActivity.start(getContext(), chatId, 0);
    }

    @Override
    public void onPhrendRenamed(long chatId, String name) {
        userPresenter.openUserProfile(chatId, name);
    }

    @Override
    public void showUserProfile(long userId, String name) {
        UserProfileActivity.start(getContext(), userId, name);
    }

    @Override
    public void onChatRemoved(long chatId) {
        // The row is removed locally first. In open-chats mode the list is then reloaded; in
        // closed-chats mode setSearchVisible(true) is called instead, the same call
        // toggleClosedChats makes when entering that mode.
        adapter.removeChat(chatId);
        if (!isSearchActive()) {
            phrendsPresenter.showChatsList();
        } else {
            phrendsPresenter.setSearchVisible(true);
        }
    }

    @Override
    public void onChatHidden(long chatId) {
        adapter.removeChat(chatId);
        phrendsPresenter.showChatsList();
    }

    @Override
    public void setEmptyStates(boolean hasPhoto, boolean hasGreeting, boolean hasPersonalityQuiz) {
        // Returns early when the fragment is detached or its views are unbound, so a late call
        // from the presenter touches no views.
        if (!isAdded() || mChatsSearchView == null) {
            return;
        }
        mChatsSearchView.setVisibility(View.GONE);
        // Each missing profile item shows its own prompt. When all three are present, the
        // complete-profile panel gives way to the plain empty list, and the current user is
        // fetched to pick its wording.
        showOnly(mProfileUncomplitedView);
        mTakePhotoTextView.setVisibility(hasPhoto ? View.GONE : View.VISIBLE);
        mAddGreetingTextView.setVisibility(hasGreeting ? View.GONE : View.VISIBLE);
        mTakeQuizTextView.setVisibility(hasPersonalityQuiz ? View.GONE : View.VISIBLE);
        if (hasPhoto && hasGreeting && hasPersonalityQuiz) {
            showOnly(mChatsEmptyView);
            ProfileManager.getInstance().fetchCurrentUser()
                    .subscribe(this::updateEmptyText, Throwable::printStackTrace);
        }
    }

    private void updateEmptyText(PhrendUser user) throws Exception {
        // The fetch is asynchronous, so the fragment may already be gone when the user arrives.
        if (!isAdded() || mChatsEmptyDescriptionTextView == null) {
            return;
        }
        mChatsEmptyDescriptionTextView.setText(user.isSpeaker()
                ? getString(R.string.chats_empty_description_speaker)
                : getString(R.string.chats_empty_description_seeker));
    }

    @Override
    public void showUpdates(List<Availability> updatesList) {
        // Each polled batch updates the online markers of the rows in the current adapter.
        adapter.updateOnlineStatuses(updatesList);
    }

    @Override
    public void showProgress() {
        mNotificationLostPhrends.setVisibility(View.VISIBLE);
        // Showing the banner replaces the padding-reset dismiss listener from
        // setupLostPhrendsBanner with onLostPhrendsDismissed.
        mNotificationLostPhrends.setOnDismissListener(this::onLostPhrendsDismissed);
        // Posted so the padding is applied after layout, once the banner's height is measured; the
        // recycler is pushed down by that height.
        mNotificationLostPhrends.post(this::applyBannerPadding);
        // Rebuilding the menu lets onPrepareOptionsMenu add the lost-phrends item now that the
        // banner is visible.
        getActivity().invalidateOptionsMenu();
    }

    private void onLostPhrendsDismissed() {
        phrendsPresenter.hideChatsList();
    }

    private void applyBannerPadding() {
        if (mNotificationLostPhrends != null) {
            mChatsRecyclerView.setPadding(
                    0, mNotificationLostPhrends.getHeight(), 0, 0);
        }
    }

    /**
     * The flag given here is the starting closed-chats mode, stored as an argument so
     * isSearchActive can read it.
     */
    public static ChatPhrendsFragment newInstance(boolean closedChatsShown) {
        Bundle args = new Bundle();
        args.putBoolean(KEY_CLOSED_CHATS_SHOWN, closedChatsShown);
        ChatPhrendsFragment fragment = new ChatPhrendsFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @OnClick(R.id.take_quiz)
    void onTakePersonalQuizClicked() {
        phrendsPresenter.showEmptyState();
    }

    @OnClick(R.id.take_photo)
    void onTakePhotoClicked() {
        phrendsPresenter.clearSearch();
    }

    @OnClick(R.id.add_greeting)
    void onAddGreetingsClicked() {
        phrendsPresenter.openChatDetails();
    }

    @OnClick(R.id.find)
    void onEditProfileClicked() {
        phrendsPresenter.showNoSearchResults();
    }

    @OnClick(R.id.lost_phrends)
    void onLostPhrendsClicked() {
        openLostPhrends();
    }

    @OnClick(R.id.close)
    void onBrowseClicked() {
        phrendsPresenter.showLoading();
    }

    @OnClick(R.id.chat_list_toggle_search)
    void onSearchClicked() {
        mChatsSearchView.setIconified(false);
    }

    @OnClick(R.id.chat_list_back)
    void onBackToAllClicked() {
        toggleClosedChats();
    }

    private void openLostPhrends() {
        // The transaction is skipped unless the fragment is resumed and has a fragment manager,
        // because commit() throws once state has been saved.
        if (!isResumed() || getFragmentManager() == null) {
            return;
        }
        resetSearch();
        // Replaces the whole container and adds the change to the back stack, so Back returns to
        // this list.
        getFragmentManager().beginTransaction()
                .replace(R.id.fragment_container, LostPhrendsTabFragment.newInstance())
                .addToBackStack(null)
                .commit();
    }

    private void resetSearch() {
        mChatsSearchView.setQuery("", false);
        mChatsSearchView.clearFocus();
        mChatsSearchView.setIconified(true);
        phrendsPresenter.setOnlineOnly(false);
    }

    private void showChatList(List<Chat> phrendPageList) {
        // Every full list builds a new adapter with this fragment as its listener, replacing any
        // earlier one.
        adapter = new ChatsAdapter(getContext(), phrendPageList, placeholderDrawable);
        adapter.setListener(this);
        mChatsRecyclerView.setAdapter(adapter);
    }

    private void toggleClosedChats() {
        resetSearch();
        // The flag is read before it is flipped: from closed chats the full list is shown again;
        // otherwise closed mode is entered and setSearchVisible(true) is called.
        if (isSearchActive()) {
            setRefreshing(false);
            phrendsPresenter.showChatsList();
        } else {
            setRefreshing(true);
            phrendsPresenter.setSearchVisible(true);
        }
        // The title is read after the flip, so it names the mode now shown.
        setToolbarTitle(isSearchActive()
                ? getString(R.string.option_chat_hidden_chats)
                : getString(R.string.option_chat_all_chats));
    }

    private void showOnly(View viewToShow) {
        // A null mChatsEmptyView is taken to mean the views are unbound, so no panel is changed.
        if (mChatsEmptyView == null) {
            return;
        }
        // All five panels are hidden first, so only viewToShow remains visible.
        mChatsEmptyView.setVisibility(View.GONE);
        mProfileUncomplitedView.setVisibility(View.GONE);
        mClosedChatsEmptyView.setVisibility(View.GONE);
        mChatsRecyclerView.setVisibility(View.GONE);
        mNoSearchResultView.setVisibility(View.GONE);
        viewToShow.setVisibility(View.VISIBLE);
    }

    private void setToolbarTitle(String title) {
        mToolbarTitleTextView.setText(title);
    }

    private void onSearchQueryChanged(String query) throws Exception {
        // An empty query turns the online-only filter on; any other query clears focus from the
        // search view and is passed to showErrorMessage as the search term.
        if (TextUtils.isEmpty(query)) {
            phrendsPresenter.setOnlineOnly(true);
        } else {
            mChatsSearchView.clearFocus();
            phrendsPresenter.showErrorMessage(query);
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Built here rather than injected; its constructor reads the polling interval from Remote
        // Config.
        this.updatePresenter = new UpdateAvailabilityPresenter(this);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        layoutManager = new LinearLayoutManager(getActivity());
        mChatsRecyclerView.setLayoutManager(layoutManager);
        // The scroll listener drives paging and is removed in onDestroyView.
        mChatsRecyclerView.addOnScrollListener(scrollListener);

        final AppCompatActivity activity = (AppCompatActivity) getActivity();
        activity.setSupportActionBar(mToolbar);
        activity.getSupportActionBar().setDisplayShowTitleEnabled(false);
        setHasOptionsMenu(true);
        setupLostPhrendsBanner();

        PhrendUser currentUser = ProfileManager.getInstance().getCurrentUser();
        if (currentUser == null) {
            // Without a current user a neutral placeholder is used; otherwise the placeholder
            // depends on the gender the user is seeking.
            placeholderDrawable = VectorDrawableCompat.create(getResources(), R.drawable.ic_placeholder_user, getContext().getTheme());
        } else {
            placeholderDrawable = currentUser.getSeekingGender() == Gender.MAN
                    ? VectorDrawableCompat.create(getResources(), R.drawable.ic_placeholder_user_male, getContext().getTheme())
                    : VectorDrawableCompat.create(getResources(), R.drawable.ic_placeholder_user_female, getContext().getTheme());
        }

        setToolbarTitle(isSearchActive()
                ? getString(R.string.option_chat_hidden_chats)
                : getString(R.string.option_chat_all_chats));

        // A query is acted on only after 300 ms without changes, and only if it is empty or at
        // least two characters long: typing "a" does nothing, "ab" searches, and clearing the box
        // resets the list. Results are handled on the main thread because they touch views.
        searchSubscription = SearchQueries.queryTextChanges(mChatsSearchView)
                .debounce(300L, TimeUnit.MILLISECONDS)
                .filter(query -> {
                    if (query.length() >= 2 || query.length() == 0) {
                        return true;
                    }
                    return false;
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::onSearchQueryChanged, Throwable::printStackTrace);
    }

    @Override
    public void onBlockUser(Chat chat) {
        // The block dialog offers a plain block, handled by the actions presenter, or
        // block-and-report, which opens a second dialog for the reason.
        BlockUserDialog.newInstance(chat.getPhrendUser().getName())
                .setOnBlockListener(new BlockUserDialog.OnBlockListener() {
                    @Override
                    public void onBlock() {
                        chatActionsPresenter.blockUser(chat.getPhrendUser());
                    }

                    @Override
                    public void onBlockAndReport() {
                        showBlockReportDialog(chat);
                    }
                }).show(getFragmentManager(), null);
    }

    private void setupLostPhrendsBanner() {
        mNotificationText.setText(TextHelper.fromHtml(getString(R.string.chats_lost_phrends_notification_text)));
        // The default dismiss action only removes the padding added for the banner; showProgress
        // replaces it.
        mNotificationLostPhrends.setOnDismissListener(() -> {
            resetChatsPadding();
        });
    }

    private void showBlockReportDialog(Chat chat) {
        // The reason and description entered in the dialog go straight to submitReport.
        BlockReportUserDialog.newInstance(chat.getPhrendUser().getName()).setOnReportListener((reason, description) -> {
            submitReport(chat, reason, description);
        }).show(getFragmentManager(), null);
    }

    private void resetChatsPadding() {
        // Guards against a dismiss callback that arrives after the fragment has left its activity.
        if (!isAdded()) {
            return;
        }
        mChatsRecyclerView.setPadding(0, 0, 0, 0);
    }

    private void submitReport(Chat chatPhrend, String title, String reportReason) {
        // The other user's id is passed as the chat id, so both the report and the block that
        // follows in reportChat use that user id.
        chatActionsPresenter.reportChat(chatPhrend.getPhrendUser().getId(), title, reportReason);
    }

    private final RecyclerView.OnScrollListener scrollListener = new RecyclerView.OnScrollListener() {
        @Override
        public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
            super.onScrollStateChanged(recyclerView, newState);
        }

        @Override
        public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
            super.onScrolled(recyclerView, dx, dy);
            // getChildCount is the number of rows laid out, getItemCount the list size, and
            // findFirstVisibleItemPosition the first shown row, or -1 when there is none.
            int visiblePosition = layoutManager.getChildCount();
            int total = layoutManager.getItemCount();
            int last = layoutManager.findFirstVisibleItemPosition();

            // Loads the next page only when idle, scrolled to the end, and holding at least
            // getUnreadCount() items. For example, with 8 rows laid out from position 12 and 20
            // items, 8 + 12 reaches 20, so loading goes ahead if getUnreadCount() is 20 or less.
            if (loading
                    || phrendsPresenter.isLoadingMore()
                    || visiblePosition + last < total
                    || last < 0
                    || total < phrendsPresenter.getUnreadCount()) {
                return;
            }
            // On the list presenter, onResume is the call that requests the next page here.
            phrendsPresenter.onResume();
        }
    };

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Injection happens before onCreate and onResume use the injected presenters.
        AndroidSupportInjection.inject(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        // All three presenters start here and stop in the same order in onPause; polling begins
        // only when the Remote Config interval is positive.
        phrendsPresenter.subscribe();
        userPresenter.register();
        updatePresenter.resume();
    }

    @Override
    @SuppressLint("RestrictedApi")
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        inflater.inflate(R.menu.chats_type_menu, menu);
        // MenuBuilder is the support library's restricted menu type, so showing overflow icons
        // needs the RestrictedApi suppression above.
        if (menu instanceof MenuBuilder) {
            ((MenuBuilder) menu).setOptionalIconsVisible(true);
        }
        super.onCreateOptionsMenu(menu, inflater);
    }

    @Override
    public void onPrepareOptionsMenu(Menu menu) {
        super.onPrepareOptionsMenu(menu);
        MenuItem item = menu.findItem(R.id.option_chats_type);
        // The icon and title name the mode the toggle switches to, not the current one.
        boolean isSearchActive = isSearchActive();
        item.setIcon(isSearchActive ? R.drawable.ic_chats_chat : R.drawable.ic_chats_chat_mute);
        item.setTitle(isSearchActive ? R.string.option_chat_all_chats : R.string.option_chat_hidden_chats);
        // The lost-phrends item is added only while the banner shows and only once, since this
        // runs each time the menu is invalidated.
        if (mNotificationLostPhrends != null
                && mNotificationLostPhrends.getVisibility() == View.VISIBLE
                && menu.findItem(R.id.option_chats_lost_phrends) == null) {
            menu.add(0, R.id.option_chats_lost_phrends, 0, R.string.option_chat_lost_phrends)
                    .setIcon(R.drawable.chat_long_lost_phrends);
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case R.id.option_chats_type:
                toggleClosedChats();
                break;
            case R.id.option_chats_lost_phrends:
                openLostPhrends();
                break;
        }
        // Every item is reported as handled, including ids this switch does not match.
        return true;
    }

    @Override
    public void onStop() {
        super.onStop();
        // Leaving the screen clears the search and the online-only filter, so the list comes back
        // unfiltered.
        resetSearch();
    }

    @Override
    public void onPause() {
        // The presenter stops listening for chat events on the way out, and polling stops.
        phrendsPresenter.unsubscribe();
        userPresenter.unregister();
        // Removes the polling timer; the next onResume can start it again.
        updatePresenter.pause();
        super.onPause();
    }

    @Override
    public void onDestroyView() {
        // Presenters are disposed with the view. The availability and actions presenters clear
        // rather than dispose their composites, so they can take new subscriptions if the view is
        // created again.
        phrendsPresenter.dispose();
        chatActionsPresenter.dispose();
        updatePresenter.dispose();
        if (searchSubscription != null) {
            searchSubscription.dispose();
        }
        // Listeners are detached so the banner, recycler and adapter keep no reference back to
        // this fragment.
        mNotificationLostPhrends.setOnDismissListener(null);
        mChatsRecyclerView.removeOnScrollListener(scrollListener);
        if (adapter != null) {
            adapter.setListener(null);
        }
        super.onDestroyView();
    }

    /**
     * Implemented by the host activity; setRefreshing casts getActivity() to it, so an activity
     * without it throws ClassCastException there.
     */
    public interface ChatPhrendsListener {

        void onClosedChatsChanged(boolean closedChats);
    }

}
