/*
 * Holds the app-wide object graph: indexed singleton providers, unscoped static helpers, two
 * lazily built feed managers and eagerly built state holders. The constructor stores the modules
 * and assigns every provider field, either as a new provider for an index or as an alias of
 * another field's provider; its body calls no get(). A later get() runs ProviderFactory's switch
 * for that index, which builds the object and pulls its dependencies through other fields or
 * helpers, so one request can reach many indices. The component also fills App's state holder,
 * supplies the squad ranking factory and creates the retained component by class name.
 */
package com.selmenix.social;

import analytics.AnalyticsModule;

import app.feed.ui4.BoundsCalculator;

import android.content.Context;
import android.content.SharedPreferences;

import app.notify.NotificationIntentFactory;
import app.provider.PrefsModule;

import appcontext.AppContextHolder;

import com.evrobex.library.iziapp.lifecycle.AppLifecycleObserver;
import com.selmenix.data.managers.SharedPrefs;

import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder;
import dagger.hilt.android.internal.managers.SavedStateHandleHolder;
import dagger.internal.Provider;

import features.FeatureModule;

import java.util.Collections;
import java.util.Set;

import kotlinx.serialization.json.Json;

import network.NetworkModule;

import publicprofile.ConfigModule;

import user.UserModule;

import utils.BooleanUtils;

/**
 * Singleton component. Each singleton binding is a provider field made by
 * SingletonProviders.createSingletonProvider with an index, and ProviderFactory.get() builds the
 * binding of that index once. Unscoped bindings are built by the static helpers on every call.
 */
public final class AppComponent extends SocialViewComponent implements h0.AppInjector.Injector,
        com.selmenix.squad.detail.league.SquadLeagueLeaderboardViewModelFactoryProvider {
    /**
     * Source of the Context: context() reads it on every call, and each ProviderFactory.get()
     * calls context() before its switch.
     */
    public final AppContextHolder appContextHolder;
    /**
     * The same holder; the main component reads the context from here as a.
     */
    public final AppContextHolder applicationContextModule;
    public final AnalyticsModule analyticsModule;
    public final BooleanUtils booleanUtils;
    /**
     * Backs json() and challengeSharedPreferences(); the bindings for indices 0, 1, 4, 32, 35, 46
     * and 48, and games data storage in index 18, take their Json through json(), one call per
     * use.
     */
    public final PrefsModule prefsModule;
    public final UserModule userModule;
    public final FeatureModule featureModule;
    public final ConfigModule configModule;
    public final NetworkModule networkModule;

    /**
     * Index 0. Many bindings read it (GraphQlClient, both prefs stores, LaunchController, UserSync
     * among them), as do channelRepository() and feedNotificationsReadManager().
     */
    public Provider<SharedPrefs> sharedPrefsProvider;
    /**
     * Index 1, built from the context, the index-0 SharedPrefs and an ErrorEventDispatcher. The
     * helpers and many bindings reach the network through this field.
     */
    public Provider<api.GraphQlClient> graphQlClientProvider;
    public Provider<api.GraphQlClient> apiClient;
    /**
     * Index 2, also handed out as screenTrackerProvider. App adds it to the process lifecycle, and
     * every cachedFetcherFactory() as well as LaunchController, ScreenStack, FeedTracker,
     * DeeplinkManager, RewardEventCoordinator and the feed repository take it.
     */
    public Provider<AppLifecycleObserver> appLifecycleObserverProvider;
    public Provider<app.game.ExperimentManager> experimentManagerProvider;
    public Provider<account.sync.SharedPrefsStore> authSharedPrefsStoreProvider;
    public Provider<app.launch.LaunchController> launchControllerProvider;
    /**
     * Index 6. The settings Koin module and the bindings for indices 8, 11, 20 to 23 and many
     * others read it.
     */
    public Provider<account.sync.UserSync> userManagerProvider;
    public Provider<account.sync.UserSync> userManager;
    public Provider<app.friends.InviteSyncRepository> inviteSyncRepositoryProvider;
    public Provider<account.sync.PubnubInitializer> squadsManager;
    public Provider<app.contacts.ContactsRepository> contactsRepositoryProvider;
    public Provider<friends2.FriendsRepository> friendsRepositoryProvider;
    public Provider<friends2.FriendsRepository2> profileManager;
    public Provider<app.telnovan.DranoVioEvents> dranoVioEventsProvider;
    public Provider<app.telnovan.DranoVioEvents> chatHistory;
    public Provider<app.modal.BottomSheetController> bottomSheetControllerProvider;
    public Provider<app.billing.BoostTiersRepository> boostTiersRepositoryProvider;
    public Provider<app.game.EventChannel> eventChannelProvider;
    public Provider<app.deeplink2.EventDeeplinkProvider> eventDeeplinkProvider;
    public Provider<app.deeplink2.ManualDeeplinkProvider> manualDeeplinkProvider;
    public Provider<games.GamesRepository> gamesRepositoryProvider;
    public Provider<gift.leaderboard.GiftApiClient> giftApiClientProvider;
    public Provider<leaderboards.LeaderboardsManager> leaderboardsManagerProvider;
    public Provider<leaderboards.LeaderboardsManager> leaderboardsManager;
    /**
     * Index 46, built from the leaderboards manager (20), SharedPrefs, Json, UserSync and the
     * challenges dot manager (45).
     */
    public Provider<leaderboards.LeaderboardNotificationStore> leaderboardsStore;
    public Provider<app.game.ChallengesDotManager> challengesDotManagerProvider;
    /**
     * Index 21, a DebugFlags, also reached as coreMecanicsProvider; LeagueSync (22) and the
     * index-49 filter read it under this name.
     */
    public Provider<app.debug.DebugFlags> inviteRepository;
    public Provider<app.debug.DebugFlags> coreMecanicsProvider;
    public Provider<league.sync.LeagueSync> leagueSyncProvider;
    public Provider<app.billing.PurchaseRepository> purchaseRepositoryProvider;
    public Provider<app.game.SharedPrefsStore> sharedPrefsStoreProvider;
    public Provider<app.slowmode.SlowModeRegistry> slowModeRegistryProvider;
    public Provider<com.selmenix.squad.usecases.SquadSharedPrefs> squadSharedPrefsProvider;
    public Provider<app.telnovan.TormeFenRepository> tormeFenRepositoryProvider;
    public Provider<club.ClubSubscriptionManager> clubSubscriptionManagerProvider;
    public Provider<app.steps.RewardEventCoordinator> rewardEventCoordinatorProvider;
    /**
     * Index 30, a ScreenStack on the lifecycle observer; getSession() returns it.
     */
    public Provider<screen.stack.ScreenStack> observerRegistry;
    /**
     * Index 31; getConfig() returns it.
     */
    public Provider<activity.FeedTracker> feedTrackerProvider;
    public Provider<app.squads.SquadInvitationRepository> invitationsSenderProvider;
    public Provider<app.youtube.FullscreenController> youtubeFullScreenControllerProvider;
    public Provider<AppLifecycleObserver> screenTrackerProvider;
    public Provider<games.BoostManager> betsRepositoryProvider;
    public Provider<challenges.DranoVioRepository> challengeShareManagerProvider;
    public Provider<app.launch.LaunchController> launchRepositoryProvider;
    public Provider<account.sync.PubnubInitializer> realtimeClientProvider;
    public Provider<app.squads.SquadsRepository> squadsRepositoryProvider;
    public Provider<friends2.FriendsRepository> friendRequestsRepositoryProvider;
    public Provider<squad.chat.unread.UnreadMessagesRepository> unreadMessagesRepositoryProvider;
    public Provider<app.deeplink2.DeeplinkManager> deeplinkRouter;
    public Provider<app.dranovio.DranoVioRepository> challengeRepository;
    public Provider<feed.FeedRepository3> feedDataSourceProvider;
    public Provider<app.ads.AdsRepository> adsServiceProvider;
    public Provider<app.game.UpdateHolder> mainNotificationManagerProvider;
    public Provider<account.sync.DailyDiamondCalendarManager> zalnoNiaManagerProvider;
    // Shared state of the view models that ViewModelCImpl builds (recap events, onboarding steps,
    // feed settings section, referral infos, debug overrides): one instance each.
    public Provider<games.BralaNoViewModel2> bralaNoEventsProvider;
    public Provider<onboarding.InboxManager> inboxManagerProvider;
    public Provider<feed.FeedSettingsHeaderManager> feedSettingsHeaderManagerProvider;
    // The feed's shared state (its notifications and their read state, the feed tab's dot and its
    // reselection): one instance each, the managers made on first use.
    private feed.FeedNotificationsReadManager feedNotificationsReadManager;
    /**
     * Both feed managers stay null until their accessor's first call and are only read or written
     * inside those synchronized accessors.
     */
    private feeddata.FeedNotificationManager feedNotificationManager;
    /**
     * Unlike the two managers above, these holders are created when the component is, before the
     * constructor body runs, and being final they can never be replaced.
     */
    public final app.game.BooleanStateHolder feedDotManager = new app.game.BooleanStateHolder();
    public final app.game.EventFlowHolder tabReselectedManager = new app.game.EventFlowHolder();
    // The home screen's bottom-bar state that its view models share: the games, squads (league) tab dots, whether
    // the feed tab shows, and the navigation signals home reads.
    public final state.BooleanStateHolder gamesDotManager = new state.BooleanStateHolder();
    public final app.game.FlagStateHolder squadsDotManager = new app.game.FlagStateHolder();
    public final app.feed6.FeedEnabledHolder feedEnabledHolder = new app.feed6.FeedEnabledHolder();
    public final app.game.SignalHolder navigationSignals = new app.game.SignalHolder();

    /**
     * The first call builds the manager on a FeedPrefs over the index-0 SharedPrefs; later calls
     * return that same object. Synchronizing on the component keeps two threads from both seeing
     * null and building two managers.
     */
    public synchronized feed.FeedNotificationsReadManager feedNotificationsReadManager() {
        if (feedNotificationsReadManager == null) {
            feedNotificationsReadManager = new feed.FeedNotificationsReadManager(new feed.FeedPrefs(sharedPrefsProvider.get()));
        }
        return feedNotificationsReadManager;
    }

    /**
     * Built on first call with its own FeedRepository and GameMapper, separate from the ones
     * inside the index-43 binding, and with the read manager above. The nested
     * feedNotificationsReadManager() call takes the same monitor again; Java locks are reentrant,
     * so it does not block.
     */
    public synchronized feeddata.FeedNotificationManager feedNotificationManager() {
        if (feedNotificationManager == null) {
            feedNotificationManager = new feeddata.FeedNotificationManager(new app.feed5.FeedRepository(graphQlClientProvider.get(),
                    new app.feed.ui4.GameMapper(new app.match.MatchMapper())), feedNotificationsReadManager());
        }
        return feedNotificationManager;
    }
    public Provider<friends2.ReferralRepository> referralRepositoryProvider;
    public Provider<app.debug3.DebugLeaguePrefs> debugLeaguePrefsProvider;
    public Provider<friends2.FriendRequestNotifier> friendRequestNotifierProvider;
    public Provider<app.billing.PurchaseStateHolder> purchaseStateHolderProvider;
    /**
     * Index 56; ClubSubscriptionManager (28) and BeldaVexRepository (59) read it.
     */
    public Provider<app.billing.PurchaseController> purchaseControllerProvider;
    public Provider<league.cache.AllLeaguesCache> allLeaguesCacheProvider;
    public Provider<app.telnovan.DranoVioInvitations> dranoVioInvitationsProvider;
    public Provider<app.beldavex.BeldaVexRepository> beldaVexRepositoryProvider;

    /**
     * ProviderFactory.get() reads other provider fields of this object when it runs, so every
     * field must be assigned before the first get(), and the component must not be used until this
     * constructor returns. For example, inject(App) calls launchControllerProvider.get(), and
     * index 5 then reads sharedPrefsProvider, appLifecycleObserverProvider and
     * authSharedPrefsStoreProvider, all set below.
     */
    public AppComponent(AppContextHolder appContextHolder, AnalyticsModule analyticsModule, BooleanUtils booleanUtils, PrefsModule prefsModule, UserModule userModule, FeatureModule featureModule, ConfigModule configModule, NetworkModule networkModule) {
        this.appContextHolder = appContextHolder;
        this.applicationContextModule = appContextHolder;
        this.analyticsModule = analyticsModule;
        this.booleanUtils = booleanUtils;
        this.prefsModule = prefsModule;
        this.userModule = userModule;
        this.featureModule = featureModule;
        this.configModule = configModule;
        this.networkModule = networkModule;
        // Each index must match the switch case that builds the field's type. The cast in get() is
        // unchecked, so a wrong index fails only where the result is used, with a
        // ClassCastException.
        sharedPrefsProvider = SingletonProviders.createSingletonProvider(this, 0);
        // Index 1 calls sharedPrefsProvider.get() inside its build, so asking for the client also
        // pulls index 0.
        graphQlClientProvider = SingletonProviders.createSingletonProvider(this, 1);
        // Aliases take no index of their own: apiClient, userManager, chatHistory,
        // leaderboardsManager, coreMecanicsProvider, screenTrackerProvider,
        // launchRepositoryProvider, realtimeClientProvider and friendRequestsRepositoryProvider
        // each get the very provider object of another field. These fields are not final, so
        // reassigning one later would not change its partner.
        apiClient = graphQlClientProvider;
        appLifecycleObserverProvider = SingletonProviders.createSingletonProvider(this, 2);
        experimentManagerProvider = SingletonProviders.createSingletonProvider(this, 3);
        authSharedPrefsStoreProvider = SingletonProviders.createSingletonProvider(this, 4);
        launchControllerProvider = SingletonProviders.createSingletonProvider(this, 5);
        userManagerProvider = SingletonProviders.createSingletonProvider(this, 6);
        userManager = userManagerProvider;
        inviteSyncRepositoryProvider = SingletonProviders.createSingletonProvider(this, 7);
        squadsManager = SingletonProviders.createSingletonProvider(this, 8);
        contactsRepositoryProvider = SingletonProviders.createSingletonProvider(this, 9);
        friendsRepositoryProvider = SingletonProviders.createSingletonProvider(this, 10);
        profileManager = SingletonProviders.createSingletonProvider(this, 11);
        dranoVioEventsProvider = SingletonProviders.createSingletonProvider(this, 12);
        chatHistory = dranoVioEventsProvider;
        bottomSheetControllerProvider = SingletonProviders.createSingletonProvider(this, 13);
        boostTiersRepositoryProvider = SingletonProviders.createSingletonProvider(this, 14);
        eventChannelProvider = SingletonProviders.createSingletonProvider(this, 15);
        eventDeeplinkProvider = SingletonProviders.createSingletonProvider(this, 16);
        manualDeeplinkProvider = SingletonProviders.createSingletonProvider(this, 17);
        gamesRepositoryProvider = SingletonProviders.createSingletonProvider(this, 18);
        giftApiClientProvider = SingletonProviders.createSingletonProvider(this, 19);
        leaderboardsManagerProvider = SingletonProviders.createSingletonProvider(this, 20);
        leaderboardsManager = leaderboardsManagerProvider;
        // Indices 45 and 46 are assigned before 21. Order does not matter here, since a provider
        // reads the other fields only when its get() runs.
        challengesDotManagerProvider = SingletonProviders.createSingletonProvider(this, 45);
        leaderboardsStore = SingletonProviders.createSingletonProvider(this, 46);
        // Index 21's build reads debugLeaguePrefsProvider, which is assigned much further down
        // (index 53); this works because that read happens at get() time, not now.
        inviteRepository = SingletonProviders.createSingletonProvider(this, 21);
        coreMecanicsProvider = inviteRepository;
        leagueSyncProvider = SingletonProviders.createSingletonProvider(this, 22);
        purchaseRepositoryProvider = SingletonProviders.createSingletonProvider(this, 23);
        sharedPrefsStoreProvider = SingletonProviders.createSingletonProvider(this, 24);
        slowModeRegistryProvider = SingletonProviders.createSingletonProvider(this, 25);
        squadSharedPrefsProvider = SingletonProviders.createSingletonProvider(this, 26);
        tormeFenRepositoryProvider = SingletonProviders.createSingletonProvider(this, 27);
        clubSubscriptionManagerProvider = SingletonProviders.createSingletonProvider(this, 28);
        rewardEventCoordinatorProvider = SingletonProviders.createSingletonProvider(this, 29);
        observerRegistry = SingletonProviders.createSingletonProvider(this, 30);
        feedTrackerProvider = SingletonProviders.createSingletonProvider(this, 31);
        invitationsSenderProvider = SingletonProviders.createSingletonProvider(this, 32);
        youtubeFullScreenControllerProvider = SingletonProviders.createSingletonProvider(this, 33);
        // The screens take the app lifecycle observer as their screen tracker.
        screenTrackerProvider = appLifecycleObserverProvider;
        betsRepositoryProvider = SingletonProviders.createSingletonProvider(this, 34);
        challengeShareManagerProvider = SingletonProviders.createSingletonProvider(this, 35);
        launchRepositoryProvider = launchControllerProvider;
        realtimeClientProvider = squadsManager;
        // No field is given index 36, 37 or 39; a provider with any of those numbers would reach
        // the default branch of the switch, like any number above 59.
        squadsRepositoryProvider = SingletonProviders.createSingletonProvider(this, 38);
        friendRequestsRepositoryProvider = friendsRepositoryProvider;
        unreadMessagesRepositoryProvider = SingletonProviders.createSingletonProvider(this, 40);
        deeplinkRouter = SingletonProviders.createSingletonProvider(this, 41);
        challengeRepository = SingletonProviders.createSingletonProvider(this, 42);
        feedDataSourceProvider = SingletonProviders.createSingletonProvider(this, 43);
        adsServiceProvider = SingletonProviders.createSingletonProvider(this, 44);
        mainNotificationManagerProvider = SingletonProviders.createSingletonProvider(this, 47);
        zalnoNiaManagerProvider = SingletonProviders.createSingletonProvider(this, 48);
        bralaNoEventsProvider = SingletonProviders.createSingletonProvider(this, 49);
        inboxManagerProvider = SingletonProviders.createSingletonProvider(this, 50);
        feedSettingsHeaderManagerProvider = SingletonProviders.createSingletonProvider(this, 51);
        referralRepositoryProvider = SingletonProviders.createSingletonProvider(this, 52);
        debugLeaguePrefsProvider = SingletonProviders.createSingletonProvider(this, 53);
        friendRequestNotifierProvider = SingletonProviders.createSingletonProvider(this, 54);
        purchaseStateHolderProvider = SingletonProviders.createSingletonProvider(this, 55);
        purchaseControllerProvider = SingletonProviders.createSingletonProvider(this, 56);
        allLeaguesCacheProvider = SingletonProviders.createSingletonProvider(this, 57);
        dranoVioInvitationsProvider = SingletonProviders.createSingletonProvider(this, 58);
        // 59 is the highest index; its build reads apiClient (index 1) together with indices 56
        // and 28.
        beldaVexRepositoryProvider = SingletonProviders.createSingletonProvider(this, 59);
    }

    /**
     * Not cached: each call reads whatever the holder holds at that moment.
     */
    public final Context context() {
        return appContextHolder.context;
    }

    public final Json json() {
        return prefsModule.json();
    }

    public final SharedPreferences challengeSharedPreferences() {
        return prefsModule.challengeSharedPreferences(context());
    }

    /**
     * Unscoped: each call builds a new LeagueDataSource with fresh mappers on the shared
     * GraphQlClient. LeagueSync (22) and AllLeaguesCache (57) therefore hold different instances.
     */
    public final league.cache.LeagueDataSource competitionRepository() {
        return new league.cache.LeagueDataSource(graphQlClientProvider.get(), new app.competition.mapper.CompetitionFragmentMapper(new app.competition.mapper.CompetitionDivisionMapper()), new app.competition.mapper.CompetitionLeagueMapper(), new app.competition.mapper.LeagueUserRankingMapper());
    }

    /**
     * A new repository per call, combining the gift API client (19) and UserSync (6).
     */
    public final gift.leaderboard.LeaderboardRepository leaderboardRepository() {
        return new gift.leaderboard.LeaderboardRepository(giftApiClientProvider.get(), userManagerProvider.get());
    }

    /**
     * A new invitation repository per call; in this component only index 58 calls it, keeping the
     * result inside DranoVioInvitations.
     */
    public static app.dranovio.DranoVioInvitationRepository createMessagesStore(AppComponent app) {
        return new app.dranovio.DranoVioInvitationRepository(app.graphQlClientProvider.get(),
                new dranovio.mapping.DranoVioInvitationMapper(new dranovio.mapping.ChallengeLogoMapper()));
    }

    /**
     * A new repository on the shared client per call; dranoVioRepository() forwards here.
     */
    public static app.dranovio.DranoVioRepository createSquadsApi(AppComponent app) {
        return new app.dranovio.DranoVioRepository(app.graphQlClientProvider.get());
    }

    /**
     * Forwards to userInteractor(), so each call yields a new, separate UserInteractor.
     */
    public static app.user.UserInteractor createUserCacheFileUseCase(AppComponent app) {
        return userInteractor(app);
    }

    /**
     * Index 6 calls this while building UserSync, so that singleton keeps its own UserInteractor;
     * every other call builds another. LeaderboardUserMapper gets an archive mapper wrapping a
     * ChallengeMapper, plus a CompetitionMapper.
     */
    public static app.user.UserInteractor userInteractor(AppComponent app) {
        return new app.user.UserInteractor(app.graphQlClientProvider.get(),
                new app.leaderboard4.LeaderboardUserMapper(
                        new app.leaderboard4.LeaderboardArchiveMapper(new app.challenge.mapping.ChallengeMapper()),
                        new app.leaderboard4.CompetitionMapper()));
    }

    /**
     * A new filter per call on the singleton UserSync; index 18 calls it once per build.
     */
    public static app.games.logic.GameFilters gameFilters(AppComponent app) {
        return new app.games.logic.GameFilters(app.userManagerProvider.get());
    }

    /**
     * Indices 28 and 56 both call this, so ClubSubscriptionManager and PurchaseController each
     * hold their own PremiumRepository.
     */
    public static app.items.PremiumRepository premiumRepository(AppComponent app) {
        return new app.items.PremiumRepository(app.graphQlClientProvider.get());
    }

    /**
     * The settings module calls this for each SettingNameViewModel, and index 20 calls it for
     * LeaderboardsManager; each caller gets a new repository over the singleton UserSync and
     * GraphQlClient.
     */
    public static account.sync.UserDataRepository userDataRepository(AppComponent app) {
        return new account.sync.UserDataRepository(app.userManagerProvider.get(), app.graphQlClientProvider.get(),
                new app.leaderboard4.CompetitionMapper());
    }

    /**
     * A new fetcher per call; index 20 is its caller in this component.
     */
    public static app.leaderboard3.LeaderboardFetcher leaderboardFetcher(AppComponent app) {
        return new app.leaderboard3.LeaderboardFetcher(app.graphQlClientProvider.get(),
                new app.leaderboard5.RewardPlaceholder(), new app.challenge.mapping.GetLeaderboardMapper());
    }

    /**
     * Indices 27 and 42 each call this, so TormeFenRepository and the challengeRepository binding
     * hold separate repositories.
     */
    public static app.dranovio.DranoVioRepository dranoVioRepository(AppComponent app) {
        return createSquadsApi(app);
    }

    /**
     * The argument is not read; each call gives a new resolver with no dependencies.
     */
    public static app.betting2.GameStateResolver gameStateResolver(AppComponent app) {
        return new app.betting2.GameStateResolver();
    }

    /**
     * A new MatchMapper and repository per call; index 25 wraps one in SlowModeCache, and index 18
     * calls this twice.
     */
    public static app.channels.ChannelRepository channelRepository(AppComponent app) {
        return new app.channels.ChannelRepository(app.graphQlClientProvider.get(), new app.match.MatchMapper(),
                app.sharedPrefsProvider.get());
    }

    /**
     * One UserMapper feeds the SquadMapper, and that one SquadMapper is shared by the model
     * holder, the wrapper and the repository, so within one build all parts use the same mappers;
     * every call makes a new set.
     */
    public static app.squad2.SquadRepository squadLeagueRepository(AppComponent app) {
        app.squad3.UserMapper userMapper = new app.squad3.UserMapper();
        app.squad3.SquadMapper squadMapper = new app.squad3.SquadMapper(userMapper);
        return new app.squad2.SquadRepository(app.graphQlClientProvider.get(), squadMapper,
                new app.squad3.SquadModelHolder(squadMapper), new app.squad3.SquadModelWrapper(squadMapper), userMapper);
    }

    /** The squad ranking page reads its factory from the application (an entry point of the singleton component). */
    @Override
    public com.selmenix.squad.detail.league.SquadLeagueLeaderboardViewModel.Factory squadLeagueLeaderboardViewModelFactory() {
        // The returned lambda captures this component. Each factory call builds a new view model
        // for its squadId, with a new SquadRepository from squadLeagueRepository(this) and the
        // SquadsRepository from index 38.
        return squadId -> new com.selmenix.squad.detail.league.SquadLeagueLeaderboardViewModel(squadId,
                squadLeagueRepository(this), squadsRepositoryProvider.get());
    }

    /**
     * A new sender per call; index 32 passes one to SquadInvitationRepository.
     */
    public static app.squad2.GameRemoteRepository squadMemberInvitationSender(AppComponent app) {
        return new app.squad2.GameRemoteRepository(app.graphQlClientProvider.get());
    }

    /**
     * Every call gives a new factory on the lifecycle observer, so indices 18, 20, 27, 28, 56, 57
     * and 59 each hold their own; T is fixed only by the caller.
     */
    public static <T> app.fetch.CachedFetcher.Factory<T> cachedFetcherFactory(AppComponent app) {
        return new app.fetch.CachedFetcher.Factory<>(app.appLifecycleObserverProvider.get());
    }

    @Override
    public final void inject(App app) {
        // Pulls indices 5, 6 and 3 and stores the holder in App's lateinit field, which
        // App.onCreate passes to DelayedFlagCoroutine; reading that field before this call throws
        // UninitializedPropertyAccessException.
        app.socialStateHolder = new SocialStateHolder(launchControllerProvider.get(), userManagerProvider.get(), experimentManagerProvider.get());
    }

    /**
     * The version screen has no injected fields.
     */
    @Override
    public final void inject(com.selmenix.common.versionoutdated.VersionOutdatedActivity activity) {
    }

    @Override
    public final screen.stack.ScreenStack getSession() {
        // Returns the index-30 binding.
        return observerRegistry.get();
    }

    @Override
    public final activity.FeedTracker getConfig() {
        return feedTrackerProvider.get();
    }

    @Override
    public final Set<NotificationIntentFactory> getNotifications() {
        // Every call builds a fresh mutable set with two new intent factories, so a caller
        // changing the set does not affect later results.
        return new java.util.HashSet<>(java.util.Arrays.asList(new notifications.ShopCollectionIntentFactory(context()),
                new app.notify.MainScreenIntentFactory(context())));
    }

    /** No module binds the flag, so Hilt fragments keep the fix (their context is cleared with the fragment's). */
    @Override
    public final Set<Boolean> getDisableFragmentGetContextFix() {
        return Collections.emptySet();
    }

    /**
     * Each build makes a new retained component on this singleton component. It is made by name, so that this
     * component compiles without the retained one (which stays out of the build with the main component it builds).
     */
    @Override
    public final ActivityRetainedComponentBuilder retainedComponentBuilder() {
        // The builder holds no state: savedStateHandleHolder discards its argument and returns the
        // same builder, so build() works the same whether or not it was called.
        return new ActivityRetainedComponentBuilder() {
            @Override
            public ActivityRetainedComponentBuilder savedStateHandleHolder(SavedStateHandleHolder holder) {
                return this;
            }

            @Override
            public ActivityRetainedComponent build() {
                // Any ReflectiveOperationException, such as a missing class, a missing public
                // constructor or an exception thrown by that constructor (wrapped as
                // InvocationTargetException), becomes an IllegalStateException. If the class is
                // not an ActivityRetainedComponent, the cast throws a ClassCastException, which is
                // not caught.
                try {
                    // The one-argument Class.forName uses this class's loader and initializes the
                    // class; getConstructor finds only a public constructor taking exactly an
                    // AppComponent.
                    return (ActivityRetainedComponent) Class.forName("com.selmenix.social.ActivityRetainedCImpl")
                            .getConstructor(AppComponent.class).newInstance(AppComponent.this);
                } catch (ReflectiveOperationException e) {
                    throw new IllegalStateException(e);
                }
            }
        };
    }

    /**
     * One class serves every singleton binding by switching on index; SingletonProviders wraps it
     * so that each index is built once.
     */
    public static final class ProviderFactory<T> implements Provider<T> {
        public final AppComponent app;
        public final int index;

        public ProviderFactory(AppComponent app, int index) {
            this.app = app;
            this.index = index;
        }

        @Override
        @SuppressWarnings("unchecked")
        public final T get() {
            // Fetched once per build and shared by the cases that need it.
            Context context = app.context();
            // Each case creates a new object and pulls its dependencies through other fields'
            // get() or the static helpers, so one index can build others recursively; a binding
            // whose chain led back to itself would call its own provider's get() while still
            // inside it.
            switch (index) {
                case 0:
                return (T) new SharedPrefs(context, app.json());
                case 1:
                return (T) new api.GraphQlClient(context, app.sharedPrefsProvider.get(), new api.ErrorEventDispatcher(app.json()));
                case 2:
                return (T) new AppLifecycleObserver();
                case 3:
                return (T) new app.game.ExperimentManager(context);
                case 4:
                return (T) new account.sync.SharedPrefsStore(context, app.json(), app.sharedPrefsProvider.get());
                case 5:
                // Depends on indices 0, 2 and 4; indices 6, 8, 10, 11, 23, 32 and 54 and
                // inject(App) depend on it in turn.
                return (T) new app.launch.LaunchController(app.sharedPrefsProvider.get(), app.appLifecycleObserverProvider.get(), app.authSharedPrefsStoreProvider.get());
                case 6:
                // Trace: UserSync needs 0, a new UserInteractor (which needs 1, which needs 0), 3
                // and 5 (which needs 0, 2 and 4), plus a new tracker on the context, so its first
                // get() reaches six other indices.
                return (T) new account.sync.UserSync(app.sharedPrefsProvider.get(), AppComponent.userInteractor(app), app.experimentManagerProvider.get(), app.launchControllerProvider.get(), new tracking.AmplitudeTracker(context));
                case 7:
                return (T) new app.friends.InviteSyncRepository(app.graphQlClientProvider.get());
                case 8:
                // The coordinator and its auth fetcher are made fresh inside this build; the
                // binding reads indices 6, 0, 1, 5 and 4.
                return (T) new account.sync.PubnubInitializer(app.userManagerProvider.get(), app.sharedPrefsProvider.get(), new account.sync.PubnubAuthCoordinator(new api.PubnubAuthFetcher(app.graphQlClientProvider.get()), app.launchControllerProvider.get(), app.authSharedPrefsStoreProvider.get()));
                case 9:
                return (T) new app.contacts.ContactsRepository(context, new app.contacts.ContactsReader(context), app.inviteSyncRepositoryProvider.get());
                case 10:
                return (T) new friends2.FriendsRepository(app.launchControllerProvider.get(), app.inviteSyncRepositoryProvider.get());
                case 11:
                // ContactsRepository (9) is read only here; this binding also creates its own
                // BetStateHolder over SharedPrefs.
                return (T) new friends2.FriendsRepository2(app.graphQlClientProvider.get(), new app.contacts.FriendModelSource(), app.userManagerProvider.get(), app.inviteSyncRepositoryProvider.get(), app.launchControllerProvider.get(), app.contactsRepositoryProvider.get(), app.friendsRepositoryProvider.get(), new app.bets.BetStateHolder(app.sharedPrefsProvider.get()));
                case 12:
                return (T) new app.telnovan.DranoVioEvents();
                case 13:
                return (T) new app.modal.BottomSheetController();
                case 14:
                return (T) new app.billing.BoostTiersRepository(new app.items.ItemListLoader(app.graphQlClientProvider.get()));
                case 15:
                return (T) new app.game.EventChannel();
                case 16:
                return (T) new app.deeplink2.EventDeeplinkProvider();
                case 17:
                // The in-app destinations (sampleapp://destination/...) each route matches.
                return (T) new app.deeplink2.ManualDeeplinkProvider(new app.deeplink.DeeplinkMatcher[] {
                        new app.routes.AddFriendRoute(),
                        new app.routes.AvatarCollectionRoute(),
                        new app.routes.AvatarEditorRoute(),
                        new app.routes.AvatarEditorSubcategoryItemRoute(),
                        new app.routes.AvatarRoute(),
                        new app.routes.AvatarUserRoute(),
                        new app.routes.BundleRoute(),
                        new app.routes.DranoVioRoute(),
                        new app.routes.DressingRoute(),
                        new app.routes.FriendCodeRoute(),
                        new app.routes.FriendRoute(),
                        new app.routes.FriendsRoute(),
                        new app.routes.GamesRoute(),
                        new app.routes.HighlightsRoute(),
                        new app.routes.LeaderboardDetailRoute(),
                        new app.routes.LeaderboardRoute(),
                        new app.routes.LeaderboardsRoute(),
                        new app.routes.LiveRoute(),
                        new app.routes.PackRoute(),
                        new app.routes.PassRoute(),
                        new app.routes.PostCommentRoute(),
                        new app.routes.PostRoute(),
                        new app.routes.PublicSquadsRoute(),
                        new app.routes.SquadDetailRoute(),
                        new app.routes.SquadLinkRoute(),
                        new app.routes.SquadsRoute(),
                        new app.routes.StatsRoute(),
                        new app.routes.StoreBoostersRoute(),
                        new app.routes.StoreBundlesRoute(),
                        new app.routes.StoreCollectionsRoute(),
                        new app.routes.StoreDailyDealsRoute(),
                        new app.routes.StorePacksRoute(),
                        new app.routes.StoreRoute(),
                        new app.routes.TelsaToRoute(),
                        new app.routes.TormeFenRoute(),
                        new app.routes.UserRoute()
                });
                case 18:
                // channelRepository(app) is called twice, so the first and third arguments are two
                // distinct ChannelRepository objects; GameDataStore gets the context and its own
                // json() result.
                return (T) new games.GamesRepository(AppComponent.channelRepository(app), AppComponent.gameFilters(app), AppComponent.channelRepository(app), new games.GameDataStore(context, app.json()), AppComponent.cachedFetcherFactory(app));
                case 19:
                return (T) new gift.leaderboard.GiftApiClient(app.graphQlClientProvider.get());
                case 20:
                // The fetcher, the user data repository, the tracker and the fetcher factory are
                // new for this build; only SharedPrefs and UserSync are shared bindings.
                return (T) new leaderboards.LeaderboardsManager(context, AppComponent.leaderboardFetcher(app), AppComponent.userDataRepository(app), app.sharedPrefsProvider.get(), app.userManagerProvider.get(), new account.sync.AppsFlyerTracker(context), AppComponent.cachedFetcherFactory(app));
                case 21:
                // Reads index 53 (the debug league prefs) and index 6.
                return (T) new app.debug.DebugFlags(app.debugLeaguePrefsProvider.get(), app.userManagerProvider.get());
                case 22:
                // The end-period prefs use a private preferences file named end_period_prefs,
                // separate from the SharedPrefs binding; DebugFlags (21) comes in through
                // inviteRepository.
                return (T) new league.sync.LeagueSync(app.competitionRepository(), app.userManagerProvider.get(), app.giftApiClientProvider.get(), new endperiod.EndPeriodPrefs(context.getSharedPreferences("end_period_prefs", Context.MODE_PRIVATE)), app.inviteRepository.get());
                case 23:
                return (T) new app.billing.PurchaseRepository(context, app.userManagerProvider.get(), app.launchControllerProvider.get());
                case 24:
                return (T) new app.game.SharedPrefsStore(app.sharedPrefsProvider.get());
                case 25:
                // SlowModeCache wraps a ChannelRepository of its own, separate from the two inside
                // index 18.
                return (T) new app.slowmode.SlowModeRegistry(new app.slowmode.SlowModeCache(AppComponent.channelRepository(app)));
                case 26:
                return (T) new com.selmenix.squad.usecases.SquadSharedPrefs(app.sharedPrefsProvider.get());
                case 27:
                // Gets a new DranoVioRepository from the helper, plus indices 0, 8 and 6 and a new
                // fetcher factory.
                return (T) new app.telnovan.TormeFenRepository(AppComponent.dranoVioRepository(app), app.sharedPrefsProvider.get(), app.squadsManager.get(), app.userManagerProvider.get(), AppComponent.cachedFetcherFactory(app));
                case 28:
                // Needs PurchaseController (56), which itself needs PurchaseRepository (23);
                // BoostManager (34) and BeldaVexRepository (59) need this binding in turn, so
                // building either pulls the whole chain.
                return (T) new club.ClubSubscriptionManager(app.purchaseRepositoryProvider.get(), app.purchaseControllerProvider.get(), app.userManagerProvider.get(), AppComponent.premiumRepository(app), new app.logging.Analytics.TrackingEventListener(), new app.remote.RemoteSquadFetcher(app.graphQlClientProvider.get()), AppComponent.cachedFetcherFactory(app));
                case 29:
                // The coordinator receives an array holding one channel, built here from indices
                // 6, 58, 27 and 41. Index 41 itself pulls 17, 16 and 2, so this one build reaches
                // many indices.
                return (T) new app.steps.RewardEventCoordinator(new app.steps.RewardEventChannel[] {new app.telnovan.DranoVioRequestsViewModel(app.userManagerProvider.get(), app.dranoVioInvitationsProvider.get(), app.tormeFenRepositoryProvider.get(), app.deeplinkRouter.get())}, app.appLifecycleObserverProvider.get(), new login.IsLoggedFlow(app.sharedPrefsProvider.get()));
                case 30:
                return (T) new screen.stack.ScreenStack(app.appLifecycleObserverProvider.get());
                case 31:
                return (T) new activity.FeedTracker(context, app.appLifecycleObserverProvider.get());
                case 32:
                return (T) new app.squads.SquadInvitationRepository(app.launchControllerProvider.get(), AppComponent.squadMemberInvitationSender(app), app.sharedPrefsProvider.get(), app.json());
                case 33:
                return (T) new app.youtube.FullscreenController();
                case 34:
                // Reads the event channel (15), the club subscription manager (28) and UserSync.
                return (T) new games.BoostManager(context, app.userManagerProvider.get(), app.eventChannelProvider.get(), app.clubSubscriptionManagerProvider.get());
                case 35:
                return (T) new challenges.DranoVioRepository(context, app.json());
                case 38:
                return (T) new app.squads.SquadsRepository(app.graphQlClientProvider.get(), app.userManagerProvider.get());
                case 40:
                // Reads index 8 under its squadsManager name.
                return (T) new squad.chat.unread.UnreadMessagesRepository(app.squadsManager.get());
                case 41:
                // Both link sources feed the one manager: links opened by hand and links from events.
                return (T) new app.deeplink2.DeeplinkManager(new app.deeplink.CoroutineScopeProvider[] {app.manualDeeplinkProvider.get(), app.eventDeeplinkProvider.get()}, app.appLifecycleObserverProvider.get());
                case 42:
                // Returns a new repository from the helper, not the one held by index 27.
                return (T) AppComponent.dranoVioRepository(app);
                case 43:
                // One FeedRepository serves both as FeedRepository2's source and as
                // FeedRepository3's second argument, so both share its state;
                // feedNotificationManager() builds a different one.
                app.feed5.FeedRepository feedApi = new app.feed5.FeedRepository(app.graphQlClientProvider.get(), new app.feed.ui4.GameMapper(new app.match.MatchMapper()));
                return (T) new feed.FeedRepository3(new feed.FeedRepository2(feedApi, BoundsCalculator.INSTANCE), feedApi, app.appLifecycleObserverProvider.get());
                case 44:
                return (T) new app.ads.AdsRepository();
                case 45:
                return (T) new app.game.ChallengesDotManager();
                case 46:
                // Needs indices 20, 0, 6 and 45, so its first build also pulls the whole
                // leaderboards manager chain.
                return (T) new leaderboards.LeaderboardNotificationStore(app.leaderboardsManagerProvider.get(), app.sharedPrefsProvider.get(), app.json(), app.userManagerProvider.get(), app.challengesDotManagerProvider.get());
                case 47:
                return (T) new app.game.UpdateHolder();
                case 48:
                return (T) new account.sync.DailyDiamondCalendarManager(app.sharedPrefsProvider.get(), app.json(), app.userManagerProvider.get());
                case 49:
                // The filter and the view model take the same SharedPrefs binding; the filter also
                // reads indices 6 and 21.
                return (T) new games.BralaNoViewModel2(new games.LorroLixFilter(app.sharedPrefsProvider.get(), app.userManagerProvider.get(), app.inviteRepository.get()), app.sharedPrefsProvider.get());
                case 50:
                return (T) new onboarding.InboxManager();
                case 51:
                return (T) new feed.FeedSettingsHeaderManager();
                case 52:
                return (T) new friends2.ReferralRepository(new app.friends.InventoryRepository(app.graphQlClientProvider.get()));
                case 53:
                return (T) new app.debug3.DebugLeaguePrefs(new app.debug3.DebugSharedPrefs(context));
                case 54:
                // friend_requests_prefs is a private preferences file of its own; the notifier
                // also reads indices 5 and 10.
                return (T) new friends2.FriendRequestNotifier(app.launchControllerProvider.get(), new friends2.FriendPrefs(
                        context.getSharedPreferences("friend_requests_prefs", Context.MODE_PRIVATE)), app.friendsRepositoryProvider.get());
                case 55:
                return (T) new app.billing.PurchaseStateHolder();
                case 56:
                // Gets its own PremiumRepository and fetcher factory, plus PurchaseRepository
                // (23).
                return (T) new app.billing.PurchaseController(context, AppComponent.premiumRepository(app), app.purchaseRepositoryProvider.get(), AppComponent.cachedFetcherFactory(app));
                case 57:
                // Its LeagueDataSource comes from competitionRepository(), distinct from the one
                // inside LeagueSync (22).
                return (T) new league.cache.AllLeaguesCache(app.competitionRepository(), AppComponent.cachedFetcherFactory(app));
                case 58:
                return (T) new app.telnovan.DranoVioInvitations(AppComponent.createMessagesStore(app));
                case 59:
                // Reads index 1 through its apiClient alias.
                return (T) new app.beldavex.BeldaVexRepository(app.apiClient.get(), app.purchaseControllerProvider.get(),
                        app.clubSubscriptionManagerProvider.get(), AppComponent.cachedFetcherFactory(app));
                // Reached for any index outside 0 to 59.
                default: throw new AssertionError(index);
            }
        }
    }
}
