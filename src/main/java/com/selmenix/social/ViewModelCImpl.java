/*
 * Supplies the view-model factory map for a Hilt view-model component: each entry maps a view
 * model's fully qualified class name to a lambda that constructs that view model when it is
 * invoked. The component holds the application-wide component, the activity-retained component and
 * one SavedStateHandle, and every lambda pulls its dependencies from those at call time, creating
 * mappers, use cases and small repositories with new on each call. Four private helpers assemble
 * dependencies that several entries need. The string-keyed map is wrapped by LazyClassKeyMap
 * before it is returned, and the assisted map is always empty.
 */
package com.selmenix.social;

import android.content.Context;

import androidx.lifecycle.SavedStateHandle;
import androidx.lifecycle.ViewModel;

import account.sync.AppsFlyerTracker;
import account.sync.UserSync;

import app.cards.CardRepository;
import app.games.logic.FirstBetPromptChecker;
import app.logging.Analytics;
import app.modal.BottomSheetController;
import app.reward.GetOtpRewards;
import app.squad2.SquadRepository;
import app.squad3.SquadMapper;
import app.squad3.UserMapper;
import app.squads.SquadsRepository;

import com.evrobex.selmenix.shop.ui.zalnoNia.WeeklyRewardViewModel;

import com.selmenix.squad.SquadViewModel;
import com.selmenix.squad.SquadViewModel_HiltModules_KeyModule_ProvideFactory;
import com.selmenix.squad.fullcategory.AllSquadCategoryViewModel_Factory;
import com.selmenix.squad.fullcategory.AllSquadCategoryViewModel_HiltModules_KeyModule_ProvideFactory;
import com.selmenix.squad.join.JoinSquadMainViewModel_Factory;
import com.selmenix.squad.join.JoinSquadMainViewModel_HiltModules_KeyModule_ProvideFactory;
import com.selmenix.squad.join.SquadEnterCodeViewModel_Factory;
import com.selmenix.squad.join.SquadEnterCodeViewModel_HiltModules_KeyModule_ProvideFactory;
import com.selmenix.squad.join.SquadRequestsListViewModel_Factory;
import com.selmenix.squad.join.SquadRequestsListViewModel_HiltModules_KeyModule_ProvideFactory;
import com.selmenix.squad.manager.ShowSquadDiscoverManager;
import com.selmenix.squad.search.SquadSearchViewModel_Factory;
import com.selmenix.squad.search.SquadSearchViewModel_HiltModules_KeyModule_ProvideFactory;
import com.selmenix.squad.settings.SquadSettingsViewModel_Factory;
import com.selmenix.squad.settings.SquadSettingsViewModel_HiltModules_KeyModule_ProvideFactory;
import com.selmenix.squad.settings.avatar.SquadBadgeSettingsViewModel_Factory;
import com.selmenix.squad.settings.avatar.SquadBadgeSettingsViewModel_HiltModules_KeyModule_ProvideFactory;
import com.selmenix.squad.settings.members.SquadMembersSettingsViewModel_Factory;
import com.selmenix.squad.settings.members.SquadMembersSettingsViewModel_HiltModules_KeyModule_ProvideFactory;
import com.selmenix.squad.settings.name.SquadNameSettingsViewModel_Factory;
import com.selmenix.squad.settings.name.SquadNameSettingsViewModel_HiltModules_KeyModule_ProvideFactory;
import com.selmenix.squad.settings.notifications.SquadNotificationsViewModel_Factory;
import com.selmenix.squad.settings.notifications.SquadNotificationsViewModel_HiltModules_KeyModule_ProvideFactory;
import com.selmenix.squad.share.ShareGoatViewModel_Factory;
import com.selmenix.squad.share.ShareGoatViewModel_HiltModules_KeyModule_ProvideFactory;
import com.selmenix.squad.ui.create.CustomiseSquadViewModel_Factory;
import com.selmenix.squad.ui.create.CustomiseSquadViewModel_HiltModules_KeyModule_ProvideFactory;
import com.selmenix.squad.usecases.FetchSquadUsersUseCase;
import com.selmenix.squad.usecases.GetIsPublicSquadEnabled;
import com.selmenix.squad.usecases.GetJoinSquadState;
import com.selmenix.squad.usecases.GetSquadItemUiState;
import com.selmenix.squad.usecases.GetSquadRequestUiState;
import com.selmenix.telsato.ui.builder.TelsaToActivityViewModel;
import com.selmenix.telsato.ui.builder.TelsaToViewModel;
import com.selmenix.telsato.ui.onboarding.TelsaToOnboardingViewModel;

import dagger.internal.LazyClassKeyMap;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

import javax.inject.Provider;

import squad2.JoinStatusResolver;
import squad2.SquadJoinService;

/**
 * View-model component: the squad @HiltViewModel view models, keyed by the same class names their
 * KeyModules give getViewModelKeys, and the other keys listed there whose view model is built from
 * what the graph provides (WeeklyRewardActivity, TelsaToActivity, the recap, friends, settings,
 * onboarding and OTP screens).
 * Each get() builds a new view model from the singleton (and retained) component's providers.
 */
public final class ViewModelCImpl extends SocialViewModelComponent {
    /**
     * Source of almost every dependency: the lambdas read its provider fields, its plain fields
     * and its static factory methods such as squadLeagueRepository, userDataRepository or
     * cachedFetcherFactory at the moment a view model is built, not when the map is created.
     */
    public final AppComponent singletonCImpl;
    /**
     * Supplies the dependencies scoped to the retained activity component rather than the
     * application: squadRepositoryProvider, chatProvider, friendsProvider, squadInviteProvider,
     * squadPreviewProvider and leaderboardItemMapper(). Screens that read these get what that
     * retained component hands out instead of an application-wide object.
     */
    public final ActivityRetainedCImpl activityRetainedCImpl;
    /**
     * One handle for the whole component; every entry that takes a SavedStateHandle (squad
     * category, boost purchase, feed teams and competitions, feed details and votes, avatar
     * details, welcome, bundle) receives this same object.
     */
    public final SavedStateHandle savedStateHandle;

    /**
     * Stores the three arguments as given, with no null checks; the lambdas in getHiltViewModelMap
     * read activityRetainedCImpl and savedStateHandle through these final fields each time they
     * run.
     */
    public ViewModelCImpl(AppComponent singletonCImpl, ActivityRetainedCImpl activityRetainedCImpl,
            SavedStateHandle savedStateHandle) {
        this.singletonCImpl = singletonCImpl;
        this.activityRetainedCImpl = activityRetainedCImpl;
        this.savedStateHandle = savedStateHandle;
    }

    /**
     * Builds a new SquadJoinService on every call, so the SquadEnterCode, SquadSearch,
     * NameSelection and ReferralCode entries each get their own service; the tracker is also new
     * each time and wraps the context passed in, which every caller takes from the map's captured
     * context.
     */
    private SquadJoinService squadJoinService(Context context) {
        AppComponent singleton = singletonCImpl;
        return new SquadJoinService(AppComponent.squadLeagueRepository(singleton), singleton.squadsRepositoryProvider.get(),
                singleton.userManagerProvider.get(), new AppsFlyerTracker(context));
    }

    /**
     * Builds the recap use case with its own GetDailyRecapChallengeUiState made from a
     * tormeFenRepositoryProvider.get() call; both the BralaNo and TorleVan entries call this, so
     * each of their view models gets a separate recap object.
     */
    private usecases.GetGameRecapUiState gameRecapUiState(Context context) {
        AppComponent singleton = singletonCImpl;
        return new usecases.GetGameRecapUiState(context, singleton.coreMecanicsProvider.get(), singleton.userManagerProvider.get(),
                new usecases.GetDailyRecapChallengeUiState(singleton.tormeFenRepositoryProvider.get()));
    }

    /**
     * Returns a new filter per call, made from the shared prefs, the user manager and
     * coreMecanicsProvider; the BralaNo and TorleVan entries each call it, so no filter instance
     * is shared between view models.
     */
    private games.LorroLixFilter lorroLixFilter() {
        AppComponent singleton = singletonCImpl;
        return new games.LorroLixFilter(singleton.sharedPrefsProvider.get(), singleton.userManagerProvider.get(),
                singleton.coreMecanicsProvider.get());
    }

    /**
     * Constructed directly and passed as a constructor argument rather than registered in the map,
     * so the PlacedBetScreen and BrateNoScreen view models each hold their own instance built from
     * the experiment manager, user manager and the singleton's json().
     */
    private app.experiment.state.ExperimentViewModel experimentViewModel() {
        AppComponent singleton = singletonCImpl;
        return new app.experiment.state.ExperimentViewModel(singleton.experimentManagerProvider.get(),
                singleton.userManagerProvider.get(), singleton.json());
    }

    /**
     * Builds a new map on every call; the lambdas are only stored here, so no provider is asked
     * for anything until a view model is requested for one key. Each lambda runs again for each
     * view model created, so dependencies built with new are never shared across view models.
     */
    @Override
    public Map<Class<?>, Provider<ViewModel>> getHiltViewModelMap() {
        AppComponent singleton = singletonCImpl;
        // Fetched once per map and captured by every lambda; squadJoinService and gameRecapUiState
        // receive this same value as their argument rather than reading it again.
        Context context = singleton.context();
        // Keys are class names as strings, not Class objects; LazyClassKeyMap.of at the end turns
        // a lookup by Class into a lookup by that class's getName(), so a key that differs from
        // the name by even one character is never matched.
        Map<String, Provider<ViewModel>> map = new HashMap<>();
        // The squad keys come from each view model's KeyModule provide(), which yields the same
        // string Hilt registers for that class; squadsRepositoryProvider.get() is called twice
        // here, once for the view model and once for its GetSquadItemUiState.
        map.put(SquadViewModel_HiltModules_KeyModule_ProvideFactory.provide(), () ->
                new SquadViewModel(singleton.squadsRepositoryProvider.get(),
                        new GetSquadItemUiState(context, singleton.squadsRepositoryProvider.get())));
        // A single squadsRepositoryProvider.get() result is shared by the view model and its
        // GetSquadItemUiState; the component's SavedStateHandle is passed through as the second
        // argument.
        map.put(AllSquadCategoryViewModel_HiltModules_KeyModule_ProvideFactory.provide(), () -> {
            SquadsRepository squads = singleton.squadsRepositoryProvider.get();
            return AllSquadCategoryViewModel_Factory.newInstance(context, savedStateHandle,
                    AppComponent.squadLeagueRepository(singleton), squads, new GetSquadItemUiState(context, squads),
                    singleton.profileManager.get(), singleton.bottomSheetControllerProvider.get());
        });
        // ShowSquadDiscoverManager and GetIsPublicSquadEnabled are created new for each view
        // model; only the invitation sender, the shared prefs and the user manager come from
        // providers.
        map.put(JoinSquadMainViewModel_HiltModules_KeyModule_ProvideFactory.provide(), () ->
                JoinSquadMainViewModel_Factory.newInstance(singleton.invitationsSenderProvider.get(),
                        new ShowSquadDiscoverManager(singleton.sharedPrefsProvider.get()), singleton.userManagerProvider.get(),
                        new GetIsPublicSquadEnabled()));
        // Calls squadJoinService(context), so each entry view model gets its own join service and
        // tracker rather than one held by this component.
        map.put(SquadEnterCodeViewModel_HiltModules_KeyModule_ProvideFactory.provide(), () ->
                SquadEnterCodeViewModel_Factory.newInstance(context, singleton.squadsRepositoryProvider.get(),
                        singleton.graphQlClientProvider.get(), squadJoinService(context), singleton.userManagerProvider.get()));
        // Mixes provider results with AppComponent.squadMemberInvitationSender, a static factory
        // that is called once for each view model built; GetSquadRequestUiState is created fresh.
        map.put(SquadRequestsListViewModel_HiltModules_KeyModule_ProvideFactory.provide(), () ->
                SquadRequestsListViewModel_Factory.newInstance(singleton.invitationsSenderProvider.get(),
                        singleton.userManagerProvider.get(), new GetSquadRequestUiState(),
                        AppComponent.squadMemberInvitationSender(singleton), singleton.squadsRepositoryProvider.get()));
        // squads and user are fetched once and handed to the view model, GetSquadItemUiState and
        // JoinStatusResolver, so all three work against the same repository and user manager
        // objects for this screen; squadLeagueRepository is a separate static call returning the
        // other repository type.
        map.put(SquadSearchViewModel_HiltModules_KeyModule_ProvideFactory.provide(), () -> {
            SquadsRepository squads = singleton.squadsRepositoryProvider.get();
            UserSync user = singleton.userManagerProvider.get();
            return SquadSearchViewModel_Factory.newInstance(context, squads, AppComponent.squadLeagueRepository(singleton),
                    new GetSquadItemUiState(context, squads), singleton.profileManager.get(), user,
                    singleton.bottomSheetControllerProvider.get(), squadJoinService(context), new GetJoinSquadState(context),
                    new JoinStatusResolver(squads, user), new GetIsPublicSquadEnabled());
        });
        // Squad settings and squad notifications both read userManagerProvider,
        // squadsRepositoryProvider and realtimeClientProvider; settings additionally gets the
        // context and the bottom sheet controller.
        map.put(SquadSettingsViewModel_HiltModules_KeyModule_ProvideFactory.provide(), () ->
                SquadSettingsViewModel_Factory.newInstance(context, singleton.userManagerProvider.get(),
                        singleton.squadsRepositoryProvider.get(), singleton.realtimeClientProvider.get(),
                        singleton.bottomSheetControllerProvider.get()));
        // The SquadMapper over a UserMapper is built new for each view model and is not shared
        // with any other entry.
        map.put(SquadBadgeSettingsViewModel_HiltModules_KeyModule_ProvideFactory.provide(), () ->
                SquadBadgeSettingsViewModel_Factory.newInstance(singleton.graphQlClientProvider.get(),
                        singleton.squadsRepositoryProvider.get(), new SquadMapper(new UserMapper())));
        // squadApi comes from one static squadLeagueRepository call and is used only by
        // FetchSquadUsersUseCase; the first constructor argument is a SquadsRepository from its
        // provider, a different type.
        map.put(SquadMembersSettingsViewModel_HiltModules_KeyModule_ProvideFactory.provide(), () -> {
            SquadRepository squadApi = AppComponent.squadLeagueRepository(singleton);
            return SquadMembersSettingsViewModel_Factory.newInstance(singleton.squadsRepositoryProvider.get(),
                    singleton.userManagerProvider.get(), singleton.graphQlClientProvider.get(),
                    singleton.invitationsSenderProvider.get(), singleton.profileManager.get(),
                    AppComponent.squadMemberInvitationSender(singleton), new FetchSquadUsersUseCase(squadApi),
                    singleton.coreMecanicsProvider.get());
        });
        map.put(SquadNameSettingsViewModel_HiltModules_KeyModule_ProvideFactory.provide(), () ->
                SquadNameSettingsViewModel_Factory.newInstance(singleton.graphQlClientProvider.get(),
                        singleton.squadsRepositoryProvider.get()));
        map.put(SquadNotificationsViewModel_HiltModules_KeyModule_ProvideFactory.provide(), () ->
                SquadNotificationsViewModel_Factory.newInstance(singleton.userManagerProvider.get(),
                        singleton.squadsRepositoryProvider.get(), singleton.realtimeClientProvider.get()));
        // Like the members settings entry, wraps its own squadLeagueRepository call in a new
        // FetchSquadUsersUseCase.
        map.put(ShareGoatViewModel_HiltModules_KeyModule_ProvideFactory.provide(), () ->
                ShareGoatViewModel_Factory.newInstance(singleton.squadsRepositoryProvider.get(),
                        new FetchSquadUsersUseCase(AppComponent.squadLeagueRepository(singleton))));
        // Gets a new Analytics.TrackingEventListener; the other entries that take one construct
        // their own, so no listener instance is shared between view models built here.
        map.put(CustomiseSquadViewModel_HiltModules_KeyModule_ProvideFactory.provide(), () ->
                CustomiseSquadViewModel_Factory.newInstance(context, AppComponent.squadLeagueRepository(singleton),
                        new Analytics.TrackingEventListener(), singleton.squadsRepositoryProvider.get()));
        // From here on keys are string literals rather than KeyModule results; each one must equal
        // the view model class's fully qualified name exactly, or the lookup for that class
        // returns null.
        map.put("com.evrobex.selmenix.shop.ui.zalnoNia.WeeklyRewardViewModel", () -> {
            // user is reused for GetOtpRewards and the view model; sharedPrefsProvider.get() is
            // called three times, once per consumer, and FirstBetPromptChecker combines one of
            // those with AppComponent.gameFilters.
            UserSync user = singleton.userManagerProvider.get();
            return new WeeklyRewardViewModel(user, singleton.gamesRepositoryProvider.get(),
                    new GetOtpRewards(user, singleton.sharedPrefsProvider.get()), singleton.sharedPrefsProvider.get(),
                    singleton.mainNotificationManagerProvider.get(), singleton.zalnoNiaManagerProvider.get(),
                    new FirstBetPromptChecker(singleton.sharedPrefsProvider.get(), AppComponent.gameFilters(singleton)),
                    AppComponent.userDataRepository(singleton), singleton.clubSubscriptionManagerProvider.get());
        });
        // The widest entry: prefs and user are fetched once and shared by the view model,
        // GetOtpRewards and (for prefs) AvatarPrefs, while dependencies used twice, such as
        // experimentManagerProvider, unreadMessagesRepositoryProvider, gamesRepositoryProvider and
        // challengeShareManagerProvider, are fetched once per consumer.
        map.put("com.selmenix.features.home.ui.HomeViewModel", () -> {
            com.selmenix.data.managers.SharedPrefs prefs = singleton.sharedPrefsProvider.get();
            UserSync user = singleton.userManagerProvider.get();
            // navigationSignals and squadsDotManager are plain singleton fields read when this
            // lambda runs; SquadDotUpdateProvider, AvatarRepository, ChallengesMessagesDotManager,
            // ExperimentFlag and PreferencesStore are all new objects owned by this view model
            // alone.
            return new com.selmenix.features.home.ui.HomeViewModel(context, singleton.gamesRepositoryProvider.get(), user, prefs,
                    singleton.bralaNoEventsProvider.get(), singleton.navigationSignals, new GetOtpRewards(user, prefs),
                    singleton.launchControllerProvider.get(), singleton.bottomSheetControllerProvider.get(), singleton.deeplinkRouter.get(),
                    singleton.experimentManagerProvider.get(),
                    new app.challenges.dot.SquadFeed(singleton.graphQlClientProvider.get(), AppComponent.cachedFetcherFactory(singleton)),
                    singleton.unreadMessagesRepositoryProvider.get(),
                    new com.selmenix.squad.manager.SquadDotUpdateProvider(singleton.unreadMessagesRepositoryProvider.get(),
                            singleton.invitationsSenderProvider.get()),
                    singleton.squadsDotManager,
                    new app.feed2.AvatarRepository(new app.feed2.AvatarPrefs(prefs), new CardRepository(singleton.apiClient.get()),
                            AppComponent.userDataRepository(singleton)),
                    singleton.challengesDotManagerProvider.get(), singleton.rewardEventCoordinatorProvider.get(),
                    singleton.challengeShareManagerProvider.get(), singleton.dranoVioInvitationsProvider.get(),
                    singleton.tormeFenRepositoryProvider.get(), AppComponent.createMessagesStore(singleton),
                    AppComponent.dranoVioRepository(singleton),
                    new app.challenges.dot.ChallengesMessagesDotManager(singleton.challengeShareManagerProvider.get(),
                            singleton.gamesRepositoryProvider.get(), singleton.leaderboardsStore.get(), user),
                    new app.game.ExperimentFlag(singleton.experimentManagerProvider.get()),
                    new app.data.PreferencesStore(context, singleton.json()));
        });
        // Builds a CollectionsRepository over four fresh state holders and wraps it in a
        // ShopDataRepository for ShopCollectionWatcher; the Shop entry builds the same chain
        // separately, so the two view models do not share these objects.
        map.put("com.selmenix.features.home.ui.bottomBar.BottomNavigationViewModel", () -> {
            com.selmenix.data.managers.SharedPrefs prefs = singleton.sharedPrefsProvider.get();
            shop2.CollectionsRepository collections = new shop2.CollectionsRepository(singleton.graphQlClientProvider.get(), prefs,
                    new app.state.ListFlags(), new app.state.PairedFlags(), new app.state.BoolHolder(), new app.state.BoolState());
            // gamesDotManager, squadsDotManager, feedEnabledHolder, feedDotManager and
            // tabReselectedManager are plain singleton fields read directly; ShopDataRepository
            // receives two separate cachedFetcherFactory calls, one per parameter.
            return new com.selmenix.features.home.ui.bottomBar.BottomNavigationViewModel(singleton.gamesDotManager,
                    singleton.challengesDotManagerProvider.get(), singleton.squadsDotManager,
                    new notifications.ShopCollectionWatcher(prefs, singleton.launchControllerProvider.get(),
                            singleton.userManagerProvider.get(), singleton.zalnoNiaManagerProvider.get(),
                            new shop2.ShopDataRepository(collections, AppComponent.cachedFetcherFactory(singleton),
                                    AppComponent.cachedFetcherFactory(singleton))),
                    new app.profile.friends.FriendsProfileHolder(singleton.friendRequestNotifierProvider.get()),
                    singleton.feedEnabledHolder, singleton.feedDotManager, singleton.tabReselectedManager);
        });
        // One StoreRatingRules instance is passed both to the view model and to
        // StoreRatingController, so both consult the same rules object; the error manager is taken
        // from the GraphQL client rather than from a provider.
        map.put("com.selmenix.social.ui.MainViewModel", () -> {
            app.rating.StoreRatingRules ratingRules = new app.rating.StoreRatingRules(singleton.sharedPrefsProvider.get());
            return new com.selmenix.social.ui.MainViewModel(singleton.sharedPrefsProvider.get(),
                    new app.bets.BetStateHolder(singleton.sharedPrefsProvider.get()), singleton.launchControllerProvider.get(),
                    singleton.mainNotificationManagerProvider.get(), new app.notify.DiamondsNotificationManager(context),
                    new app.notify.DailyDealsNotificationsManager(context), singleton.graphQlClientProvider.get().getErrorManager(),
                    ratingRules, new app.rating.StoreRatingController(ratingRules));
        });
        // Takes no dependencies; the entry still has to exist so that the class name resolves
        // through this map.
        map.put("com.selmenix.telsato.ui.builder.TelsaToActivityViewModel", () -> new TelsaToActivityViewModel());
        // Reads squadRepositoryProvider from the activity-retained component; the avatar preview,
        // selector and details entries read the same provider, so within that retained scope they
        // get what it hands out instead of an application-wide object.
        map.put("com.selmenix.telsato.ui.builder.TelsaToViewModel", () -> new TelsaToViewModel(context,
                activityRetainedCImpl.squadRepositoryProvider.get(), singleton.deeplinkRouter.get(),
                singleton.userManagerProvider.get(), AppComponent.userDataRepository(singleton)));
        // Builds a new CardRepository over apiClient; the Home entry builds a separate
        // CardRepository for its AvatarRepository.
        map.put("com.selmenix.telsato.ui.onboarding.TelsaToOnboardingViewModel", () ->
                new TelsaToOnboardingViewModel(context, new CardRepository(singleton.apiClient.get())));
        // Uses both gameRecapUiState and lorroLixFilter, so each BralaNo view model gets its own
        // recap use case and filter; GetFallAnimationData is new as well.
        map.put("com.selmenix.social.bralano.BralaNoViewModel", () ->
                new com.selmenix.social.bralano.BralaNoViewModel(singleton.gamesRepositoryProvider.get(), gameRecapUiState(context),
                        new usecases.GetFallAnimationData(), singleton.bralaNoEventsProvider.get(), lorroLixFilter(),
                        singleton.boostTiersRepositoryProvider.get()));
        // UserCardUpgradeMapper and CardRemoteDataSource are created fresh;
        // purchaseStateHolderProvider is also read by the BuyDiamond, Bundle and Shop entries.
        map.put("com.selmenix.games.ui.boosts.boostpurchase.BoostPurchaseViewModel", () ->
                new com.selmenix.games.ui.boosts.boostpurchase.BoostPurchaseViewModel(context, savedStateHandle,
                        AppComponent.premiumRepository(singleton), AppComponent.userDataRepository(singleton),
                        singleton.userManagerProvider.get(), singleton.betsRepositoryProvider.get(),
                        new app.cards.usecases.UserCardUpgradeMapper(context),
                        new app.card.ui.CardRemoteDataSource(singleton.graphQlClientProvider.get()),
                        singleton.eventDeeplinkProvider.get(), singleton.boostTiersRepositoryProvider.get(),
                        singleton.purchaseStateHolderProvider.get(), singleton.clubSubscriptionManagerProvider.get()));
        // user is fetched once for both the view model and EndPeriodChecker; EndPeriodPrefs wraps
        // the private SharedPreferences file "end_period_prefs", the name the EndPeriodRecap entry
        // also opens, and Android returns one cached SharedPreferences object per name within a
        // process, so both read the same stored values.
        map.put("com.selmenix.games.ui.GamesViewModel", () -> {
            UserSync user = singleton.userManagerProvider.get();
            return new com.selmenix.games.ui.GamesViewModel(user, singleton.gamesRepositoryProvider.get(),
                    AppComponent.gameFilters(singleton), singleton.launchControllerProvider.get(),
                    singleton.bottomSheetControllerProvider.get(),
                    new games.NotificationPermissionChecker(context, singleton.sharedPrefsProvider.get()),
                    singleton.bralaNoEventsProvider.get(), AppComponent.userDataRepository(singleton),
                    singleton.eventDeeplinkProvider.get(), new endperiod.EndPeriodChecker(new endperiod.EndPeriodPrefs(
                            context.getSharedPreferences("end_period_prefs", Context.MODE_PRIVATE)), user),
                    singleton.beldaVexRepositoryProvider.get(), singleton.friendRequestNotifierProvider.get());
        });
        // GameStateRepository, PreferencesStore, SelmeNixAdsRepository, ContextHolder and
        // ExperimentFlag are created on each call; userManagerProvider.get() is called twice, once
        // for the view model and once for the ads repository.
        map.put("com.selmenix.games.ui.league.GamesHeaderViewModel", () ->
                new com.selmenix.games.ui.league.GamesHeaderViewModel(context, singleton.userManagerProvider.get(),
                        singleton.beldaVexRepositoryProvider.get(),
                        new app.lastseen.GameStateRepository(singleton.sharedPrefsProvider.get(), singleton.gamesRepositoryProvider.get()),
                        new app.data.PreferencesStore(context, singleton.json()), singleton.purchaseControllerProvider.get(),
                        singleton.friendRequestNotifierProvider.get(),
                        new account.sync.SelmeNixAdsRepository(AppComponent.cachedFetcherFactory(singleton),
                                singleton.userManagerProvider.get(), AppComponent.userInteractor(singleton)),
                        new app.brateno.ContextHolder(context), singleton.adsServiceProvider.get(),
                        singleton.bottomSheetControllerProvider.get(),
                        new app.game.ExperimentFlag(singleton.experimentManagerProvider.get()),
                        singleton.clubSubscriptionManagerProvider.get()));
        // TorleVan receives a GetDailyRecapChallengeUiState built here plus another inside
        // gameRecapUiState(context); these are two separate objects, each from its own
        // tormeFenRepositoryProvider.get() call.
        map.put("com.selmenix.social.bralano.ui.torlevan.TorleVanViewModel", () ->
                new com.selmenix.social.bralano.ui.torlevan.TorleVanViewModel(singleton.gamesRepositoryProvider.get(),
                        singleton.userManagerProvider.get(), new usecases.GetDailyRecapChallengeUiState(singleton.tormeFenRepositoryProvider.get()),
                        gameRecapUiState(context), lorroLixFilter()));
        // FriendListMapper and the view model each receive their own userManagerProvider.get()
        // result; the request and private-profile friend entries below read profileManager the
        // same way.
        map.put("com.selmenix.friends.ui.page.InviteFriendsTabViewModel", () ->
                new com.selmenix.friends.ui.page.InviteFriendsTabViewModel(context, singleton.profileManager.get(),
                        new invite.FriendListMapper(singleton.userManagerProvider.get()), singleton.userManagerProvider.get(),
                        singleton.launchControllerProvider.get()));
        map.put("com.selmenix.friends.ui.page.request.ReceiveRequestFriendsViewModel", () ->
                new com.selmenix.friends.ui.page.request.ReceiveRequestFriendsViewModel(context, singleton.profileManager.get(),
                        singleton.friendsRepositoryProvider.get(), new invite.FriendListMapper(singleton.userManagerProvider.get()),
                        singleton.contactsRepositoryProvider.get()));
        map.put("com.selmenix.friends.ui.avatar.PrivateProfileFriendTabViewModel", () ->
                new com.selmenix.friends.ui.avatar.PrivateProfileFriendTabViewModel(context, singleton.profileManager.get(),
                        singleton.friendsRepositoryProvider.get()));
        // chatProvider comes from the activity-retained component, not the singleton; the listener
        // is new per view model.
        map.put("com.selmenix.libraries.friends.ui.requestSheet.FriendRequestsViewModel", () ->
                new com.selmenix.libraries.friends.ui.requestSheet.FriendRequestsViewModel(singleton.profileManager.get(),
                        activityRetainedCImpl.chatProvider.get(), new Analytics.TrackingEventListener()));
        map.put("com.selmenix.libraries.friends.ui.referring.ReferringViewModel", () ->
                new com.selmenix.libraries.friends.ui.referring.ReferringViewModel(context, singleton.referralRepositoryProvider.get(),
                        singleton.userManagerProvider.get()));
        map.put("com.selmenix.features.feed.settings.preferences.DalleRiaViewModel", () ->
                new com.selmenix.features.feed.settings.preferences.DalleRiaViewModel(singleton.feedSettingsHeaderManagerProvider.get()));
        // FeedDiscoveryPrefs wraps the shared prefs and is built new here; the Feed entry builds
        // its own over the same provider, and all four feed settings entries read
        // feedSettingsHeaderManagerProvider.
        map.put("com.selmenix.features.feed.settings.FeedSettingsViewModel", () ->
                new com.selmenix.features.feed.settings.FeedSettingsViewModel(new feed.FeedDiscoveryPrefs(singleton.sharedPrefsProvider.get()),
                        singleton.feedSettingsHeaderManagerProvider.get()));
        // The teams and competitions entries each build their own RemoteRepositoryHolder over the
        // GraphQL client and read the component's SavedStateHandle.
        map.put("com.selmenix.features.feed.settings.teams.FeedTeamsViewModel", () ->
                new com.selmenix.features.feed.settings.teams.FeedTeamsViewModel(savedStateHandle,
                        new app.feed5.RemoteRepositoryHolder(singleton.graphQlClientProvider.get()),
                        new app.feed.ui4.GetFeedPrefTeamUiState(), singleton.feedSettingsHeaderManagerProvider.get()));
        map.put("com.selmenix.features.feed.settings.competitions.FeedCompetitionsViewModel", () ->
                new com.selmenix.features.feed.settings.competitions.FeedCompetitionsViewModel(savedStateHandle,
                        new app.feed5.RemoteRepositoryHolder(singleton.graphQlClientProvider.get()),
                        new usecases.GetFeedCompetitionUiState(), singleton.feedSettingsHeaderManagerProvider.get()));
        // Reads authSharedPrefsStoreProvider, a different provider from the
        // sharedPrefsStoreProvider used by the feed and profile settings entries.
        map.put("com.selmenix.settings.oddFormat.SettingOddFormatViewModel", () ->
                new com.selmenix.settings.oddFormat.SettingOddFormatViewModel(singleton.authSharedPrefsStoreProvider.get(),
                        singleton.userManagerProvider.get()));
        map.put("com.selmenix.settings.name.SettingNameViewModel", () ->
                new com.selmenix.settings.name.SettingNameViewModel(AppComponent.userDataRepository(singleton)));
        // LocaleRegions.INSTANCE is a Kotlin object reached through its INSTANCE field, so the
        // region, onboarding and country entries all pass the same object.
        map.put("com.selmenix.settings.league.SettingRegionViewModel", () ->
                new com.selmenix.settings.league.SettingRegionViewModel(singleton.userManagerProvider.get(), singleton.graphQlClientProvider.get(),
                        singleton.gamesRepositoryProvider.get(), singleton.squadsRepositoryProvider.get(), app.trophy.LocaleRegions.INSTANCE));
        map.put("com.selmenix.settings.notifications.SettingsNotificationsViewModel", () ->
                new com.selmenix.settings.notifications.SettingsNotificationsViewModel(singleton.userManagerProvider.get(),
                        new app.settings.notifications.NotificationSettingsUpdater(singleton.graphQlClientProvider.get()),
                        singleton.realtimeClientProvider.get(), singleton.squadsRepositoryProvider.get()));
        // BlockedUsersViewModel is constructed here and passed in as a plain dependency; it is not
        // looked up through this map, so no ViewModelStore entry is made for it by this lambda.
        map.put("com.selmenix.settings.blockedusers.SettingBlockedUsersViewModel", () ->
                new com.selmenix.settings.blockedusers.SettingBlockedUsersViewModel(new app.blockedusers.BlockedUsersViewModel(
                        singleton.realtimeClientProvider.get(), singleton.userManagerProvider.get(), singleton.json())));
        map.put("com.selmenix.games.ui.league.components.userCoins.UserCoinsViewModel", () ->
                new com.selmenix.games.ui.league.components.userCoins.UserCoinsViewModel(singleton.userManagerProvider.get(),
                        singleton.betsRepositoryProvider.get()));
        map.put("com.selmenix.debug.DebugScreenViewModel", () ->
                new com.selmenix.debug.DebugScreenViewModel(singleton.debugLeaguePrefsProvider.get()));
        map.put("com.evrobex.selmenix.shop.ui.zalnoNia.ZalnoNiaViewModel", () ->
                new com.evrobex.selmenix.shop.ui.zalnoNia.ZalnoNiaViewModel(singleton.zalnoNiaManagerProvider.get(),
                        singleton.clubSubscriptionManagerProvider.get()));
        map.put("com.selmenix.profile.pager.privateuser.PrivateProfilePagerViewModel", () ->
                new com.selmenix.profile.pager.privateuser.PrivateProfilePagerViewModel(singleton.deeplinkRouter.get()));
        map.put("com.selmenix.telsato.ui.bottomsheet.selector.AvatarPreviewsViewModel", () ->
                new com.selmenix.telsato.ui.bottomsheet.selector.AvatarPreviewsViewModel(activityRetainedCImpl.squadRepositoryProvider.get()));
        map.put("com.selmenix.telsato.ui.bottomsheet.selector.AvatarBottomSheetSelectorsViewModel", () ->
                new com.selmenix.telsato.ui.bottomsheet.selector.AvatarBottomSheetSelectorsViewModel(
                        activityRetainedCImpl.squadRepositoryProvider.get()));
        // PlacedBetScreen and BrateNoScreen each get their own experimentViewModel() and
        // gameFilters result; BrateNo also builds a GameDataStore from the context and json().
        map.put("com.selmenix.games.daily.PlacedBetScreenViewModel", () ->
                new com.selmenix.games.daily.PlacedBetScreenViewModel(singleton.gamesRepositoryProvider.get(), AppComponent.gameFilters(singleton),
                        experimentViewModel(), singleton.eventChannelProvider.get()));
        map.put("com.selmenix.games.daily.BrateNoScreenViewModel", () ->
                new com.selmenix.games.daily.BrateNoScreenViewModel(singleton.gamesRepositoryProvider.get(), AppComponent.gameFilters(singleton),
                        experimentViewModel(), new games.GameDataStore(context, singleton.json())));
        // Combines the component's SavedStateHandle with the retained squad repository and the
        // singleton user manager.
        map.put("com.selmenix.telsato.ui.bottomsheet.details.AvatarBottomSheetDetailsViewModel", () ->
                new com.selmenix.telsato.ui.bottomsheet.details.AvatarBottomSheetDetailsViewModel(savedStateHandle,
                        activityRetainedCImpl.squadRepositoryProvider.get(), singleton.userManagerProvider.get()));
        // One FeedRepository, one FeedStatsUiStateConverter and one FeedItemUiModelConverter are
        // built per details view model and shared: feedApi goes to every FeedDetailViewModel and
        // FeedDetailRepository the factories make, statsConverter to each detail view model and
        // FeedUiStateConverter, itemConverter to that converter and the view model.
        map.put("com.selmenix.features.feed.detail.FeedDetailsViewModel", () -> {
            app.feed5.FeedRepository feedApi = new app.feed5.FeedRepository(
                    singleton.graphQlClientProvider.get(), new app.feed.ui4.GameMapper(new app.match.MatchMapper()));
            app.feed.ui3.FeedStatsUiStateConverter statsConverter = new app.feed.ui3.FeedStatsUiStateConverter();
            app.feed.ui4.FeedItemUiModelConverter itemConverter =
                    new app.feed.ui4.FeedItemUiModelConverter(context, new app.feed.ui4.LorroLixResultConverter());
            // The paging manager is read once, when the details view model is built; every detail
            // view model the factory creates later receives this same object.
            feed.FeedRepository2 feedManager = singleton.feedDataSourceProvider.get().getFeedPagingManager();
            // A factory rather than a single instance: each call with a feed id, comment id, focus
            // comment id and scope builds a new FeedDetailViewModel and a new VoteSubmitter, and
            // hands it a repository factory that makes a FeedDetailRepository per id and scope
            // over the captured feedApi.
            com.selmenix.features.feed.detail.FeedDetailViewModel.Factory detailFactory = (feedId, commentId, focusCommentId, scope) ->
                    new com.selmenix.features.feed.detail.FeedDetailViewModel(
                            (id, sourceId, repositoryScope) -> new com.selmenix.features.feed.detail.FeedDetailRepository(repositoryScope, id, feedApi),
                            feedApi, statsConverter, scope, feedId, commentId, focusCommentId, feedManager, new app.feed6.VoteSubmitter());
            // The CommentUiStateConverter here gets its own FeedStatsUiStateConverter rather than
            // statsConverter, so comments and feed items use two separate stats converters;
            // LorroLixResultConverter is also built twice, once inside itemConverter and once for
            // LorroLixMapper.
            return new com.selmenix.features.feed.detail.FeedDetailsViewModel(context, savedStateHandle, singleton.userManagerProvider.get(),
                    new app.feed.ui3.CommentConverterHolder(new app.feed.ui3.CommentUiStateConverter(context,
                            new app.feed.ui3.FeedStatsUiStateConverter(), app.feed.ui4.MentionTextParser.INSTANCE)),
                    singleton.sharedPrefsStoreProvider.get(),
                    new app.feed.ui3.FeedUiStateConverter(context,
                            new app.feed.ui4.FeedContentMapper(context, new app.feed.ui4.OutcomeUiMapper(context), app.feed.ui4.MentionParser.INSTANCE),
                            statsConverter, itemConverter,
                            new app.feed.ui4.LorroLixMapper(new app.betting2.LiveScoreLabelBuilder(context), new app.feed.ui4.LorroLixResultConverter())),
                    detailFactory,
                    new moderation2.CommentMenuBuilder(singleton.userManagerProvider.get(), new app.lifecycle.StringResolver(context)),
                    singleton.feedTrackerProvider.get(), singleton.profileManager.get(), itemConverter, app.feed.ui4.MentionParser.INSTANCE);
        });
        // feedApi and statsConverter are created once per FeedViewModel and captured by the
        // interactor factory at the end, so every FeedInteractor it makes shares them; feedPrefs
        // is shared by FeedDotController and NoFriendsViewStateProvider.
        map.put("com.selmenix.features.feed.FeedViewModel", () -> {
            app.feed5.FeedRepository feedApi = new app.feed5.FeedRepository(
                    singleton.graphQlClientProvider.get(), new app.feed.ui4.GameMapper(new app.match.MatchMapper()));
            app.feed.ui3.FeedStatsUiStateConverter statsConverter = new app.feed.ui3.FeedStatsUiStateConverter();
            feed.FeedPrefs feedPrefs = new feed.FeedPrefs(singleton.sharedPrefsProvider.get());
            // The last argument is a factory taking a store and the current user id; each call
            // builds a new FeedInteractor with its own VoteSubmitter, CommentMenuBuilder and
            // userManagerProvider.get() result. feedNotificationsReadManager() and
            // feedNotificationManager() are singleton methods called once each here.
            return new com.selmenix.features.feed.FeedViewModel(context, singleton.sharedPrefsStoreProvider.get(),
                    singleton.feedDataSourceProvider.get(),
                    new app.feed.ui4.FeedListMapper(context,
                            new app.feed.ui4.FeedContentMapper(context, new app.feed.ui4.OutcomeUiMapper(context), app.feed.ui4.MentionParser.INSTANCE),
                            statsConverter, new app.feed.ui3.CommentUiStateConverter(context, statsConverter, app.feed.ui4.MentionTextParser.INSTANCE),
                            singleton.appContextHolder, new app.feed.ui4.RelativeTimeFormatter(context),
                            new app.feed.ui4.FeedItemUiModelConverter(context, new app.feed.ui4.LorroLixResultConverter()),
                            new app.feed.ui4.LorroLixMapper(new app.betting2.LiveScoreLabelBuilder(context), new app.feed.ui4.LorroLixResultConverter())),
                    singleton.userManagerProvider.get(), new feed.FeedDiscoveryPrefs(singleton.sharedPrefsProvider.get()),
                    new feed.FeedDotController(feedPrefs, singleton.feedDotManager),
                    new app.deeplink2.DeeplinkNavigator(context, singleton.manualDeeplinkProvider.get()),
                    singleton.feedNotificationsReadManager(), singleton.feedNotificationManager(), singleton.feedTrackerProvider.get(),
                    singleton.tabReselectedManager, new app.feed.ui4.NoFriendsViewStateProvider(feedPrefs, singleton.userManagerProvider.get()),
                    singleton.deeplinkRouter.get(),
                    (store, currentUserId) -> new com.selmenix.features.feed.FeedInteractor(store, feedApi, statsConverter,
                            new app.feed6.VoteSubmitter(), singleton.userManagerProvider.get(),
                            new moderation2.CommentMenuBuilder(singleton.userManagerProvider.get(), new app.lifecycle.StringResolver(context)),
                            currentUserId));
        });
        // statsConverter is shared by NotificationUiMapper, its CommentUiStateConverter and the
        // view model itself; the FeedRepository here is new and separate from those of the Feed,
        // details and votes entries.
        map.put("com.selmenix.features.feed.notifications.FeedNotificationsViewModel", () -> {
            app.feed.ui3.FeedStatsUiStateConverter statsConverter = new app.feed.ui3.FeedStatsUiStateConverter();
            return new com.selmenix.features.feed.notifications.FeedNotificationsViewModel(context, singleton.authSharedPrefsStoreProvider.get(),
                    new app.feed.ui4.NotificationUiMapper(context,
                            new app.feed.ui4.FeedContentMapper(context, new app.feed.ui4.OutcomeUiMapper(context), app.feed.ui4.MentionParser.INSTANCE),
                            new app.feed.ui3.CommentUiStateConverter(context, statsConverter, app.feed.ui4.MentionTextParser.INSTANCE),
                            statsConverter, app.feed.ui4.MentionTextParser.INSTANCE, new app.feed.ui4.RelativeTimeFormatter(context),
                            singleton.userManagerProvider.get()),
                    singleton.feedNotificationManager(), singleton.feedNotificationsReadManager(),
                    new feed.FeedPrefs(singleton.sharedPrefsProvider.get()), statsConverter,
                    new app.feed5.FeedRepository(singleton.graphQlClientProvider.get(), new app.feed.ui4.GameMapper(new app.match.MatchMapper())),
                    new moderation2.CommentMenuBuilder(singleton.userManagerProvider.get(), new app.lifecycle.StringResolver(context)),
                    singleton.userManagerProvider.get());
        });
        // Builds its own FeedRepository over the GraphQL client and passes the component's
        // SavedStateHandle last.
        map.put("com.selmenix.features.feed.ui.votes.FeedVotesViewModel", () ->
                new com.selmenix.features.feed.ui.votes.FeedVotesViewModel(context, new app.feed5.FeedRepository(
                        singleton.graphQlClientProvider.get(), new app.feed.ui4.GameMapper(new app.match.MatchMapper())), savedStateHandle));
        // Reads dranoVioEventsProvider, a different provider from the dranoVioInvitationsProvider
        // used by the Home, TormeFen and invitation request entries.
        map.put("com.selmenix.challenges.ui.root.ChallengesViewModel", () ->
                new com.selmenix.challenges.ui.root.ChallengesViewModel(context, singleton.deeplinkRouter.get(),
                        singleton.eventDeeplinkProvider.get(), singleton.challengesDotManagerProvider.get(),
                        singleton.challengeShareManagerProvider.get(), singleton.tormeFenRepositoryProvider.get(),
                        singleton.dranoVioEventsProvider.get(), singleton.userManagerProvider.get(), singleton.leaderboardsManagerProvider.get()));
        map.put("com.selmenix.games.ui.boosts.boostpurchase.BoostPurchaseViewModel", () ->
                new com.selmenix.games.ui.boosts.boostpurchase.BoostPurchaseViewModel(context, savedStateHandle,
                        AppComponent.premiumRepository(singleton), AppComponent.userDataRepository(singleton),
                        singleton.userManagerProvider.get(), singleton.betsRepositoryProvider.get(),
                        new app.cards.usecases.UserCardUpgradeMapper(context),
                        new app.card.ui.CardRemoteDataSource(singleton.graphQlClientProvider.get()), singleton.eventDeeplinkProvider.get(),
                        singleton.boostTiersRepositoryProvider.get(), singleton.purchaseStateHolderProvider.get(),
                        singleton.clubSubscriptionManagerProvider.get()));
        map.put("com.selmenix.libraries.headers.CommonProfileHeaderViewModel", () ->
                new com.selmenix.libraries.headers.CommonProfileHeaderViewModel(singleton.userManagerProvider.get(),
                        singleton.friendRequestNotifierProvider.get()));
        // squadPreviewProvider comes from the activity-retained component;
        // ClubCardUiStateMapper.INSTANCE is the same object passed to the private profile and club
        // subscription entries.
        map.put("com.selmenix.profile.user.publicuser.PublicProfileViewModel", () ->
                new com.selmenix.profile.user.publicuser.PublicProfileViewModel(context, singleton.profileManager.get(),
                        singleton.bottomSheetControllerProvider.get(), singleton.friendRequestNotifierProvider.get(),
                        activityRetainedCImpl.squadPreviewProvider.get(), singleton.userManagerProvider.get(),
                        clubcard.ClubCardUiStateMapper.INSTANCE, singleton.clubSubscriptionManagerProvider.get(),
                        new Analytics.TrackingEventListener()));
        // Builds a SelmeNixAdsRepository the same way as the games header entry, but as a separate
        // object for this view model.
        map.put("com.selmenix.libraries.banners.ui.types.GamesEldeTixBannerViewModel", () ->
                new com.selmenix.libraries.banners.ui.types.GamesEldeTixBannerViewModel(singleton.adsServiceProvider.get(),
                        new account.sync.SelmeNixAdsRepository(AppComponent.cachedFetcherFactory(singleton),
                                singleton.userManagerProvider.get(), AppComponent.userInteractor(singleton))));
        // ClubSubscriptionDependencies bundles a new StringResolver with two Kotlin object mappers
        // reached through INSTANCE; RemoteSquadFetcher is new per view model.
        map.put("com.selmenix.libraries.club.ui.subscription.ClubSubscriptionViewModel", () ->
                new com.selmenix.libraries.club.ui.subscription.ClubSubscriptionViewModel(singleton.userManagerProvider.get(),
                        new app.remote.RemoteSquadFetcher(singleton.graphQlClientProvider.get()), singleton.clubSubscriptionManagerProvider.get(),
                        new club.dortazo.ui.ClubSubscriptionDependencies(new app.lifecycle.StringResolver(context),
                                clubcard.ClubCardUiStateMapper.INSTANCE, club.zalvafen.SelvaTiaStateMapper.INSTANCE),
                        singleton.experimentManagerProvider.get()));
        // user is shared by SportStatsCardMapper, UserManagerHolder and the view model;
        // BannerConverter and BaseComponent are each built twice, once for ProfileUiStateFactory
        // and once for FullLeaderboardListState.
        map.put("com.selmenix.profile.leaderboards.privateuser.PrivateProfileStatsViewModel", () -> {
            UserSync user = singleton.userManagerProvider.get();
            app.games.SportStatsCardMapper sportStats = new app.games.SportStatsCardMapper(context, user);
            return new com.selmenix.profile.leaderboards.privateuser.PrivateProfileStatsViewModel(user,
                    new app.games.ProfileUiStateFactory(context, new app.games.BannerConverter(context), new app.games.BaseComponent(context),
                            new app.trophy.UserManagerHolder(user), sportStats),
                    singleton.eventDeeplinkProvider.get(), new app.games.FullLeaderboardListState(context, new app.games.BannerConverter(context),
                            new app.games.BaseComponent(context), singleton.leaderboardsManagerProvider.get()),
                    singleton.bottomSheetControllerProvider.get(), new app.user.UserStatsApiClient(singleton.graphQlClientProvider.get()),
                    singleton.experimentManagerProvider.get());
        });
        // user is fetched once and shared by the view model and its SportStatsCardMapper, matching
        // how the stats entry above builds the same mapper.
        map.put("com.selmenix.profile.share.ShareSportStatScreenViewModel", () -> {
            UserSync user = singleton.userManagerProvider.get();
            return new com.selmenix.profile.share.ShareSportStatScreenViewModel(user, new app.games.SportStatsCardMapper(context, user),
                    new app.user.UserStatsApiClient(singleton.graphQlClientProvider.get()));
        });
        map.put("com.selmenix.profile.user.privateuser.PrivateProfileViewModel", () ->
                new com.selmenix.profile.user.privateuser.PrivateProfileViewModel(singleton.userManagerProvider.get(),
                        singleton.deeplinkRouter.get(), clubcard.ClubCardUiStateMapper.INSTANCE, new Analytics.TrackingEventListener()));
        map.put("com.selmenix.profile.dressingroom.privateuser.PrivateProfileDressingRoomViewModel", () ->
                new com.selmenix.profile.dressingroom.privateuser.PrivateProfileDressingRoomViewModel(
                        new app.rewards7.CardsRepository(singleton.graphQlClientProvider.get(), singleton.userManagerProvider.get(),
                                AppComponent.userDataRepository(singleton)), new d10.DressingRoomConverter(context)));
        // leaderboardItemMapper() is a method on the retained component, called once per view
        // model rather than through a provider.
        map.put("com.selmenix.profile.header.privateUser.PrivateProfileHeaderViewModel", () ->
                new com.selmenix.profile.header.privateUser.PrivateProfileHeaderViewModel(context, singleton.userManagerProvider.get(),
                        activityRetainedCImpl.leaderboardItemMapper(), singleton.bottomSheetControllerProvider.get(),
                        singleton.leaderboardsManagerProvider.get(), singleton.profileManager.get(), singleton.coreMecanicsProvider.get(),
                        singleton.clubSubscriptionManagerProvider.get()));
        map.put("com.selmenix.feature.league.core.ui.allleagues.AllLeaguesViewModel", () ->
                new com.selmenix.feature.league.core.ui.allleagues.AllLeaguesViewModel(context, singleton.allLeaguesCacheProvider.get()));
        map.put("com.selmenix.feature.league.core.ui.page.CompetitionLeagueFriendsRankingViewModel", () ->
                new com.selmenix.feature.league.core.ui.page.CompetitionLeagueFriendsRankingViewModel(singleton.profileManager.get(),
                        singleton.userManagerProvider.get()));
        // The repository chain is built new per view model: an API client over the GraphQL client
        // and GiftMapper.INSTANCE, plus one cachedFetcherFactory result.
        map.put("com.evrobex.selmenix.shop.ui.cardPacks.ads.PririLixViewModel", () ->
                new com.evrobex.selmenix.shop.ui.cardPacks.ads.PririLixViewModel(new app.lifecycle.StringResolver(context),
                        new pririlix.PririLixRepository(new pririlix.PririLixApiClient(singleton.graphQlClientProvider.get(), gifts.GiftMapper.INSTANCE),
                                AppComponent.cachedFetcherFactory(singleton)), singleton.clubSubscriptionManagerProvider.get()));
        map.put("com.selmenix.featues.dranovio.core.ui.invitationrequests.DranoVioInvitationRequestViewModel", () ->
                new com.selmenix.featues.dranovio.core.ui.invitationrequests.DranoVioInvitationRequestViewModel(
                        singleton.tormeFenRepositoryProvider.get(), new invitationstate.DranoVioInvitationRequestUiStateFactory(),
                        singleton.dranoVioInvitationsProvider.get(), AppComponent.createMessagesStore(singleton),
                        AppComponent.dranoVioRepository(singleton)));
        // friendsProvider comes from the retained component; the app.telnovan DranoVioRepository
        // wraps the repository returned by AppComponent.dranoVioRepository.
        map.put("com.selmenix.challenges.dranovio.ui.TormeFenViewModel", () -> {
            UserSync user = singleton.userManagerProvider.get();
            return new com.selmenix.challenges.dranovio.ui.TormeFenViewModel(context, activityRetainedCImpl.friendsProvider.get(),
                    new app.leaderboard5.ChallengeCardMapper(context, user, new app.media.IntervalFormatter(context)), singleton.profileManager.get(),
                    singleton.tormeFenRepositoryProvider.get(), new app.telnovan.DranoVioRepository(AppComponent.dranoVioRepository(singleton)),
                    new app.leaderboard5.LeaderboardResources(context), singleton.dranoVioInvitationsProvider.get(),
                    singleton.challengeShareManagerProvider.get(), singleton.deeplinkRouter.get());
        });
        // The create-challenge view model and its page view models (share, permission,
        // customisation, competitions, dates) all read activityRetainedCImpl.friendsProvider, and
        // create and permission also read squadInviteProvider from there, so the pages of that
        // flow get what the retained component provides.
        map.put("com.selmenix.featues.dranovio.core.ui.create.CreateChallengeViewModel", () ->
                new com.selmenix.featues.dranovio.core.ui.create.CreateChallengeViewModel(context, activityRetainedCImpl.friendsProvider.get(),
                        singleton.contactsRepositoryProvider.get(), singleton.tormeFenRepositoryProvider.get(),
                        new Analytics.TrackingEventListener(), activityRetainedCImpl.squadInviteProvider.get()));
        map.put("com.selmenix.featues.dranovio.core.ui.create.pages.share.ChallengeShareViewModel", () ->
                new com.selmenix.featues.dranovio.core.ui.create.pages.share.ChallengeShareViewModel(activityRetainedCImpl.friendsProvider.get()));
        map.put("com.selmenix.featues.dranovio.core.ui.create.pages.permission.ChallengePermissionViewModel", () ->
                new com.selmenix.featues.dranovio.core.ui.create.pages.permission.ChallengePermissionViewModel(
                        activityRetainedCImpl.friendsProvider.get(), singleton.friendsRepositoryProvider.get(),
                        singleton.contactsRepositoryProvider.get(), activityRetainedCImpl.squadInviteProvider.get()));
        map.put("com.selmenix.featues.dranovio.core.ui.create.pages.customisation.ChallengeCustomisationViewModel", () ->
                new com.selmenix.featues.dranovio.core.ui.create.pages.customisation.ChallengeCustomisationViewModel(context,
                        activityRetainedCImpl.friendsProvider.get()));
        map.put("com.selmenix.featues.dranovio.core.ui.create.pages.competitions.ChallengeCompetitionsViewModel", () ->
                new com.selmenix.featues.dranovio.core.ui.create.pages.competitions.ChallengeCompetitionsViewModel(context,
                        activityRetainedCImpl.friendsProvider.get()));
        map.put("com.selmenix.featues.dranovio.core.ui.create.pages.dates.ChallengeDatesViewModel", () ->
                new com.selmenix.featues.dranovio.core.ui.create.pages.dates.ChallengeDatesViewModel(context,
                        activityRetainedCImpl.friendsProvider.get()));
        // competitionRepository() is a method call on the singleton, made once per view model;
        // AppContextHolder is new.
        map.put("com.selmenix.feature.league.core.ui.UserLeagueCompetitionScreenViewModel", () ->
                new com.selmenix.feature.league.core.ui.UserLeagueCompetitionScreenViewModel(new app.league.ui3.AppContextHolder(context),
                        singleton.userManagerProvider.get(), singleton.competitionRepository()));
        map.put("com.selmenix.feature.league.core.ui.divisions.LeagueDivisionsPageViewModel", () ->
                new com.selmenix.feature.league.core.ui.divisions.LeagueDivisionsPageViewModel(context,
                        singleton.leagueSyncProvider.get(), singleton.userManagerProvider.get()));
        map.put("com.selmenix.featues.dranovio.core.ui.common.invitations.DranoVioInvitationsViewModel", () ->
                new com.selmenix.featues.dranovio.core.ui.common.invitations.DranoVioInvitationsViewModel(
                        activityRetainedCImpl.squadInviteProvider.get(), singleton.profileManager.get(),
                        singleton.contactsRepositoryProvider.get(), new Analytics.TrackingEventListener()));
        // Receives two leaderboard item mappers: one built here with a new RewardSelector and one
        // from the retained component's leaderboardItemMapper(); SampleLeaderboardData.INSTANCE is
        // passed as an object.
        map.put("com.selmenix.challenges.ixdabex.PublicChallengesViewModel", () ->
                new com.selmenix.challenges.ixdabex.PublicChallengesViewModel(context, singleton.leaderboardsManagerProvider.get(),
                        singleton.profileManager.get(), new app.leaderboard5.LeaderboardItemMapper(context, new app.leaderboard5.RewardSelector()),
                        activityRetainedCImpl.leaderboardItemMapper(), singleton.userManagerProvider.get(), singleton.deeplinkRouter.get(),
                        app.leaderboard.SampleLeaderboardData.INSTANCE, singleton.leaderboardsStore.get(),
                        singleton.challengesDotManagerProvider.get(), singleton.bottomSheetControllerProvider.get()));
        // user is fetched once and shared by GetOtpRewards and the view model.
        map.put("com.selmenix.otp.OTPActivityViewModel", () -> {
            UserSync user = singleton.userManagerProvider.get();
            return new com.selmenix.otp.OTPActivityViewModel(new GetOtpRewards(user, singleton.sharedPrefsProvider.get()), user);
        });
        // Builds its own BetStateHolder over the shared prefs; the Main entry builds a separate
        // one the same way.
        map.put("com.selmenix.settings.ProfileSettingsViewModel", () ->
                new com.selmenix.settings.ProfileSettingsViewModel(context, singleton.sharedPrefsStoreProvider.get(),
                        singleton.userManagerProvider.get(), new app.bets.BetStateHolder(singleton.sharedPrefsProvider.get()),
                        singleton.launchControllerProvider.get(), singleton.clubSubscriptionManagerProvider.get(),
                        new app.avatar5.FrameAvatarSettingUiStateFactory(context),
                        new subscription.SubscriptionTierSync(singleton.graphQlClientProvider.get())));
        map.put("com.selmenix.libraries.purchases.ui.BuyDiamondViewModel", () ->
                new com.selmenix.libraries.purchases.ui.BuyDiamondViewModel(context, singleton.purchaseControllerProvider.get(),
                        AppComponent.userDataRepository(singleton), new Analytics.TrackingEventListener(),
                        singleton.purchaseStateHolderProvider.get()));
        // Opens the same "end_period_prefs" file with MODE_PRIVATE as the Games entry, wrapping it
        // in a new EndPeriodPrefs.
        map.put("com.selmenix.feature.league.core.ui.recap.EndPeriodRecapViewModel", () ->
                new com.selmenix.feature.league.core.ui.recap.EndPeriodRecapViewModel(context, singleton.userManagerProvider.get(),
                        new recap.RecapConverter(),
                        new endperiod.EndPeriodPrefs(context.getSharedPreferences("end_period_prefs", Context.MODE_PRIVATE)),
                        singleton.giftApiClientProvider.get(), AppComponent.userDataRepository(singleton),
                        singleton.rewardEventCoordinatorProvider.get(), singleton.clubSubscriptionManagerProvider.get()));
        map.put("com.selmenix.otp.OTPPhoneViewModel", () ->
                new com.selmenix.otp.OTPPhoneViewModel(singleton.graphQlClientProvider.get()));
        map.put("com.selmenix.otp.OTPPhoneCodeViewModel", () ->
                new com.selmenix.otp.OTPPhoneCodeViewModel(singleton.graphQlClientProvider.get(),
                        AppComponent.userDataRepository(singleton), singleton.sharedPrefsProvider.get()));
        // The onboarding, country and name entries all read inboxManagerProvider;
        // RegionSelectionAbTest is created new per view model.
        map.put("com.selmenix.onboarding.OnboardingViewModel", () ->
                new com.selmenix.onboarding.OnboardingViewModel(context, singleton.inboxManagerProvider.get(),
                        new app.experiment.RegionSelectionAbTest(), app.trophy.LocaleRegions.INSTANCE));
        map.put("com.selmenix.onboarding.country.CountrySelectionViewModel", () ->
                new com.selmenix.onboarding.country.CountrySelectionViewModel(app.trophy.LocaleRegions.INSTANCE,
                        singleton.inboxManagerProvider.get()));
        // NameSelection and ReferralCode both call squadJoinService(context), each getting a
        // separate service.
        map.put("com.selmenix.onboarding.name.NameSelectionViewModel", () ->
                new com.selmenix.onboarding.name.NameSelectionViewModel(context, singleton.graphQlClientProvider.get(),
                        singleton.deeplinkRouter.get(), singleton.inboxManagerProvider.get(), singleton.userManagerProvider.get(),
                        singleton.launchControllerProvider.get(), squadJoinService(context),
                        new app.data.PreferencesStore(context, singleton.json())));
        map.put("com.selmenix.onboarding.referralcode.ReferralCodeViewModel", () ->
                new com.selmenix.onboarding.referralcode.ReferralCodeViewModel(context, singleton.graphQlClientProvider.get(),
                        squadJoinService(context), AppComponent.userInteractor(singleton),
                        singleton.inviteSyncRepositoryProvider.get(), singleton.inboxManagerProvider.get()));
        map.put("com.selmenix.onboarding.ending.WelcomeViewModel", () ->
                new com.selmenix.onboarding.ending.WelcomeViewModel(context, savedStateHandle));
        // Reads the component's SavedStateHandle and builds its own PreferencesStore, as the Home
        // and games header entries each do separately.
        map.put("com.evrobex.selmenix.shop.ui.bundle.details.BundleViewModel", () ->
                new com.evrobex.selmenix.shop.ui.bundle.details.BundleViewModel(context, savedStateHandle,
                        singleton.purchaseControllerProvider.get(), singleton.boostTiersRepositoryProvider.get(),
                        new Analytics.TrackingEventListener(), singleton.sharedPrefsProvider.get(),
                        AppComponent.userDataRepository(singleton), new app.data.PreferencesStore(context, singleton.json())));
        map.put("com.selmenix.feature.brirefen.BrireFenViewModel", () -> {
            UserSync user = singleton.userManagerProvider.get();
            return new com.selmenix.feature.brirefen.BrireFenViewModel(context,
                    new recap2.BrireFenFetcher(singleton.graphQlClientProvider.get()), user,
                    new com.selmenix.feature.brirefen.RecapEnvironment(context, user));
        });
        map.put("com.selmenix.social.bralano.ui.highlights.HighlightsViewModel", () ->
                new com.selmenix.social.bralano.ui.highlights.HighlightsViewModel(context, new badges.GetChallengeBadges(),
                        singleton.userManagerProvider.get(),
                        new app.lastseen.GameStateRepository(singleton.sharedPrefsProvider.get(), singleton.gamesRepositoryProvider.get()),
                        new Analytics.TrackingEventListener()));
        map.put("com.selmenix.beldavex.ui.dialog.DialogPassViewModel", () ->
                new com.selmenix.beldavex.ui.dialog.DialogPassViewModel(context, singleton.userManagerProvider.get(),
                        singleton.beldaVexRepositoryProvider.get(), singleton.clubSubscriptionManagerProvider.get()));
        // Rebuilds the CollectionsRepository and ShopDataRepository chain independently of the
        // bottom navigation entry; prefs and user are shared by GetOtpRewards and the view model.
        map.put("com.evrobex.selmenix.shop.ui.ShopViewModel", () -> {
            com.selmenix.data.managers.SharedPrefs prefs = singleton.sharedPrefsProvider.get();
            shop2.CollectionsRepository collections = new shop2.CollectionsRepository(singleton.graphQlClientProvider.get(), prefs,
                    new app.state.ListFlags(), new app.state.PairedFlags(), new app.state.BoolHolder(), new app.state.BoolState());
            UserSync user = singleton.userManagerProvider.get();
            return new com.evrobex.selmenix.shop.ui.ShopViewModel(context, user,
                    new shop2.ShopDataRepository(collections, AppComponent.cachedFetcherFactory(singleton), AppComponent.cachedFetcherFactory(singleton)),
                    singleton.purchaseControllerProvider.get(), new GetOtpRewards(user, prefs), prefs,
                    AppComponent.userDataRepository(singleton), singleton.clubSubscriptionManagerProvider.get(),
                    singleton.boostTiersRepositoryProvider.get(), singleton.bottomSheetControllerProvider.get(),
                    singleton.purchaseStateHolderProvider.get());
        });
        // clubSubscriptionManagerProvider.get() is called twice, once wrapped in ClubFlags and
        // once passed directly; the remaining state holders are fresh objects.
        map.put("com.evrobex.selmenix.shop.ui.header.ShopHeaderViewModel", () ->
                new com.evrobex.selmenix.shop.ui.header.ShopHeaderViewModel(new app.state.ClubFlags(singleton.clubSubscriptionManagerProvider.get()),
                        new app.state.ListFlags(), new app.state.PairedFlags(), new app.state.BoolState(), new app.state.FlagPair(),
                        new app.state.ReadOnlyFlag(), new app.state.BoolHolder(), new app.state.NullableState(),
                        singleton.coreMecanicsProvider.get(), singleton.clubSubscriptionManagerProvider.get()));
        map.put("com.selmenix.beldavex.ui.SeasonViewModel", () ->
                new com.selmenix.beldavex.ui.SeasonViewModel(context, singleton.beldaVexRepositoryProvider.get(),
                        singleton.userManagerProvider.get(), singleton.giftApiClientProvider.get(),
                        singleton.gamesRepositoryProvider.get(), singleton.deeplinkRouter.get()));
        // Wraps the string map so callers look up by Class; a lookup with a class whose getName()
        // is not a key returns null, so a view model without an entry here cannot be built through
        // this map.
        return LazyClassKeyMap.of(map);
    }

    /**
     * Always empty, so no key resolves to an assisted factory from this component;
     * Collections.emptyMap returns an immutable map.
     */
    @Override
    public Map<Class<?>, Object> getHiltViewModelAssistedMap() {
        return Collections.emptyMap();
    }
}
