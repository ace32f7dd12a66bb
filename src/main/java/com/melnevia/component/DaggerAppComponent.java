/*
 * Wires the app's object graph with Dagger: an application-level component holds memoized Realm,
 * Retrofit, Gson and API providers, and nested activity, service and fragment subcomponents build
 * per-screen presenters, views and repositories when asked. Setup runs through builder(), then
 * application(), then build(), which fills in default modules and calls initialize() so the
 * provider fields exist before inject(MelneviaApplication) runs. That injection hands the
 * application class-keyed dispatchers; when a mapped activity or service is injected, the
 * dispatcher gets a new subcomponent builder from its provider, seeds it with the instance, builds
 * it and injects. Activity subcomponents then give their activity a fragment dispatcher whose map
 * adds the fragment builders they own, and fragment subcomponents combine their fragment with the
 * singletons reached through DaggerAppComponent.this.
 */
package com.melnevia.component;

import android.app.Activity;
import android.app.Application;
import android.app.Service;

import androidx.fragment.app.Fragment;

import com.google.common.collect.ImmutableMap;
import com.google.errorprone.annotations.CanIgnoreReturnValue;
import com.google.gson.Gson;
import com.melnevia.MelneviaApplication;
import com.melnevia.MelneviaApplicationMembersInjector;
import com.melnevia.profile.dialog.SearchResultContract;
import com.melnevia.profile.dialog.UserProfileContract;
import com.melnevia.profile.dialog.UserProfileRepository;
import com.melnevia.search.contract.SearchContract;
import com.melnevia.search.contract.UserListSource;
import com.melnevia.di.ApiServiceFactory;
import com.melnevia.di.ApiServiceModule;
import com.melnevia.di.CacheFactory;
import com.melnevia.di.ChatPhrendsBindingFactory;
import com.melnevia.di.ChatPhrendsFactory;
import com.melnevia.di.ChatPhrendsFragmentViewFactory;
import com.melnevia.di.ChatPhrendsModule;
import com.melnevia.di.ChatPhrendsModule2;
import com.melnevia.di.ChatPhrendsPresenterModule;
import com.melnevia.di.ChatPhrendsPresenterProviderFactory;
import com.melnevia.di.ChatPhrendsViewFactory;
import com.melnevia.di.ChatPhrendsViewProviderFactory;
import com.melnevia.di.ChatPresenterFactory;
import com.melnevia.di.ChatPresenterModule;
import com.melnevia.di.ChatRepositoryFactory;
import com.melnevia.di.ChatServiceFactory;
import com.melnevia.di.DataModule;
import com.melnevia.di.FeedServiceFactory;
import com.melnevia.di.GsonFactory;
import com.melnevia.di.GsonModule;
import com.melnevia.di.LocalStoreFactory;
import com.melnevia.di.MainActivitySubcomponentModule.MainActivitySubcomponent;
import com.melnevia.di.MessagingSubcomponentModule.MessagingSubcomponent;
import com.melnevia.di.PhrendsRepositoryFactory;
import com.melnevia.di.PreferencesFactory;
import com.melnevia.di.ProfileApiFactory;
import com.melnevia.di.ProfileServiceFactory;
import com.melnevia.di.RealmFactory;
import com.melnevia.di.RepositoryFactory;
import com.melnevia.di.RetrofitFactory;
import com.melnevia.di.SearchApiFactory;
import com.melnevia.di.SearchCardBinderFactory;
import com.melnevia.di.SearchCardComponentBuilderFactory;
import com.melnevia.di.SearchCardModelFactory;
import com.melnevia.di.SearchCardModule;
import com.melnevia.di.SearchCardPresenterFactory;
import com.melnevia.di.SearchCardRepositoryFactory;
import com.melnevia.di.SearchCardViewFactory;
import com.melnevia.di.SearchGridBinderFactory;
import com.melnevia.di.SearchGridComponentBuilderFactory;
import com.melnevia.di.SearchGridModelFactory;
import com.melnevia.di.SearchGridModule;
import com.melnevia.di.SearchGridPresenterFactory;
import com.melnevia.di.SearchGridRepositoryFactory;
import com.melnevia.di.SearchGridViewFactory;
import com.melnevia.di.SessionFactory;
import com.melnevia.di.ShowProfileModelFactory;
import com.melnevia.di.ShowProfileModule;
import com.melnevia.di.ShowProfilePresenterFactory;
import com.melnevia.di.ShowProfileViewFactory;
import com.melnevia.di.SingleChatActivityModule.SingleChatActivitySubcomponent;
import com.melnevia.di.SingleChatFragmentViewFactory;
import com.melnevia.di.SingleChatModule;
import com.melnevia.di.SingleChatPresenterFactory;
import com.melnevia.di.SingleChatViewFactory;
import com.melnevia.di.UserApiFactory;
import com.melnevia.di.UserProfileActivityModule.UserProfileActivitySubcomponent;
import com.melnevia.di.UserProfilePresenterFactory;
import com.melnevia.di.UserProfileViewFactory;
import com.melnevia.di.fragments.ChatPhrendsFragmentModule.ChatPhrendsFragmentSubcomponent;
import com.melnevia.di.fragments.ChatPhrendsFragmentModule.ChatPhrendsFragmentSubcomponent.ChatPhrendsFragmentSubcomponentBuilder;
import com.melnevia.di.fragments.FeedbackDialogModule.FeedbackDialogSubcomponent;
import com.melnevia.di.fragments.FeedbackDialogModule.FeedbackDialogSubcomponent.FeedbackDialogSubcomponentBuilder;
import com.melnevia.di.fragments.NewStarsFragmentModule.NewStarsFragmentSubcomponent;
import com.melnevia.di.fragments.NewStarsFragmentModule.NewStarsFragmentSubcomponent.NewStarsFragmentSubcomponentBuilder;
import com.melnevia.di.fragments.SearchCardFragmentModule.SearchCardFragmentSubcomponent;
import com.melnevia.di.fragments.SearchCardFragmentModule.SearchCardFragmentSubcomponent.SearchCardFragmentSubcomponentBuilder;
import com.melnevia.di.fragments.SearchGridFragmentModule.SearchGridFragmentSubcomponent;
import com.melnevia.di.fragments.SearchGridFragmentModule.SearchGridFragmentSubcomponent.SearchGridFragmentSubcomponentBuilder;
import com.melnevia.di.fragments.SettingsSeekerFragmentModule.SettingsSeekerFragmentSubcomponent;
import com.melnevia.di.fragments.SettingsSeekerFragmentModule.SettingsSeekerFragmentSubcomponent.SettingsSeekerFragmentSubcomponentBuilder;
import com.melnevia.di.fragments.SettingsSpeakerFragmentModule.SettingsSpeakerFragmentSubcomponent;
import com.melnevia.di.fragments.SettingsSpeakerFragmentModule.SettingsSpeakerFragmentSubcomponent.SettingsSpeakerFragmentSubcomponentBuilder;
import com.melnevia.di.fragments.ShowProfileFragmentModule.ShowProfileFragmentSubcomponent;
import com.melnevia.di.fragments.ShowProfileFragmentModule.ShowProfileFragmentSubcomponent.ShowProfileFragmentSubcomponentBuilder;
import com.melnevia.di.fragments.SingleChatFragmentModule.SingleChatFragmentSubcomponent;
import com.melnevia.di.fragments.SingleChatFragmentModule.SingleChatFragmentSubcomponent.SingleChatFragmentSubcomponentBuilder;
import com.melnevia.di.fragments.SocialPhotosRootFragmentModule.SocialPhotosRootFragmentSubcomponent;
import com.melnevia.di.fragments.SocialPhotosRootFragmentModule.SocialPhotosRootFragmentSubcomponent.SocialPhotosRootFragmentSubcomponentBuilder;
import com.melnevia.di.fragments.StarredListFragmentModule.StarredListFragmentSubcomponent;
import com.melnevia.di.fragments.StarredListFragmentModule.StarredListFragmentSubcomponent.StarredListFragmentSubcomponentBuilder;
import com.melnevia.di.fragments.StarredMeFragmentModule.StarredMeFragmentSubcomponent;
import com.melnevia.di.fragments.StarredMeFragmentModule.StarredMeFragmentSubcomponent.StarredMeFragmentSubcomponentBuilder;
import com.melnevia.di.fragments.UserProfileFragmentModule.UserProfileFragmentSubcomponent;
import com.melnevia.di.fragments.UserProfileFragmentModule.UserProfileFragmentSubcomponent.UserProfileFragmentSubcomponentBuilder;
import com.melnevia.di.settings.SettingsSeekerActionsFactory;
import com.melnevia.di.settings.SettingsSeekerModule;
import com.melnevia.di.settings.SettingsSeekerPresenterFactory;
import com.melnevia.di.settings.SettingsSeekerServiceFactory;
import com.melnevia.di.settings.SettingsSeekerViewFactory;
import com.melnevia.di.settings.SettingsSpeakerModule;
import com.melnevia.di.settings.SettingsSpeakerPresenterFactory;
import com.melnevia.di.settings.SettingsSpeakerActionsFactory;
import com.melnevia.di.settings.SettingsSpeakerServiceFactory;
import com.melnevia.di.settings.SettingsSpeakerViewFactory;
import com.melnevia.di.starred.ItemsPresenterFactory;
import com.melnevia.di.starred.ItemsRepositoryFactory;
import com.melnevia.di.starred.ItemsViewFactory;
import com.melnevia.di.starred.NewStarsActionsFactory;
import com.melnevia.di.starred.NewStarsPresenterFactory;
import com.melnevia.di.starred.NewStarsViewFactory;
import com.melnevia.di.starred.ProvideStarredItemsFactory;
import com.melnevia.di.starred.ProvideStarredListFactory;
import com.melnevia.di.starred.ProvideStarredListHostFactory;
import com.melnevia.di.starred.ProvideStarredMeControllerFactory;
import com.melnevia.di.starred.ProvideStarredMeDataFactory;
import com.melnevia.di.starred.ProvideStarredMeDataSourceFactory;
import com.melnevia.di.starred.ProvideStarredMeHostFactory;
import com.melnevia.di.starred.ProvideStarredMePresenterFactory;
import com.melnevia.di.starred.ProvideStarredMeRowFactory;
import com.melnevia.di.starred.ProvideStarredMeViewFactory;
import com.melnevia.di.starred.ProvideStarredPresenterFactory;
import com.melnevia.di.starred.ProvideStarredViewFactory;
import com.melnevia.di.starred.StarredListActionsFactory;
import com.melnevia.di.starred.StarredListItemsPresenterFactory;
import com.melnevia.di.starred.StarredListModule;
import com.melnevia.di.starred.StarredListModule2;
import com.melnevia.di.starred.StarredNewStarsModule;
import com.melnevia.dialog.feedback.FeedbackDialog;
import com.melnevia.dialog.feedback.FeedbackDialogMembersInjector;
import com.melnevia.dialog.feedback.FeedbackPresenterFactory;
import com.melnevia.dialog.feedback.FeedbackViewFactory;
import com.melnevia.fcm.service.FcmServiceMembersInjector;
import com.melnevia.fcm.service.FirebaseMessagingService;
import com.melnevia.network.api.ChatApi;
import com.melnevia.network.api.FeedbackApi;
import com.melnevia.network.api.InstagramAuthApi;
import com.melnevia.network.api.ProfileApi;
import com.melnevia.network.api.SearchApi;
import com.melnevia.network.api.CardSettingsApi;
import com.melnevia.network.api.StarApi;
import com.melnevia.screens.chat.actions.ChatFragmentComponents;
import com.melnevia.screens.chat.phrends.ChatPhrendsContract;
import com.melnevia.screens.chat.phrends.ChatPhrendsFragment;
import com.melnevia.screens.chat.phrends.ChatPhrendsFragmentMembersInjector;
import com.melnevia.screens.chat.phrends.ChatPhrendsRepository;
import com.melnevia.screens.chat.single_chat.SingleChatActivity;
import com.melnevia.screens.chat.single_chat.SingleChatActivityMembersInjector;
import com.melnevia.screens.chat.single_chat.SingleChatFragment;
import com.melnevia.screens.chat.single_chat.SingleChatFragmentMembersInjector;
import com.melnevia.screens.main.MainActivity;
import com.melnevia.screens.main.MainActivityMembersInjector;
import com.melnevia.screens.profile.show.ProfileRepository;
import com.melnevia.screens.profile.show.ShowProfileContract;
import com.melnevia.screens.profile.show.ShowProfileFragment;
import com.melnevia.screens.profile.show.ShowProfilePresenterInjector;
import com.melnevia.screens.profile.social.ui.SocialPhotosRootFragment;
import com.melnevia.screens.profile.social.ui.SocialPhotosRootFragment_MembersInjector;
import com.melnevia.screens.search.view.BaseSearchFragment_MembersInjector;
import com.melnevia.screens.search.view.card.SearchCardFragment;
import com.melnevia.screens.search.view.card.SearchCardFragmentInjector;
import com.melnevia.screens.search.view.grid.SearchGridFragment;
import com.melnevia.screens.search.view.grid.SearchGridFragmentInjector;
import com.melnevia.screens.settings.seeker.SettingsSeekerContract;
import com.melnevia.screens.settings.seeker.SettingsSeekerDataSource;
import com.melnevia.screens.settings.seeker.SettingsSeekerFragment;
import com.melnevia.screens.settings.seeker.SettingsSeekerFragment_MembersInjector;
import com.melnevia.screens.settings.speaker.SettingsSpeakerContract;
import com.melnevia.screens.settings.speaker.SettingsSpeakerFragment;
import com.melnevia.screens.settings.speaker.SettingsSpeakerFragmentMembersInjector;
import com.melnevia.screens.settings.speaker.SettingsSpeakerRepository;
import com.melnevia.screens.starred.newstars.NewStarsContract;
import com.melnevia.screens.starred.newstars.NewStarsFragment;
import com.melnevia.screens.starred.newstars.NewStarsFragment_MembersInjector;
import com.melnevia.screens.starred.newstars.NewStarsRepository;
import com.melnevia.screens.starred.starred_list.BaseStarredListFragment_MembersInjector;
import com.melnevia.screens.starred.starred_list.events.MatchesStore;
import com.melnevia.screens.starred.starred_list.starred_by_me.StarredByMeDataSource;
import com.melnevia.screens.starred.starred_list.starred_by_me.StarredByMeFragment;
import com.melnevia.screens.starred.starred_list.starred_by_me.StarredByMeFragmentMembersInjector;
import com.melnevia.screens.starred.starred_list.starred_by_me.StarredByMePresenter;
import com.melnevia.screens.starred.starred_list.starred_by_me.StarredByMeView;
import com.melnevia.screens.starred.starred_list.starredme.StarredMeDataSource;
import com.melnevia.screens.starred.starred_list.starredme.StarredMeFragment;
import com.melnevia.screens.starred.starred_list.starredme.StarredMeFragment_MembersInjector;
import com.melnevia.screens.starred.starred_list.starredme.StarredMePresenter;
import com.melnevia.screens.starred.starred_list.starredme.StarredMeView;
import com.melnevia.screens.userprofile.ui.UserProfileActivity;
import com.melnevia.screens.userprofile.ui.UserProfileActivityMembersInjector;
import com.melnevia.screens.userprofile.ui.UserProfileFragment;
import com.melnevia.screens.userprofile.ui.UserProfileFragmentMembersInjector;
import com.melnevia.storage.ChatStore;
import com.melnevia.storage.MissedCallStore;
import com.melnevia.storage.ProfileChatStore;
import com.melnevia.storage.ProfileStore;
import com.melnevia.storage.SearchedUserStore;
import com.melnevia.storage2.ChatCache;

import dagger.android.AndroidInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.DispatchingAndroidInjector_Factory;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import java.util.Map;

import javax.inject.Provider;

import retrofit2.Retrofit;

/**
 * Root component implementation that owns the module instances and the provider fields; every
 * nested subcomponent class is a non-static inner class and reaches those shared providers through
 * DaggerAppComponent.this, so none of them can exist without an instance of this class.
 */
public final class DaggerAppComponent implements AppComponent {
  /**
   * Returns a new MainActivitySubcomponentBuilder on every get(); it is registered under
   * MainActivity.class in all four injector maps of this class, so each MainActivity injection
   * builds its own subcomponent and its own twelve fragment builder providers.
   */
  private Provider<MainActivitySubcomponent.Builder> mainActivitySubcomponentBuilderProvider;

  /**
   * Same pattern for UserProfileActivity: each get() yields an unseeded builder, and seedInstance
   * must supply the activity before build(), or the builder requirement check throws.
   */
  private Provider<UserProfileActivitySubcomponent.Builder> userProfileActivitySubcomponentBuilderProvider;

  /**
   * Same pattern for SingleChatActivity; the resulting subcomponent owns only the
   * SingleChatFragment builder provider.
   */
  private Provider<SingleChatActivitySubcomponent.Builder> singleChatActivitySubcomponentBuilderProvider;

  /**
   * Keyed by FirebaseMessagingService.class inside activityInjectorMap(); because
   * serviceDispatchingInjector() is built from that same map, this is the entry a service
   * injection resolves to.
   */
  private Provider<MessagingSubcomponent.Builder> firebaseMessagingServiceSubcomponentBuilderProvider;

  /**
   * Wrapped in DoubleCheck, so the first get() runs RealmFactory's provider and later calls return
   * that same Realm; every Realm-backed store method below reads it from here instead of opening
   * its own.
   */
  private Provider<io.realm.Realm> realmProvider;

  /**
   * Assigned inside the feedbackApiProvider expression in initialize(); this one memoized Retrofit
   * is passed to six API providers and, through DaggerAppComponent.this, to both settings
   * fragments, which derive a CardSettingsApi from it on each request.
   */
  private Provider<Retrofit> retrofitProvider;

  /**
   * Built by SearchApiFactory from the shared Retrofit and memoized; MainActivity receives it as
   * its session manager and the feedback dialog presenter receives the same instance.
   */
  private Provider<FeedbackApi> feedbackApiProvider;

  /**
   * One memoized Gson, read by provideSearchRepository() when it builds the ProfileStore and by
   * the settings speaker repository.
   */
  private Provider<Gson> gsonProvider;

  /**
   * Built by ProfileApiFactory and memoized; every UserProfileRepository factory in this class
   * takes it as its last argument, and ShowProfileModelFactory takes it as well.
   */
  private Provider<SearchApi> searchApiProvider;

  /**
   * Built by UserApiFactory; every starred-list and new-stars data source pairs it with
   * provideStarsRepository().
   */
  private Provider<StarApi> starApiProvider;

  /**
   * Built by ChatServiceFactory; provideChatPresenter() passes it into each ChatPhrendsRepository
   * and the settings seeker data source receives it too.
   */
  private Provider<ChatApi> chatApiProvider;

  /**
   * Built by FeedServiceFactory; showProfileRepository() is its only reader in this class.
   */
  private Provider<ProfileApi> profileApiProvider;

  /**
   * Built by ProfileServiceFactory; only the SocialPhotosRootFragment injection reads it, so every
   * such fragment shares this one instance.
   */
  private Provider<InstagramAuthApi> instagramAuthApiProvider;

  /**
   * The DataModule given to the constructor; each Realm-backed store factory and
   * provideSearchRepository() receive it as their module argument.
   */
  private final DataModule applicationModule;

  /**
   * The Application passed to the builder; application() and build() both reject null, and it
   * reaches the ProfileStore and the settings speaker repository.
   */
  private final Application application;

  /**
   * Module handed to ChatPhrendsFactory whenever provideChatPresenter() builds a
   * ChatPhrendsRepository.
   */
  private final ChatPhrendsModule2 networkModule;

  /**
   * Rebuilt on every call, giving the dispatcher an immutable snapshot of the four builder
   * provider fields; those fields must already be set by initialize(), because ImmutableMap
   * rejects null values and the call would throw.
   */
  private Map<Class<?>, Provider<AndroidInjector.Factory<?>>> activityInjectorMap() {
    // The raw Provider casts let each typed builder provider sit under the common
    // AndroidInjector.Factory value type that DispatchingAndroidInjector expects.
    return ImmutableMap.<Class<?>, Provider<AndroidInjector.Factory<?>>>of(MainActivity.class, (Provider) mainActivitySubcomponentBuilderProvider, UserProfileActivity.class, (Provider) userProfileActivitySubcomponentBuilderProvider, SingleChatActivity.class, (Provider) singleChatActivitySubcomponentBuilderProvider, FirebaseMessagingService.class, (Provider) firebaseMessagingServiceSubcomponentBuilderProvider);
  }

  /**
   * Calls LocalStoreFactory every time with the memoized Realm; this component keeps no
   * MissedCallStore of its own, so MainActivity and the messaging service each get the result of a
   * separate factory call.
   */
  private MissedCallStore providePreferences() {
    return LocalStoreFactory.provideLocalStore(applicationModule, realmProvider.get());
  }

  /**
   * Supplies the SearchedUserStore that the search grid and card UserListSource factories read;
   * like the other Realm-backed methods it goes to its factory on every call.
   */
  private SearchedUserStore provideSessionStore() {
    return SessionFactory.provideSession(applicationModule, realmProvider.get());
  }

  /**
   * Supplies the ChatStore behind every starred-list and new-stars data source, always alongside
   * starApiProvider.get().
   */
  private ChatStore provideStarsRepository() {
    return CacheFactory.provideCache(applicationModule, realmProvider.get());
  }

  /**
   * Supplies the ProfileChatStore that each UserProfileRepository factory receives next to
   * provideSearchRepository() and the search API.
   */
  private ProfileChatStore provideProfileRepository() {
    return PreferencesFactory.providePreferences(applicationModule, realmProvider.get());
  }

  /**
   * Creates the provider fields in one pass: the four subcomponent builder providers are plain
   * anonymous classes that return a new builder per get(), while the infrastructure providers are
   * wrapped in DoubleCheck, which delays the wrapped provider's work until the first get() and
   * then reuses the result.
   */
  private void initialize(final DataModule dataModule, final ApiServiceModule apiServiceModule,
      final GsonModule gsonModule, final ChatPhrendsModule2 chatPhrendsModule2,
      final Application applicationParam) {
    this.mainActivitySubcomponentBuilderProvider = new Provider<MainActivitySubcomponent.Builder>() {
      @Override
      public MainActivitySubcomponent.Builder get() {
        return new MainActivitySubcomponentBuilder();
      }
    };
    this.userProfileActivitySubcomponentBuilderProvider = new Provider<UserProfileActivitySubcomponent.Builder>() {
      @Override
      public UserProfileActivitySubcomponent.Builder get() {
        return new UserProfileActivitySubcomponentBuilder();
      }
    };
    this.singleChatActivitySubcomponentBuilderProvider = new Provider<SingleChatActivitySubcomponent.Builder>() {
      @Override
      public SingleChatActivitySubcomponent.Builder get() {
        return new SingleChatActivitySubcomponentBuilder();
      }
    };
    this.firebaseMessagingServiceSubcomponentBuilderProvider = new Provider<MessagingSubcomponent.Builder>() {
      @Override
      public MessagingSubcomponent.Builder get() {
        return new FirebaseMessagingServiceSubcomponentBuilder();
      }
    };
    // Realm is independent of the network chain; its stores read realmProvider only when called,
    // so its position relative to the API providers does not matter, only that it is set before
    // injection.
    this.realmProvider = DoubleCheck.provider(RealmFactory.create(dataModule));
    // retrofitProvider is assigned inside this argument, so it exists before SearchApiFactory
    // receives it and before the following statements read the field; moving that assignment after
    // them would hand null to those factories.
    this.feedbackApiProvider = DoubleCheck.provider(SearchApiFactory.create(apiServiceModule, retrofitProvider = DoubleCheck.provider(RetrofitFactory.create(apiServiceModule))));
    // Gson depends on nothing else here, so its place in this sequence is free.
    this.gsonProvider = DoubleCheck.provider(GsonFactory.create(gsonModule));
    // The remaining API providers all share the memoized Retrofit, so each service interface is
    // created from the same client, and DoubleCheck makes each one at most once per component.
    this.searchApiProvider = DoubleCheck.provider(ProfileApiFactory.create(apiServiceModule, retrofitProvider));
    this.starApiProvider = DoubleCheck.provider(UserApiFactory.create(apiServiceModule, retrofitProvider));
    this.chatApiProvider = DoubleCheck.provider(ChatServiceFactory.create(apiServiceModule, retrofitProvider));
    this.profileApiProvider = DoubleCheck.provider(FeedServiceFactory.create(apiServiceModule, retrofitProvider));
    this.instagramAuthApiProvider = DoubleCheck.provider(ProfileServiceFactory.create(apiServiceModule, retrofitProvider));
  }

  /**
   * Sets the activity dispatcher, the service dispatcher and the Realm on the application; both
   * dispatchers are built at this moment, so they capture the builder providers initialize() has
   * already set.
   */
  @CanIgnoreReturnValue
  private MelneviaApplication injectApplication(MelneviaApplication instance) {
    MelneviaApplicationMembersInjector.injectActivityInjector(instance, activityDispatchingInjector());
    MelneviaApplicationMembersInjector.injectServiceInjector(instance, serviceDispatchingInjector());
    // Calling get() here opens the Realm during application injection, so the DoubleCheck already
    // holds it before any activity or service asks for a store.
    MelneviaApplicationMembersInjector.injectRealm(instance, realmProvider.get());
    return instance;
  }

  /**
   * Entry point for creating the component: callers must call application(...) before build(),
   * which supplies default modules itself.
   */
  public static AppComponent.Builder builder() {
    return new DaggerAppComponentBuilder();
  }

  /**
   * Returns the ChatCache that provideChatPresenter() puts under each ChatPhrendsRepository;
   * RepositoryFactory is called on every request.
   */
  private ChatCache provideChatRepository() {
    return RepositoryFactory.provideRepository(applicationModule, realmProvider.get());
  }

  /**
   * Builds a ChatPhrendsRepository from networkModule, a new provideChatRepository() result and
   * the memoized chat API; the single chat presenter component and both chat phrends consumers
   * call it separately, so each receives its own factory call's result.
   */
  private ChatPhrendsRepository provideChatPresenter() {
    return ChatPhrendsFactory.provideChatPhrends(networkModule, provideChatRepository(), chatApiProvider.get());
  }

  /**
   * Builds the ProfileStore from the module, the shared Gson and the Application; every user
   * profile repository and the show profile model start from a call to it.
   */
  private ProfileStore provideSearchRepository() {
    return ApiServiceFactory.provideApiService(applicationModule, gsonProvider.get(), application);
  }

  /**
   * Activity dispatcher over activityInjectorMap(); the empty second map registers no string-keyed
   * factories, so only the four class keys can resolve.
   */
  private DispatchingAndroidInjector<Activity> activityDispatchingInjector() {
    return DispatchingAndroidInjector_Factory.newInstance(activityInjectorMap(), ImmutableMap.of());
  }

  /**
   * Built from the same four-entry map as the activity dispatcher, typed for Service; a
   * FirebaseMessagingService injection finds its builder under its class key here.
   */
  private DispatchingAndroidInjector<Service> serviceDispatchingInjector() {
    return DispatchingAndroidInjector_Factory.newInstance(activityInjectorMap(), ImmutableMap.of());
  }

  /**
   * Public injection point called with the application; until it runs, the application holds no
   * dispatchers and no Realm from this component.
   */
  @Override
  public void inject(MelneviaApplication melneviaApplication) {
    injectApplication(melneviaApplication);
  }

  /**
   * Stores the three values that later methods read directly, then lets initialize() create the
   * providers; apiServiceModule and gsonModule are only needed inside those providers, so they are
   * not kept as fields.
   */
  private DaggerAppComponent(DataModule dataModuleParam, ApiServiceModule apiServiceModuleParam,
      GsonModule gsonModuleParam, ChatPhrendsModule2 chatPhrendsModule2Param,
      Application applicationParam) {
    this.applicationModule = dataModuleParam;
    this.application = applicationParam;
    this.networkModule = chatPhrendsModule2Param;
    initialize(dataModuleParam, apiServiceModuleParam, gsonModuleParam, chatPhrendsModule2Param, applicationParam);
  }

  /**
   * Service-level subcomponent; it keeps nothing from the seeded service, and injecting only sets
   * the MissedCallStore repository.
   */
  private final class FirebaseMessagingServiceSubcomponentImpl implements MessagingSubcomponent {
    private FirebaseMessagingServiceSubcomponentImpl(FirebaseMessagingService firebaseMessagingServiceParam) {
    }

    @CanIgnoreReturnValue
    private FirebaseMessagingService injectFirebaseMessagingService(FirebaseMessagingService instance) {
      // providePreferences() runs on each injection, so every service instance gets the result of
      // its own LocalStoreFactory call over the shared Realm.
      FcmServiceMembersInjector.injectRepository(instance, providePreferences());
      return instance;
    }

    @Override
    public void inject(FirebaseMessagingService arg0) {
      injectFirebaseMessagingService(arg0);
    }
  }

  /**
   * Builder the service dispatcher gets for each service injection; seedInstance stores the
   * service and build() passes it to the subcomponent.
   */
  private final class FirebaseMessagingServiceSubcomponentBuilder extends MessagingSubcomponent.Builder {
    private FirebaseMessagingService service;

    @Override
    public MessagingSubcomponent build() {
      // Throws when seedInstance was never called, naming FirebaseMessagingService in the error,
      // so no subcomponent is built without its seed.
      Preconditions.checkBuilderRequirement(service, FirebaseMessagingService.class);
      return new FirebaseMessagingServiceSubcomponentImpl(service);
    }

    @Override
    public void seedInstance(FirebaseMessagingService instance) {
      // A null service is rejected at seeding, before build() can run.
      this.service = Preconditions.checkNotNull(instance);
    }
  }

  /**
   * Per-activity scope for SingleChatActivity: it owns the SingleChatFragment builder provider and
   * gives the activity a fragment dispatcher that also carries the four application-level keys.
   */
  private final class SingleChatActivitySubcomponentImpl implements SingleChatActivitySubcomponent {
    /**
     * Set by initializeSingleChat() from the constructor, so it is non-null before
     * fragmentInjectorMap() can be called.
     */
    private Provider<SingleChatFragmentSubcomponentBuilder> singleChatFragmentSubcomponentBuilderProvider;

    private SingleChatActivitySubcomponentImpl(SingleChatActivity activityParam) {
      initializeSingleChat(activityParam);
    }

    /**
     * A new dispatcher over a newly built map per call; injectSingleChatActivity() calls it once
     * per activity injection.
     */
    private DispatchingAndroidInjector<Fragment> fragmentDispatchingInjector() {
      return DispatchingAndroidInjector_Factory.newInstance(fragmentInjectorMap(), ImmutableMap.of());
    }

    /**
     * Five entries: the four application-level builder providers plus SingleChatFragment; a
     * fragment of any other class has no entry, and the dispatcher fails when asked to inject it.
     */
    private Map<Class<?>, Provider<AndroidInjector.Factory<?>>> fragmentInjectorMap() {
      return ImmutableMap.<Class<?>, Provider<AndroidInjector.Factory<?>>>of(MainActivity.class, (Provider) DaggerAppComponent.this.mainActivitySubcomponentBuilderProvider, UserProfileActivity.class, (Provider) DaggerAppComponent.this.userProfileActivitySubcomponentBuilderProvider, SingleChatActivity.class, (Provider) DaggerAppComponent.this.singleChatActivitySubcomponentBuilderProvider, FirebaseMessagingService.class, (Provider) DaggerAppComponent.this.firebaseMessagingServiceSubcomponentBuilderProvider, SingleChatFragment.class, (Provider) singleChatFragmentSubcomponentBuilderProvider);
    }

    /**
     * Installs the fragment builder provider; each get() returns a new builder, so every
     * SingleChatFragment injection builds its own fragment subcomponent with new modules.
     */
    private void initializeSingleChat(final SingleChatActivity activityParam) {
      this.singleChatFragmentSubcomponentBuilderProvider = new Provider<SingleChatFragmentSubcomponentBuilder>() {
        @Override
        public SingleChatFragmentSubcomponentBuilder get() {
          return new SingleChatFragmentSubcomponentBuilderImpl();
        }
      };
    }

    @CanIgnoreReturnValue
    private SingleChatActivity injectSingleChatActivity(SingleChatActivity instance) {
      // The fragment dispatcher is the only member injected into SingleChatActivity.
      SingleChatActivityMembersInjector.injectFragmentInjector(instance, fragmentDispatchingInjector());
      return instance;
    }

    @Override
    public void inject(SingleChatActivity arg0) {
      injectSingleChatActivity(arg0);
    }

    /**
     * Fragment-level graph for SingleChatFragment; the fragment and both modules are fixed at
     * construction, and each helper method builds its object again whenever it is called.
     */
    private final class SingleChatFragmentSubcomponentImpl implements SingleChatFragmentSubcomponent {
      private final SingleChatFragment fragment;

      private final SingleChatModule singleChatModule;

      private final ChatPresenterModule chatPresenterModule;

      private SingleChatFragmentSubcomponentImpl(SingleChatModule singleChatModuleParam,
          ChatPresenterModule chatPresenterModuleParam, SingleChatFragment fragmentParam) {
        this.fragment = fragmentParam;
        this.singleChatModule = singleChatModuleParam;
        this.chatPresenterModule = chatPresenterModuleParam;
      }

      /**
       * Arguments are evaluated left to right, so the view wrapper around the fragment is built
       * before the repository and its store lookups.
       */
      private SearchResultContract.SearchResultPresenterContract searchResultPresenter() {
        return SingleChatPresenterFactory.providePresenter(singleChatModule, searchResultView(), userProfileRepository());
      }

      /**
       * Pairs the fragment's UserActionView with a ChatPhrendsRepository from the enclosing
       * component, so chat data comes from the shared chat API and the Realm-backed cache.
       */
      private ChatFragmentComponents.ChatPresenterComponent chatPresenterComponent() {
        return ChatPresenterFactory.providePresenter(chatPresenterModule, userActionView(), DaggerAppComponent.this.provideChatPresenter());
      }

      /**
       * Built through SingleChatModule from the ProfileStore, the ProfileChatStore and the
       * memoized search API, the same three inputs every UserProfileRepository here receives.
       */
      private UserProfileRepository userProfileRepository() {
        return ChatRepositoryFactory.provideRepository(singleChatModule, DaggerAppComponent.this.provideSearchRepository(), DaggerAppComponent.this.provideProfileRepository(), DaggerAppComponent.this.searchApiProvider.get());
      }

      /**
       * This and userActionView() wrap the same fragment instance, exposed through two different
       * contracts by two module methods.
       */
      private SearchResultContract.SearchResultViewContract searchResultView() {
        return SingleChatViewFactory.provideView(singleChatModule, fragment);
      }

      private ChatFragmentComponents.UserActionView userActionView() {
        return SingleChatFragmentViewFactory.provideViewContract(singleChatModule, fragment);
      }

      @CanIgnoreReturnValue
      private SingleChatFragment injectSingleChatFragment(SingleChatFragment instance) {
        // Two members are set in order, the search result presenter through injectInjector and
        // then the chat presenter component; each call builds its own view and repository, so the
        // two share no objects created here.
        SingleChatFragmentMembersInjector.injectInjector(instance, searchResultPresenter());
        SingleChatFragmentMembersInjector.injectPresenter(instance, chatPresenterComponent());
        return instance;
      }

      @Override
      public void inject(SingleChatFragment arg0) {
        injectSingleChatFragment(arg0);
      }
    }

    /**
     * Only seedInstance sets a field, so build() always creates both modules itself before
     * requiring the fragment.
     */
    private final class SingleChatFragmentSubcomponentBuilderImpl extends SingleChatFragmentSubcomponentBuilder {
      private SingleChatModule singleChatModule;

      private ChatPresenterModule chatPresenterModule;

      private SingleChatFragment fragment;

      @Override
      public SingleChatFragmentSubcomponent build() {
        // With no setters for the modules, every fragment subcomponent gets new SingleChatModule
        // and ChatPresenterModule instances.
        if (singleChatModule == null) {
          this.singleChatModule = new SingleChatModule();
        }
        if (chatPresenterModule == null) {
          this.chatPresenterModule = new ChatPresenterModule();
        }
        // Checked after the module defaults, so the only way build() fails is an unseeded
        // fragment.
        Preconditions.checkBuilderRequirement(fragment, SingleChatFragment.class);
        return new SingleChatFragmentSubcomponentImpl(singleChatModule, chatPresenterModule, fragment);
      }

      @Override
      public void seedInstance(SingleChatFragment instance) {
        this.fragment = Preconditions.checkNotNull(instance);
      }
    }
  }

  /**
   * Handed out by singleChatActivitySubcomponentBuilderProvider; it carries the seeded activity
   * into the subcomponent constructor, and build() throws when no activity was seeded.
   */
  private final class SingleChatActivitySubcomponentBuilder extends SingleChatActivitySubcomponent.Builder {
    private SingleChatActivity activity;

    @Override
    public SingleChatActivitySubcomponent build() {
      Preconditions.checkBuilderRequirement(activity, SingleChatActivity.class);
      return new SingleChatActivitySubcomponentImpl(activity);
    }

    @Override
    public void seedInstance(SingleChatActivity instance) {
      this.activity = Preconditions.checkNotNull(instance);
    }
  }

  /**
   * Per-activity scope for UserProfileActivity with the same structure as the single chat scope;
   * its extra fragment key is UserProfileFragment, served by the nested builder and subcomponent
   * classes below.
   */
  private final class UserProfileActivitySubcomponentImpl implements UserProfileActivitySubcomponent {
    private Provider<UserProfileFragmentSubcomponentBuilder> userProfileFragmentSubcomponentBuilderProvider;

    private UserProfileActivitySubcomponentImpl(UserProfileActivity activityParam) {
      initializeUserProfile(activityParam);
    }

    private DispatchingAndroidInjector<Fragment> fragmentDispatchingInjector() {
      return DispatchingAndroidInjector_Factory.newInstance(fragmentInjectorMap(), ImmutableMap.of());
    }

    /**
     * Five keys; the UserProfileFragment entry points at this activity's own provider, separate
     * from the one MainActivitySubcomponentImpl keeps for the same class.
     */
    private Map<Class<?>, Provider<AndroidInjector.Factory<?>>> fragmentInjectorMap() {
      return ImmutableMap.<Class<?>, Provider<AndroidInjector.Factory<?>>>of(MainActivity.class, (Provider) DaggerAppComponent.this.mainActivitySubcomponentBuilderProvider, UserProfileActivity.class, (Provider) DaggerAppComponent.this.userProfileActivitySubcomponentBuilderProvider, SingleChatActivity.class, (Provider) DaggerAppComponent.this.singleChatActivitySubcomponentBuilderProvider, FirebaseMessagingService.class, (Provider) DaggerAppComponent.this.firebaseMessagingServiceSubcomponentBuilderProvider, UserProfileFragment.class, (Provider) userProfileFragmentSubcomponentBuilderProvider);
    }

    /**
     * Installs the provider that returns a new UserProfileFragmentSubcomponentBuilderImpl per
     * request.
     */
    private void initializeUserProfile(final UserProfileActivity activityParam) {
      this.userProfileFragmentSubcomponentBuilderProvider = new Provider<UserProfileFragmentSubcomponentBuilder>() {
        @Override
        public UserProfileFragmentSubcomponentBuilder get() {
          return new UserProfileFragmentSubcomponentBuilderImpl();
        }
      };
    }

    @CanIgnoreReturnValue
    private UserProfileActivity injectUserProfileActivity(UserProfileActivity instance) {
      // The fragment dispatcher is the only member injected into UserProfileActivity.
      UserProfileActivityMembersInjector.injectFragmentInjector(instance, fragmentDispatchingInjector());
      return instance;
    }

    @Override
    public void inject(UserProfileActivity arg0) {
      injectUserProfileActivity(arg0);
    }

    /**
     * Builds the user profile presenter for a fragment hosted by UserProfileActivity; its graph
     * matches the identically named class under MainActivitySubcomponentImpl.
     */
    private final class UserProfileFragmentSubcomponentImpl implements UserProfileFragmentSubcomponent {
      private final UserProfileFragment fragment;

      private final ChatPhrendsModule chatPhrendsModule;

      private UserProfileFragmentSubcomponentImpl(ChatPhrendsModule chatPhrendsModuleParam,
          UserProfileFragment fragmentParam) {
        this.fragment = fragmentParam;
        this.chatPhrendsModule = chatPhrendsModuleParam;
      }

      /**
       * The presenter gets the fragment's view contract and a repository built from the
       * ProfileStore, the ProfileChatStore and the search API, in that argument order.
       */
      private UserProfileContract.UserProfilePresenterContract userProfilePresenter() {
        return UserProfilePresenterFactory.providePresenter(chatPhrendsModule, userProfileView(), userProfileRepository());
      }

      private UserProfileRepository userProfileRepository() {
        return PhrendsRepositoryFactory.provideRepository(chatPhrendsModule, DaggerAppComponent.this.provideSearchRepository(), DaggerAppComponent.this.provideProfileRepository(), DaggerAppComponent.this.searchApiProvider.get());
      }

      private UserProfileContract.UserProfileViewContract userProfileView() {
        return UserProfileViewFactory.provideProfileView(chatPhrendsModule, fragment);
      }

      @CanIgnoreReturnValue
      private UserProfileFragment injectUserProfileFragment(UserProfileFragment instance) {
        // Only the presenter is injected; building it runs the view factory and then the
        // repository factory.
        UserProfileFragmentMembersInjector.injectPresenter(instance, userProfilePresenter());
        return instance;
      }

      @Override
      public void inject(UserProfileFragment arg0) {
        injectUserProfileFragment(arg0);
      }
    }

    /**
     * Always creates its own ChatPhrendsModule, since nothing else sets that field, then requires
     * the seeded fragment.
     */
    private final class UserProfileFragmentSubcomponentBuilderImpl extends UserProfileFragmentSubcomponentBuilder {
      private ChatPhrendsModule chatPhrendsModule;

      private UserProfileFragment fragment;

      @Override
      public UserProfileFragmentSubcomponent build() {
        if (chatPhrendsModule == null) {
          this.chatPhrendsModule = new ChatPhrendsModule();
        }
        Preconditions.checkBuilderRequirement(fragment, UserProfileFragment.class);
        return new UserProfileFragmentSubcomponentImpl(chatPhrendsModule, fragment);
      }

      @Override
      public void seedInstance(UserProfileFragment instance) {
        this.fragment = Preconditions.checkNotNull(instance);
      }
    }
  }

  /**
   * Activity-level builder handed out by userProfileActivitySubcomponentBuilderProvider;
   * seedInstance rejects null and build() rejects an unseeded builder.
   */
  private final class UserProfileActivitySubcomponentBuilder extends UserProfileActivitySubcomponent.Builder {
    private UserProfileActivity activity;

    @Override
    public UserProfileActivitySubcomponent build() {
      Preconditions.checkBuilderRequirement(activity, UserProfileActivity.class);
      return new UserProfileActivitySubcomponentImpl(activity);
    }

    @Override
    public void seedInstance(UserProfileActivity instance) {
      this.activity = Preconditions.checkNotNull(instance);
    }
  }

  /**
   * Scope for MainActivity, which hosts twelve fragment and dialog kinds; it keeps one builder
   * provider per kind and exposes them, along with the four application keys, through a
   * sixteen-entry fragment dispatcher map.
   */
  private final class MainActivitySubcomponentImpl implements MainActivitySubcomponent {
    /**
     * All twelve provider fields are set in initializeMain(), which the constructor calls, so they
     * are non-null once the instance exists.
     */
    private Provider<SearchCardFragmentSubcomponentBuilder> searchCardFragmentSubcomponentBuilderProvider;

    private Provider<SearchGridFragmentSubcomponentBuilder> searchGridFragmentSubcomponentBuilderProvider;

    private Provider<NewStarsFragmentSubcomponentBuilder> newStarsFragmentSubcomponentBuilderProvider;

    /**
     * Typed with the StarredList builder interface, yet it returns the StarredByMe builder
     * implementation and is keyed by StarredByMeFragment.class.
     */
    private Provider<StarredListFragmentSubcomponentBuilder> starredByMeFragmentSubcomponentBuilderProvider;

    private Provider<StarredMeFragmentSubcomponentBuilder> starredMeFragmentSubcomponentBuilderProvider;

    private Provider<ChatPhrendsFragmentSubcomponentBuilder> chatPhrendsFragmentSubcomponentBuilderProvider;

    private Provider<ShowProfileFragmentSubcomponentBuilder> showProfileFragmentSubcomponentBuilderProvider;

    private Provider<UserProfileFragmentSubcomponentBuilder> userProfileFragmentSubcomponentBuilderProvider;

    private Provider<SettingsSpeakerFragmentSubcomponentBuilder> settingsSpeakerFragmentSubcomponentBuilderProvider;

    private Provider<SettingsSeekerFragmentSubcomponentBuilder> settingsSeekerFragmentSubcomponentBuilderProvider;

    private Provider<FeedbackDialogSubcomponentBuilder> feedbackDialogSubcomponentBuilderProvider;

    private Provider<SocialPhotosRootFragmentSubcomponentBuilder> socialPhotosRootFragmentSubcomponentBuilderProvider;

    /**
     * A new dispatcher per call; injectMainActivity() calls it once per activity injection.
     */
    private DispatchingAndroidInjector<Fragment> fragmentDispatchingInjector() {
      return DispatchingAndroidInjector_Factory.newInstance(fragmentInjectorMap(), ImmutableMap.of());
    }

    /**
     * Sized for exactly sixteen entries; ImmutableMap's build() throws on a repeated key, so
     * adding a class that is already present fails on the first MainActivity injection.
     */
    private Map<Class<?>, Provider<AndroidInjector.Factory<?>>> fragmentInjectorMap() {
      return ImmutableMap.<Class<?>, Provider<AndroidInjector.Factory<?>>>builderWithExpectedSize(16).put(MainActivity.class, (Provider) DaggerAppComponent.this.mainActivitySubcomponentBuilderProvider).put(UserProfileActivity.class, (Provider) DaggerAppComponent.this.userProfileActivitySubcomponentBuilderProvider).put(SingleChatActivity.class, (Provider) DaggerAppComponent.this.singleChatActivitySubcomponentBuilderProvider).put(FirebaseMessagingService.class, (Provider) DaggerAppComponent.this.firebaseMessagingServiceSubcomponentBuilderProvider).put(SearchCardFragment.class, (Provider) searchCardFragmentSubcomponentBuilderProvider).put(SearchGridFragment.class, (Provider) searchGridFragmentSubcomponentBuilderProvider).put(NewStarsFragment.class, (Provider) newStarsFragmentSubcomponentBuilderProvider).put(StarredByMeFragment.class, (Provider) starredByMeFragmentSubcomponentBuilderProvider).put(StarredMeFragment.class, (Provider) starredMeFragmentSubcomponentBuilderProvider).put(ChatPhrendsFragment.class, (Provider) chatPhrendsFragmentSubcomponentBuilderProvider).put(ShowProfileFragment.class, (Provider) showProfileFragmentSubcomponentBuilderProvider).put(UserProfileFragment.class, (Provider) userProfileFragmentSubcomponentBuilderProvider).put(SettingsSpeakerFragment.class, (Provider) settingsSpeakerFragmentSubcomponentBuilderProvider).put(SettingsSeekerFragment.class, (Provider) settingsSeekerFragmentSubcomponentBuilderProvider).put(FeedbackDialog.class, (Provider) feedbackDialogSubcomponentBuilderProvider).put(SocialPhotosRootFragment.class, (Provider) socialPhotosRootFragmentSubcomponentBuilderProvider).build();
    }

    /**
     * Creates the twelve builder providers; each get() returns a new builder, so every fragment or
     * dialog injection makes its own fragment-level subcomponent with new modules.
     */
    private void initializeMain(final MainActivity activityParam) {
      this.searchCardFragmentSubcomponentBuilderProvider = new Provider<SearchCardFragmentSubcomponentBuilder>() {
        @Override
        public SearchCardFragmentSubcomponentBuilder get() {
          return new SearchCardFragmentSubcomponentBuilderImpl();
        }
      };
      this.searchGridFragmentSubcomponentBuilderProvider = new Provider<SearchGridFragmentSubcomponentBuilder>() {
        @Override
        public SearchGridFragmentSubcomponentBuilder get() {
          return new SearchGridFragmentSubcomponentBuilderImpl();
        }
      };
      this.newStarsFragmentSubcomponentBuilderProvider = new Provider<NewStarsFragmentSubcomponentBuilder>() {
        @Override
        public NewStarsFragmentSubcomponentBuilder get() {
          return new NewStarsFragmentSubcomponentBuilderImpl();
        }
      };
      this.starredByMeFragmentSubcomponentBuilderProvider = new Provider<StarredListFragmentSubcomponentBuilder>() {
        @Override
        public StarredListFragmentSubcomponentBuilder get() {
          return new StarredByMeFragmentSubcomponentBuilderImpl();
        }
      };
      this.starredMeFragmentSubcomponentBuilderProvider = new Provider<StarredMeFragmentSubcomponentBuilder>() {
        @Override
        public StarredMeFragmentSubcomponentBuilder get() {
          return new StarredMeFragmentSubcomponentBuilderImpl();
        }
      };
      this.chatPhrendsFragmentSubcomponentBuilderProvider = new Provider<ChatPhrendsFragmentSubcomponentBuilder>() {
        @Override
        public ChatPhrendsFragmentSubcomponentBuilder get() {
          return new ChatPhrendsFragmentSubcomponentBuilderImpl();
        }
      };
      this.showProfileFragmentSubcomponentBuilderProvider = new Provider<ShowProfileFragmentSubcomponentBuilder>() {
        @Override
        public ShowProfileFragmentSubcomponentBuilder get() {
          return new ShowProfileFragmentSubcomponentBuilderImpl();
        }
      };
      this.userProfileFragmentSubcomponentBuilderProvider = new Provider<UserProfileFragmentSubcomponentBuilder>() {
        @Override
        public UserProfileFragmentSubcomponentBuilder get() {
          return new UserProfileFragmentSubcomponentBuilderImpl();
        }
      };
      this.settingsSpeakerFragmentSubcomponentBuilderProvider = new Provider<SettingsSpeakerFragmentSubcomponentBuilder>() {
        @Override
        public SettingsSpeakerFragmentSubcomponentBuilder get() {
          return new SettingsSpeakerFragmentSubcomponentBuilderImpl();
        }
      };
      this.settingsSeekerFragmentSubcomponentBuilderProvider = new Provider<SettingsSeekerFragmentSubcomponentBuilder>() {
        @Override
        public SettingsSeekerFragmentSubcomponentBuilder get() {
          return new SettingsSeekerFragmentSubcomponentBuilderImpl();
        }
      };
      this.feedbackDialogSubcomponentBuilderProvider = new Provider<FeedbackDialogSubcomponentBuilder>() {
        @Override
        public FeedbackDialogSubcomponentBuilder get() {
          return new FeedbackDialogSubcomponentBuilderImpl();
        }
      };
      this.socialPhotosRootFragmentSubcomponentBuilderProvider = new Provider<SocialPhotosRootFragmentSubcomponentBuilder>() {
        @Override
        public SocialPhotosRootFragmentSubcomponentBuilder get() {
          return new SocialPhotosRootFragmentSubcomponentBuilderImpl();
        }
      };
    }

    @CanIgnoreReturnValue
    private MainActivity injectMainActivity(MainActivity instance) {
      // Three members are set: the fragment dispatcher, the MissedCallStore from
      // providePreferences(), and the memoized feedbackApiProvider instance as the session
      // manager.
      MainActivityMembersInjector.injectAndroidInjector(instance, fragmentDispatchingInjector());
      MainActivityMembersInjector.injectRepository(instance, DaggerAppComponent.this.providePreferences());
      MainActivityMembersInjector.injectSessionManager(instance, DaggerAppComponent.this.feedbackApiProvider.get());
      return instance;
    }

    @Override
    public void inject(MainActivity arg0) {
      injectMainActivity(arg0);
    }

    /**
     * The fragment providers must exist before any map is built from them, so they are created
     * here during construction.
     */
    private MainActivitySubcomponentImpl(MainActivity activityParam) {
      initializeMain(activityParam);
    }

    /**
     * Minimal fragment scope with no module and no stored fragment; injection only sets the social
     * repository from instagramAuthApiProvider, so every SocialPhotosRootFragment shares that one
     * memoized instance.
     */
    private final class SocialPhotosRootFragmentSubcomponentImpl implements SocialPhotosRootFragmentSubcomponent {
      @CanIgnoreReturnValue
      private SocialPhotosRootFragment injectSocialPhotosRootFragment(SocialPhotosRootFragment instance) {
        SocialPhotosRootFragment_MembersInjector.injectSocialRepository(instance, DaggerAppComponent.this.instagramAuthApiProvider.get());
        return instance;
      }

      @Override
      public void inject(SocialPhotosRootFragment arg0) {
        injectSocialPhotosRootFragment(arg0);
      }

      private SocialPhotosRootFragmentSubcomponentImpl(SocialPhotosRootFragment fragmentParam) {
      }
    }

    /**
     * build() still requires a seeded fragment, although the subcomponent constructor does not
     * keep it.
     */
    private final class SocialPhotosRootFragmentSubcomponentBuilderImpl extends SocialPhotosRootFragmentSubcomponentBuilder {
      private SocialPhotosRootFragment fragment;

      @Override
      public SocialPhotosRootFragmentSubcomponent build() {
        Preconditions.checkBuilderRequirement(fragment, SocialPhotosRootFragment.class);
        return new SocialPhotosRootFragmentSubcomponentImpl(fragment);
      }

      @Override
      public void seedInstance(SocialPhotosRootFragment instance) {
        this.fragment = Preconditions.checkNotNull(instance);
      }
    }

    /**
     * Scope for FeedbackDialog; presenter and view are typed as Object here and handed on
     * unchanged to the factories and the members injector.
     */
    private final class FeedbackDialogSubcomponentImpl implements FeedbackDialogSubcomponent {
      private final FeedbackDialog dialog;

      private final com.melnevia.dialog.feedback.FeedbackDialogModule feedbackDialogModule;

      private Object presenter() {
        // view() is evaluated before the API lookup, so the dialog's view exists first; the API
        // instance is the same one MainActivity receives as its session manager.
        return FeedbackPresenterFactory.proxyProvidePresenter(feedbackDialogModule, view(), DaggerAppComponent.this.feedbackApiProvider.get());
      }

      private Object view() {
        return FeedbackViewFactory.proxyProvideView(feedbackDialogModule, dialog);
      }

      @CanIgnoreReturnValue
      private FeedbackDialog injectFeedbackDialog(FeedbackDialog instance) {
        FeedbackDialogMembersInjector.injectPresenter(instance, presenter());
        return instance;
      }

      @Override
      public void inject(FeedbackDialog arg0) {
        injectFeedbackDialog(arg0);
      }

      private FeedbackDialogSubcomponentImpl(
          com.melnevia.dialog.feedback.FeedbackDialogModule feedbackDialogModuleParam,
          FeedbackDialog dialogParam) {
        this.dialog = dialogParam;
        this.feedbackDialogModule = feedbackDialogModuleParam;
      }
    }

    /**
     * Creates the FeedbackDialogModule by its fully qualified name when unset, then requires the
     * seeded dialog.
     */
    private final class FeedbackDialogSubcomponentBuilderImpl extends FeedbackDialogSubcomponentBuilder {
      private com.melnevia.dialog.feedback.FeedbackDialogModule feedbackDialogModule;

      private FeedbackDialog dialog;

      @Override
      public FeedbackDialogSubcomponent build() {
        if (feedbackDialogModule == null) {
          this.feedbackDialogModule = new com.melnevia.dialog.feedback.FeedbackDialogModule();
        }
        Preconditions.checkBuilderRequirement(dialog, FeedbackDialog.class);
        return new FeedbackDialogSubcomponentImpl(feedbackDialogModule, dialog);
      }

      @Override
      public void seedInstance(FeedbackDialog instance) {
        this.dialog = Preconditions.checkNotNull(instance);
      }
    }

    /**
     * Fragment scope for the settings seeker: its presenter combines the fragment's view with a
     * data source built from a CardSettingsApi and the shared chat API.
     */
    private final class SettingsSeekerFragmentSubcomponentImpl implements SettingsSeekerFragmentSubcomponent {
      private final SettingsSeekerFragment fragment;

      private final SettingsSeekerModule settingsSeekerModule;

      /**
       * Builds the view and the data source on every call. The data source pulls a new CardSettingsApi
       * and the shared chat API.
       */
      private SettingsSeekerContract.SettingsSeekerPresenter seekerPresenter() {
        return SettingsSeekerActionsFactory.proxyProvideSeekerActions(settingsSeekerModule, seekerView(), seekerActions());
      }

      private SettingsSeekerDataSource seekerActions() {
        // SettingsSeekerPresenterFactory yields the data source here, not the presenter; follow
        // the return types when tracing this graph.
        return SettingsSeekerPresenterFactory.proxyProvideSeekerPresenter(settingsSeekerModule, seekerService(), DaggerAppComponent.this.chatApiProvider.get());
      }

      /**
       * Unlike the application-level APIs, this CardSettingsApi is not memoized. Each call asks the
       * module again, using the shared Retrofit.
       */
      private CardSettingsApi seekerService() {
        return SettingsSeekerServiceFactory.proxyProvideSettingsApi(settingsSeekerModule, DaggerAppComponent.this.retrofitProvider.get());
      }

      private SettingsSeekerContract.SettingsSeekerView seekerView() {
        return SettingsSeekerViewFactory.proxyProvideSeekerView(settingsSeekerModule, fragment);
      }

      @CanIgnoreReturnValue
      private SettingsSeekerFragment injectSettingsSeekerFragment(SettingsSeekerFragment instance) {
        // The presenter is the only member; injecting the same fragment again would build a new
        // presenter, data source and CardSettingsApi.
        SettingsSeekerFragment_MembersInjector.injectPresenter(instance, seekerPresenter());
        return instance;
      }

      @Override
      public void inject(SettingsSeekerFragment arg0) {
        injectSettingsSeekerFragment(arg0);
      }

      private SettingsSeekerFragmentSubcomponentImpl(
          SettingsSeekerModule settingsSeekerModuleParam, SettingsSeekerFragment fragmentParam) {
        this.fragment = fragmentParam;
        this.settingsSeekerModule = settingsSeekerModuleParam;
      }
    }

    /**
     * Always creates its own SettingsSeekerModule, since nothing else sets that field, then
     * requires the seeded fragment.
     */
    private final class SettingsSeekerFragmentSubcomponentBuilderImpl extends SettingsSeekerFragmentSubcomponentBuilder {
      private SettingsSeekerModule settingsSeekerModule;

      private SettingsSeekerFragment fragment;

      @Override
      public SettingsSeekerFragmentSubcomponent build() {
        if (settingsSeekerModule == null) {
          this.settingsSeekerModule = new SettingsSeekerModule();
        }
        Preconditions.checkBuilderRequirement(fragment, SettingsSeekerFragment.class);
        return new SettingsSeekerFragmentSubcomponentImpl(settingsSeekerModule, fragment);
      }

      @Override
      public void seedInstance(SettingsSeekerFragment instance) {
        this.fragment = Preconditions.checkNotNull(instance);
      }
    }

    /**
     * Settings speaker scope: the presenter wraps the fragment's view and a repository built from
     * a CardSettingsApi, the shared Gson and the Application.
     */
    private final class SettingsSpeakerFragmentSubcomponentImpl implements SettingsSpeakerFragmentSubcomponent {
      private final SettingsSpeakerFragment fragment;

      private final SettingsSpeakerModule settingsSpeakerModule;

      private SettingsSpeakerContract.Presenter speakerPresenter() {
        // Arguments evaluate left to right, so speakerView() runs before the repository and its
        // Retrofit lookup.
        return SettingsSpeakerActionsFactory.proxyProvideSpeakerActions(settingsSpeakerModule, speakerView(), speakerRepository());
      }

      /**
       * Not memoized: each call derives a new CardSettingsApi from the shared Retrofit.
       */
      private CardSettingsApi speakerService() {
        return SettingsSpeakerServiceFactory.proxyProvideSettingsApi(settingsSpeakerModule, DaggerAppComponent.this.retrofitProvider.get());
      }

      private SettingsSpeakerRepository speakerRepository() {
        // SettingsSpeakerPresenterFactory yields the repository that speakerPresenter() consumes,
        // taking the Application held by the enclosing component.
        return SettingsSpeakerPresenterFactory.proxyProvideSpeakerPresenter(settingsSpeakerModule, speakerService(), DaggerAppComponent.this.gsonProvider.get(), DaggerAppComponent.this.application);
      }

      private SettingsSpeakerContract.View speakerView() {
        return SettingsSpeakerViewFactory.proxyProvideSpeakerView(settingsSpeakerModule, fragment);
      }

      @CanIgnoreReturnValue
      private SettingsSpeakerFragment injectSettingsSpeakerFragment(SettingsSpeakerFragment instance) {
        // The presenter is the only member injected into the speaker fragment.
        SettingsSpeakerFragmentMembersInjector.injectPresenter(instance, speakerPresenter());
        return instance;
      }

      @Override
      public void inject(SettingsSpeakerFragment arg0) {
        injectSettingsSpeakerFragment(arg0);
      }

      private SettingsSpeakerFragmentSubcomponentImpl(
          SettingsSpeakerModule settingsSpeakerModuleParam, SettingsSpeakerFragment fragmentParam) {
        this.fragment = fragmentParam;
        this.settingsSpeakerModule = settingsSpeakerModuleParam;
      }
    }

    /**
     * Always creates its own SettingsSpeakerModule, since nothing else sets that field, then
     * requires the seeded fragment.
     */
    private final class SettingsSpeakerFragmentSubcomponentBuilderImpl extends SettingsSpeakerFragmentSubcomponentBuilder {
      private SettingsSpeakerModule settingsSpeakerModule;

      private SettingsSpeakerFragment fragment;

      @Override
      public SettingsSpeakerFragmentSubcomponent build() {
        if (settingsSpeakerModule == null) {
          this.settingsSpeakerModule = new SettingsSpeakerModule();
        }
        Preconditions.checkBuilderRequirement(fragment, SettingsSpeakerFragment.class);
        return new SettingsSpeakerFragmentSubcomponentImpl(settingsSpeakerModule, fragment);
      }

      @Override
      public void seedInstance(SettingsSpeakerFragment instance) {
        this.fragment = Preconditions.checkNotNull(instance);
      }
    }

    /**
     * MainActivity's own UserProfileFragment scope; a separate class from the one under
     * UserProfileActivitySubcomponentImpl, so each activity's map points at a builder it owns.
     */
    private final class UserProfileFragmentSubcomponentImpl implements UserProfileFragmentSubcomponent {
      private final UserProfileFragment fragment;

      private final ChatPhrendsModule chatPhrendsModule;

      private UserProfileContract.UserProfilePresenterContract userProfilePresenter() {
        return UserProfilePresenterFactory.providePresenter(chatPhrendsModule, userProfileView(), userProfileRepository());
      }

      private UserProfileRepository userProfileRepository() {
        return PhrendsRepositoryFactory.provideRepository(chatPhrendsModule, DaggerAppComponent.this.provideSearchRepository(), DaggerAppComponent.this.provideProfileRepository(), DaggerAppComponent.this.searchApiProvider.get());
      }

      private UserProfileContract.UserProfileViewContract userProfileView() {
        return UserProfileViewFactory.provideProfileView(chatPhrendsModule, fragment);
      }

      @CanIgnoreReturnValue
      private UserProfileFragment injectUserProfileFragment(UserProfileFragment instance) {
        // Only the presenter is injected; building it runs the view factory and then the
        // repository factory.
        UserProfileFragmentMembersInjector.injectPresenter(instance, userProfilePresenter());
        return instance;
      }

      @Override
      public void inject(UserProfileFragment arg0) {
        injectUserProfileFragment(arg0);
      }

      private UserProfileFragmentSubcomponentImpl(ChatPhrendsModule chatPhrendsModuleParam,
          UserProfileFragment fragmentParam) {
        this.fragment = fragmentParam;
        this.chatPhrendsModule = chatPhrendsModuleParam;
      }
    }

    /**
     * Always creates its own ChatPhrendsModule, then requires the seeded fragment.
     */
    private final class UserProfileFragmentSubcomponentBuilderImpl extends UserProfileFragmentSubcomponentBuilder {
      private ChatPhrendsModule chatPhrendsModule;

      private UserProfileFragment fragment;

      @Override
      public UserProfileFragmentSubcomponent build() {
        if (chatPhrendsModule == null) {
          this.chatPhrendsModule = new ChatPhrendsModule();
        }
        Preconditions.checkBuilderRequirement(fragment, UserProfileFragment.class);
        return new UserProfileFragmentSubcomponentImpl(chatPhrendsModule, fragment);
      }

      @Override
      public void seedInstance(UserProfileFragment instance) {
        this.fragment = Preconditions.checkNotNull(instance);
      }
    }

    /**
     * Show profile scope: the presenter joins the fragment's view with a ProfileRepository built
     * from the ProfileStore, the search API and the profile API.
     */
    private final class ShowProfileFragmentSubcomponentImpl implements ShowProfileFragmentSubcomponent {
      private final ShowProfileFragment fragment;

      private final ShowProfileModule showProfileModule;

      private ShowProfileContract.ShowProfilePresenter showProfilePresenter() {
        return ShowProfilePresenterFactory.provideShowProfilePresenter(showProfileModule, showProfileView(), showProfileRepository());
      }

      private ProfileRepository showProfileRepository() {
        // The only place in this component that reads profileApiProvider.
        return ShowProfileModelFactory.provideShowProfileModel(showProfileModule, DaggerAppComponent.this.provideSearchRepository(), DaggerAppComponent.this.searchApiProvider.get(), DaggerAppComponent.this.profileApiProvider.get());
      }

      private ShowProfileContract.ShowProfileView showProfileView() {
        return ShowProfileViewFactory.bindShowProfileView(showProfileModule, fragment);
      }

      @CanIgnoreReturnValue
      private ShowProfileFragment injectShowProfileFragment(ShowProfileFragment instance) {
        // ShowProfilePresenterInjector sets the presenter, the single injected member.
        ShowProfilePresenterInjector.injectPresenter(instance, showProfilePresenter());
        return instance;
      }

      @Override
      public void inject(ShowProfileFragment arg0) {
        injectShowProfileFragment(arg0);
      }

      private ShowProfileFragmentSubcomponentImpl(ShowProfileModule showProfileModuleParam,
          ShowProfileFragment fragmentParam) {
        this.fragment = fragmentParam;
        this.showProfileModule = showProfileModuleParam;
      }
    }

    /**
     * Always creates its own ShowProfileModule, then requires the seeded fragment.
     */
    private final class ShowProfileFragmentSubcomponentBuilderImpl extends ShowProfileFragmentSubcomponentBuilder {
      private ShowProfileModule showProfileModule;

      private ShowProfileFragment fragment;

      @Override
      public ShowProfileFragmentSubcomponent build() {
        if (showProfileModule == null) {
          this.showProfileModule = new ShowProfileModule();
        }
        Preconditions.checkBuilderRequirement(fragment, ShowProfileFragment.class);
        return new ShowProfileFragmentSubcomponentImpl(showProfileModule, fragment);
      }

      @Override
      public void seedInstance(ShowProfileFragment instance) {
        this.fragment = Preconditions.checkNotNull(instance);
      }
    }

    /**
     * Chat phrends scope, the largest fragment graph here: three modules feed three members, a
     * phrends presenter, a search result router and a chat feature handler, each backed by its own
     * repository calls.
     */
    private final class ChatPhrendsFragmentSubcomponentImpl implements ChatPhrendsFragmentSubcomponent {
      private final ChatPhrendsFragment fragment;

      private final ChatPhrendsPresenterModule chatPhrendsPresenterModule;

      private final ChatPhrendsModule chatPhrendsModule;

      private final ChatPresenterModule chatPresenterModule;

      private ChatPhrendsContract.Presenter chatPhrendsPresenter() {
        // Calls provideChatPresenter() itself; chatPresenterComponent() calls it again, so the
        // presenter and the feature handler receive results of separate factory calls.
        return ChatPhrendsBindingFactory.providePhrendsPresenter(chatPhrendsPresenterModule, chatPhrendsView(), DaggerAppComponent.this.provideChatPresenter());
      }

      private SearchResultContract.SearchResultPresenterContract searchResultPresenter() {
        // Uses ChatPhrendsModule, while chatPhrendsView() and userActionView() go through
        // ChatPhrendsPresenterModule; swapping them changes which module's method builds each
        // object.
        return ChatPhrendsPresenterProviderFactory.providePresenter(chatPhrendsModule, searchResultView(), userProfileRepository());
      }

      private ChatFragmentComponents.ChatPresenterComponent chatPresenterComponent() {
        return ChatPresenterFactory.providePresenter(chatPresenterModule, userActionView(), DaggerAppComponent.this.provideChatPresenter());
      }

      private UserProfileRepository userProfileRepository() {
        return PhrendsRepositoryFactory.provideRepository(chatPhrendsModule, DaggerAppComponent.this.provideSearchRepository(), DaggerAppComponent.this.provideProfileRepository(), DaggerAppComponent.this.searchApiProvider.get());
      }

      private ChatPhrendsContract.View chatPhrendsView() {
        return ChatPhrendsFragmentViewFactory.providePhrendsView(chatPhrendsPresenterModule, fragment);
      }

      private SearchResultContract.SearchResultViewContract searchResultView() {
        return ChatPhrendsViewFactory.provideView(chatPhrendsModule, fragment);
      }

      private ChatFragmentComponents.UserActionView userActionView() {
        return ChatPhrendsViewProviderFactory.provideChatView(chatPhrendsPresenterModule, fragment);
      }

      @CanIgnoreReturnValue
      private ChatPhrendsFragment injectChatPhrendsFragment(ChatPhrendsFragment instance) {
        // Injection order is presenter, router, feature handler; each call builds its own view
        // wrapper around the same fragment.
        ChatPhrendsFragmentMembersInjector.injectPresenter(instance, chatPhrendsPresenter());
        ChatPhrendsFragmentMembersInjector.injectRouter(instance, searchResultPresenter());
        ChatPhrendsFragmentMembersInjector.injectFeatureHandler(instance, chatPresenterComponent());
        return instance;
      }

      @Override
      public void inject(ChatPhrendsFragment arg0) {
        injectChatPhrendsFragment(arg0);
      }

      private ChatPhrendsFragmentSubcomponentImpl(
          ChatPhrendsPresenterModule chatPhrendsPresenterModuleParam,
          ChatPhrendsModule chatPhrendsModuleParam, ChatPresenterModule chatPresenterModuleParam,
          ChatPhrendsFragment fragmentParam) {
        this.fragment = fragmentParam;
        this.chatPhrendsPresenterModule = chatPhrendsPresenterModuleParam;
        this.chatPhrendsModule = chatPhrendsModuleParam;
        this.chatPresenterModule = chatPresenterModuleParam;
      }
    }

    /**
     * Only seedInstance sets a field, so build() fills in all three modules and every fragment
     * gets new ones.
     */
    private final class ChatPhrendsFragmentSubcomponentBuilderImpl extends ChatPhrendsFragmentSubcomponentBuilder {
      private ChatPhrendsPresenterModule chatPhrendsPresenterModule;

      private ChatPhrendsModule chatPhrendsModule;

      private ChatPresenterModule chatPresenterModule;

      private ChatPhrendsFragment fragment;

      @Override
      public ChatPhrendsFragmentSubcomponent build() {
        if (chatPhrendsPresenterModule == null) {
          this.chatPhrendsPresenterModule = new ChatPhrendsPresenterModule();
        }
        if (chatPhrendsModule == null) {
          this.chatPhrendsModule = new ChatPhrendsModule();
        }
        if (chatPresenterModule == null) {
          this.chatPresenterModule = new ChatPresenterModule();
        }
        Preconditions.checkBuilderRequirement(fragment, ChatPhrendsFragment.class);
        return new ChatPhrendsFragmentSubcomponentImpl(chatPhrendsPresenterModule, chatPhrendsModule, chatPresenterModule, fragment);
      }

      @Override
      public void seedInstance(ChatPhrendsFragment instance) {
        this.fragment = Preconditions.checkNotNull(instance);
      }
    }

    /**
     * Starred-me scope with one module: a controller built from the view, a data source and a
     * MatchesStore, plus a navigator row built from a host view and a user profile repository.
     */
    private final class StarredMeFragmentSubcomponentImpl implements StarredMeFragmentSubcomponent {
      private final StarredMeFragment fragment;

      private final StarredListModule2 starredListModule2;

      private MatchesStore starredItems() {
        // The MatchesStore comes from the stars cache and star API; starredMePresenter() asks for
        // the same two inputs again, so the store and the data source come from separate cache
        // factory calls.
        return ProvideStarredItemsFactory.provideStarredItems(starredListModule2, DaggerAppComponent.this.provideStarsRepository(), DaggerAppComponent.this.starApiProvider.get());
      }

      private SearchResultContract.SearchResultPresenterContract starredMeRow() {
        return ProvideStarredMeRowFactory.provideStarredMeRow(starredListModule2, starredMeHost(), starredMeDataSource());
      }

      private StarredMeDataSource starredMePresenter() {
        return ProvideStarredMePresenterFactory.provideStarredMePresenter(starredListModule2, DaggerAppComponent.this.provideStarsRepository(), DaggerAppComponent.this.starApiProvider.get());
      }

      private StarredMePresenter starredMeController() {
        // Inputs are built in order view, data source, matches store, each tracing back to
        // provideStarsRepository() on its own.
        return ProvideStarredMeControllerFactory.provideStarredMeController(starredListModule2, starredMeView(), starredMePresenter(), starredItems());
      }

      private StarredMeView starredMeView() {
        return ProvideStarredMeViewFactory.provideStarredMeFragmentHost(starredListModule2, fragment);
      }

      private UserProfileRepository starredMeDataSource() {
        return ProvideStarredMeDataSourceFactory.provideStarredMeDataSource(starredListModule2, DaggerAppComponent.this.provideSearchRepository(), DaggerAppComponent.this.provideProfileRepository(), DaggerAppComponent.this.searchApiProvider.get());
      }

      private SearchResultContract.SearchResultViewContract starredMeHost() {
        return ProvideStarredMeHostFactory.provideStarredMeHost(starredListModule2, fragment);
      }

      @CanIgnoreReturnValue
      private StarredMeFragment injectStarredMeFragment(StarredMeFragment instance) {
        // The navigator is set first through the base list injector, then the fragment's own
        // presenter; the two graphs share no objects created here.
        BaseStarredListFragment_MembersInjector.injectNavigator(instance, starredMeRow());
        StarredMeFragment_MembersInjector.injectPresenter(instance, starredMeController());
        return instance;
      }

      @Override
      public void inject(StarredMeFragment arg0) {
        injectStarredMeFragment(arg0);
      }

      private StarredMeFragmentSubcomponentImpl(StarredListModule2 starredListModule2Param,
          StarredMeFragment fragmentParam) {
        this.fragment = fragmentParam;
        this.starredListModule2 = starredListModule2Param;
      }
    }

    /**
     * Always creates its own StarredListModule2, then requires the seeded fragment.
     */
    private final class StarredMeFragmentSubcomponentBuilderImpl extends StarredMeFragmentSubcomponentBuilder {
      private StarredListModule2 starredListModule2;

      private StarredMeFragment fragment;

      @Override
      public StarredMeFragmentSubcomponent build() {
        if (starredListModule2 == null) {
          this.starredListModule2 = new StarredListModule2();
        }
        Preconditions.checkBuilderRequirement(fragment, StarredMeFragment.class);
        return new StarredMeFragmentSubcomponentImpl(starredListModule2, fragment);
      }

      @Override
      public void seedInstance(StarredMeFragment instance) {
        this.fragment = Preconditions.checkNotNull(instance);
      }
    }

    /**
     * Starred-by-me scope; it implements the StarredList subcomponent type but targets
     * StarredByMeFragment, and mirrors the starred-me graph using StarredListModule.
     */
    private final class StarredByMeFragmentSubcomponentImpl implements StarredListFragmentSubcomponent {
      private final StarredByMeFragment fragment;

      private final StarredListModule starredListModule;

      private MatchesStore starredListActions() {
        return StarredListActionsFactory.proxyProvideStarredListActions(starredListModule, DaggerAppComponent.this.provideStarsRepository(), DaggerAppComponent.this.starApiProvider.get());
      }

      private SearchResultContract.SearchResultPresenterContract starredListItemsPresenter() {
        return StarredListItemsPresenterFactory.proxyProvideStarredListItemsPresenter(starredListModule, starredListHost(), starredListItemsRepository());
      }

      private StarredByMeDataSource starredByMeDataSource() {
        return ProvideStarredPresenterFactory.provideStarredPresenter(starredListModule, DaggerAppComponent.this.provideStarsRepository(), DaggerAppComponent.this.starApiProvider.get());
      }

      private StarredByMePresenter starredByMePresenter() {
        // The presenter combines view, data source and list actions; the last two each call
        // provideStarsRepository() and the star API separately.
        return ProvideStarredListFactory.provideStarredList(starredListModule, starredByMeView(), starredByMeDataSource(), starredListActions());
      }

      private StarredByMeView starredByMeView() {
        return ProvideStarredViewFactory.provideStarredView(starredListModule, fragment);
      }

      private UserProfileRepository starredListItemsRepository() {
        // ProvideStarredMeDataFactory supplies this fragment's navigator repository from the same
        // three inputs as the other user profile repositories.
        return ProvideStarredMeDataFactory.provideStarredMeData(starredListModule, DaggerAppComponent.this.provideSearchRepository(), DaggerAppComponent.this.provideProfileRepository(), DaggerAppComponent.this.searchApiProvider.get());
      }

      private SearchResultContract.SearchResultViewContract starredListHost() {
        return ProvideStarredListHostFactory.provideStarredListHost(starredListModule, fragment);
      }

      @CanIgnoreReturnValue
      private StarredByMeFragment injectStarredByMeFragment(StarredByMeFragment instance) {
        // Same order as the starred-me scope: base navigator first, then the fragment's presenter.
        BaseStarredListFragment_MembersInjector.injectNavigator(instance, starredListItemsPresenter());
        StarredByMeFragmentMembersInjector.injectPresenter(instance, starredByMePresenter());
        return instance;
      }

      @Override
      public void inject(StarredByMeFragment arg0) {
        injectStarredByMeFragment(arg0);
      }

      private StarredByMeFragmentSubcomponentImpl(StarredListModule starredListModuleParam,
          StarredByMeFragment fragmentParam) {
        this.fragment = fragmentParam;
        this.starredListModule = starredListModuleParam;
      }
    }

    /**
     * Always creates its own StarredListModule, then requires the seeded StarredByMeFragment.
     */
    private final class StarredByMeFragmentSubcomponentBuilderImpl extends StarredListFragmentSubcomponentBuilder {
      private StarredListModule starredListModule;

      private StarredByMeFragment fragment;

      @Override
      public StarredListFragmentSubcomponent build() {
        if (starredListModule == null) {
          this.starredListModule = new StarredListModule();
        }
        Preconditions.checkBuilderRequirement(fragment, StarredByMeFragment.class);
        return new StarredByMeFragmentSubcomponentImpl(starredListModule, fragment);
      }

      @Override
      public void seedInstance(StarredByMeFragment instance) {
        this.fragment = Preconditions.checkNotNull(instance);
      }
    }

    /**
     * New stars scope: a presenter built from the view and a NewStarsRepository, and an items
     * presenter built from a second view wrapper and a user profile repository.
     */
    private final class NewStarsFragmentSubcomponentImpl implements NewStarsFragmentSubcomponent {
      private final NewStarsFragment fragment;

      private final StarredNewStarsModule starredNewStarsModule;

      private NewStarsRepository newStarsPresenter() {
        // NewStarsPresenterFactory returns the NewStarsRepository, built from the stars cache and
        // the star API.
        return NewStarsPresenterFactory.proxyProvideNewStarsPresenter(starredNewStarsModule, DaggerAppComponent.this.provideStarsRepository(), DaggerAppComponent.this.starApiProvider.get());
      }

      private NewStarsContract.Presenter newStarsActions() {
        return NewStarsActionsFactory.proxyProvideNewStarsActions(starredNewStarsModule, newStarsView(), newStarsPresenter());
      }

      private SearchResultContract.SearchResultPresenterContract itemsPresenter() {
        return ItemsPresenterFactory.proxyProvideItemsPresenter(starredNewStarsModule, itemsView(), itemsRepository());
      }

      private UserProfileRepository itemsRepository() {
        return ItemsRepositoryFactory.proxyProvideItemsRepository(starredNewStarsModule, DaggerAppComponent.this.provideSearchRepository(), DaggerAppComponent.this.provideProfileRepository(), DaggerAppComponent.this.searchApiProvider.get());
      }

      private NewStarsContract.View newStarsView() {
        return NewStarsViewFactory.proxyProvideNewStarsView(starredNewStarsModule, fragment);
      }

      private SearchResultContract.SearchResultViewContract itemsView() {
        return ItemsViewFactory.proxyProvideItemsView(starredNewStarsModule, fragment);
      }

      @CanIgnoreReturnValue
      private NewStarsFragment injectNewStarsFragment(NewStarsFragment instance) {
        // The items presenter goes into the member called repository; both members wrap the same
        // fragment through separate view factory calls.
        NewStarsFragment_MembersInjector.injectPresenter(instance, newStarsActions());
        NewStarsFragment_MembersInjector.injectRepository(instance, itemsPresenter());
        return instance;
      }

      @Override
      public void inject(NewStarsFragment arg0) {
        injectNewStarsFragment(arg0);
      }

      private NewStarsFragmentSubcomponentImpl(StarredNewStarsModule starredNewStarsModuleParam,
          NewStarsFragment fragmentParam) {
        this.fragment = fragmentParam;
        this.starredNewStarsModule = starredNewStarsModuleParam;
      }
    }

    /**
     * Always creates its own StarredNewStarsModule, then requires the seeded fragment.
     */
    private final class NewStarsFragmentSubcomponentBuilderImpl extends NewStarsFragmentSubcomponentBuilder {
      private StarredNewStarsModule starredNewStarsModule;

      private NewStarsFragment fragment;

      @Override
      public NewStarsFragmentSubcomponent build() {
        if (starredNewStarsModule == null) {
          this.starredNewStarsModule = new StarredNewStarsModule();
        }
        Preconditions.checkBuilderRequirement(fragment, NewStarsFragment.class);
        return new NewStarsFragmentSubcomponentImpl(starredNewStarsModule, fragment);
      }

      @Override
      public void seedInstance(NewStarsFragment instance) {
        this.fragment = Preconditions.checkNotNull(instance);
      }
    }

    /**
     * Search grid scope: the fragment gets a search result presenter through the base search
     * injector and a search presenter through its own injector, the latter reading users from the
     * SearchedUserStore.
     */
    private final class SearchGridFragmentSubcomponentImpl implements SearchGridFragmentSubcomponent {
      private final SearchGridFragment fragment;

      private final SearchGridModule searchGridModule;

      private SearchResultContract.SearchResultPresenterContract searchGridPresenter() {
        return SearchGridPresenterFactory.provideSearchGridPresenter(searchGridModule, searchGridView(), searchGridRepository());
      }

      private SearchContract.SearchPresenter searchGridComponentBuilder() {
        // The binder is evaluated before the UserListSource, so the fragment wrapper exists before
        // the session store is read.
        return SearchGridComponentBuilderFactory.provideSearchGridComponentBuilder(searchGridModule, searchGridBinder(), searchGridRepositoryBinder());
      }

      private UserListSource searchGridRepositoryBinder() {
        // Reads from provideSessionStore(), the only Realm-backed store the search screens use.
        return SearchGridRepositoryFactory.provideSearchGridRepository(searchGridModule, DaggerAppComponent.this.provideSessionStore());
      }

      private UserProfileRepository searchGridRepository() {
        return SearchGridModelFactory.provideSearchGridModel(searchGridModule, DaggerAppComponent.this.provideSearchRepository(), DaggerAppComponent.this.provideProfileRepository(), DaggerAppComponent.this.searchApiProvider.get());
      }

      private SearchResultContract.SearchResultViewContract searchGridView() {
        return SearchGridViewFactory.bindSearchGridView(searchGridModule, fragment);
      }

      private SearchContract.SearchView2 searchGridBinder() {
        return SearchGridBinderFactory.bindSearchGridBinder(searchGridModule, fragment);
      }

      @CanIgnoreReturnValue
      private SearchGridFragment injectSearchGridFragment(SearchGridFragment instance) {
        // Base-class member first, then the grid-specific one; the two presenters share no objects
        // created here.
        BaseSearchFragment_MembersInjector.injectPresenter(instance, searchGridPresenter());
        SearchGridFragmentInjector.injectPresenter(instance, searchGridComponentBuilder());
        return instance;
      }

      @Override
      public void inject(SearchGridFragment arg0) {
        injectSearchGridFragment(arg0);
      }

      private SearchGridFragmentSubcomponentImpl(SearchGridModule searchGridModuleParam,
          SearchGridFragment fragmentParam) {
        this.fragment = fragmentParam;
        this.searchGridModule = searchGridModuleParam;
      }
    }

    /**
     * Always creates its own SearchGridModule, then requires the seeded fragment.
     */
    private final class SearchGridFragmentSubcomponentBuilderImpl extends SearchGridFragmentSubcomponentBuilder {
      private SearchGridModule searchGridModule;

      private SearchGridFragment fragment;

      @Override
      public SearchGridFragmentSubcomponent build() {
        if (searchGridModule == null) {
          this.searchGridModule = new SearchGridModule();
        }
        Preconditions.checkBuilderRequirement(fragment, SearchGridFragment.class);
        return new SearchGridFragmentSubcomponentImpl(searchGridModule, fragment);
      }

      @Override
      public void seedInstance(SearchGridFragment instance) {
        this.fragment = Preconditions.checkNotNull(instance);
      }
    }

    /**
     * Card variant of the search scope with the same shape as the grid one, using SearchCardModule
     * factories in place of the grid ones.
     */
    private final class SearchCardFragmentSubcomponentImpl implements SearchCardFragmentSubcomponent {
      private final SearchCardFragment fragment;

      private final SearchCardModule searchCardModule;

      private SearchResultContract.SearchResultPresenterContract searchCardPresenter() {
        return SearchCardPresenterFactory.provideSearchCardPresenter(searchCardModule, searchCardView(), searchCardRepository());
      }

      private SearchContract.SearchPresenter searchCardComponentBuilder() {
        return SearchCardComponentBuilderFactory.provideSearchCardComponentBuilder(searchCardModule, searchCardBinder(), searchCardRepositoryBinder());
      }

      private UserListSource searchCardRepositoryBinder() {
        // Like the grid version, this UserListSource reads the SearchedUserStore from
        // provideSessionStore().
        return SearchCardRepositoryFactory.provideSearchCardRepository(searchCardModule, DaggerAppComponent.this.provideSessionStore());
      }

      private UserProfileRepository searchCardRepository() {
        return SearchCardModelFactory.provideSearchCardModel(searchCardModule, DaggerAppComponent.this.provideSearchRepository(), DaggerAppComponent.this.provideProfileRepository(), DaggerAppComponent.this.searchApiProvider.get());
      }

      private SearchResultContract.SearchResultViewContract searchCardView() {
        return SearchCardViewFactory.bindSearchCardView(searchCardModule, fragment);
      }

      private SearchContract.SearchView2 searchCardBinder() {
        return SearchCardBinderFactory.bindSearchCardBinder(searchCardModule, fragment);
      }

      @CanIgnoreReturnValue
      private SearchCardFragment injectSearchCardFragment(SearchCardFragment instance) {
        // Base-class member first, then the card-specific presenter, each built from its own
        // factory calls.
        BaseSearchFragment_MembersInjector.injectPresenter(instance, searchCardPresenter());
        SearchCardFragmentInjector.injectPresenter(instance, searchCardComponentBuilder());
        return instance;
      }

      @Override
      public void inject(SearchCardFragment arg0) {
        injectSearchCardFragment(arg0);
      }

      private SearchCardFragmentSubcomponentImpl(SearchCardModule searchCardModuleParam,
          SearchCardFragment fragmentParam) {
        this.fragment = fragmentParam;
        this.searchCardModule = searchCardModuleParam;
      }
    }

    /**
     * Always creates its own SearchCardModule, then requires the seeded fragment.
     */
    private final class SearchCardFragmentSubcomponentBuilderImpl extends SearchCardFragmentSubcomponentBuilder {
      private SearchCardModule searchCardModule;

      private SearchCardFragment fragment;

      @Override
      public SearchCardFragmentSubcomponent build() {
        if (searchCardModule == null) {
          this.searchCardModule = new SearchCardModule();
        }
        Preconditions.checkBuilderRequirement(fragment, SearchCardFragment.class);
        return new SearchCardFragmentSubcomponentImpl(searchCardModule, fragment);
      }

      @Override
      public void seedInstance(SearchCardFragment instance) {
        this.fragment = Preconditions.checkNotNull(instance);
      }
    }
  }

  /**
   * Builder the activity dispatcher gets for MainActivity; the seeded activity goes to the
   * subcomponent constructor, which creates the fragment providers.
   */
  private final class MainActivitySubcomponentBuilder extends MainActivitySubcomponent.Builder {
    private MainActivity activity;

    @Override
    public MainActivitySubcomponent build() {
      Preconditions.checkBuilderRequirement(activity, MainActivity.class);
      return new MainActivitySubcomponentImpl(activity);
    }

    @Override
    public void seedInstance(MainActivity instance) {
      this.activity = Preconditions.checkNotNull(instance);
    }
  }

  /**
   * Static builder behind builder(); only application() sets a field, so build() always creates
   * the four modules with their no-argument constructors.
   */
  private static final class DaggerAppComponentBuilder implements AppComponent.Builder {
    private DataModule dataModule;

    private ApiServiceModule apiServiceModule;

    private GsonModule gsonModule;

    private ChatPhrendsModule2 chatPhrendsModule2;

    private Application application;

    @Override
    public DaggerAppComponentBuilder application(Application application) {
      // Rejects null at once, so a missing Application in build() can only mean application() was
      // never called.
      this.application = Preconditions.checkNotNull(application);
      return this;
    }

    @Override
    public AppComponent build() {
      if (dataModule == null) {
        this.dataModule = new DataModule();
      }
      if (apiServiceModule == null) {
        this.apiServiceModule = new ApiServiceModule();
      }
      if (gsonModule == null) {
        this.gsonModule = new GsonModule();
      }
      if (chatPhrendsModule2 == null) {
        this.chatPhrendsModule2 = new ChatPhrendsModule2();
      }
      // Checked after the module defaults; without an Application, build() throws rather than
      // creating a component whose ProfileStore and speaker repository would receive null.
      Preconditions.checkBuilderRequirement(application, Application.class);
      // Argument order matches the constructor, which keeps the DataModule, ChatPhrendsModule2 and
      // Application and passes all five values to initialize().
      return new DaggerAppComponent(dataModule, apiServiceModule, gsonModule, chatPhrendsModule2, application);
    }
  }
}
