/*
 * Activity-level dependency component that turns small integer ids into view model factories and
 * fills activity fields. The constructor gives each of the 46 factory fields a provider from
 * ProviderFactories.createCachedProvider, keyed by a distinct id from 0 to 45.
 * SwitchingProvider.get switches on that id and returns an anonymous factory whose create()
 * assembles one view model from appComponent providers, activityComponent providers and helpers
 * built on the spot. Accessor methods return those factories through get(), the inject methods
 * copy dependencies into activity fields, and getViewModelKeys feeds the Hilt key map. Cases 19
 * and 39 read sibling provider fields of this component, so those fields are assigned ahead of
 * them.
 */
package com.selmenix.social;

import app.betting2.BonusIconProvider;
import app.betting2.CoefCalculator;
import app.betting2.LeagueScoreCalculator;
import app.feed.ui4.MentionParser;
import app.feed.ui4.MentionTextParser;
import app.mapper.UserBetMapper;

import android.content.Context;
import android.content.SharedPreferences;
import dagger.internal.Preconditions;

import com.evrobex.selmenix.shop.ui.zalnoNia.WeeklyRewardActivity;
import com.selmenix.telsato.ui.builder.TelsaToActivity;
import com.selmenix.telsato.ui.presentation.BranodorPresentationActivity;
import com.selmenix.challenges.details.ChallengeDetailsActivity;
import com.selmenix.data.managers.SharedPrefs;
import com.selmenix.feeddomain.ui.youtubeplayer.YoutubeActivityFullScreen;
import com.selmenix.friends.ui.page.FriendPageActivity;
import com.selmenix.libraries.navigation.domain.RewardsUiState;
import com.selmenix.profile.user.publicuser.PublicProfileActivity;
import com.selmenix.squad.SquadViewModel_HiltModules_KeyModule_ProvideFactory;
import com.selmenix.squad.chat.BrimeTraViewModel;
import com.selmenix.squad.detail.SquadDetailActivity;
import com.selmenix.squad.detail.SquadDetailActivity_MembersInjector;
import com.selmenix.squad.detail.SquadDetailEventManager;
import com.selmenix.squad.detail.SquadDetailViewModel;
import com.selmenix.squad.detail.league.SquadLeagueLeaderboardViewModel;
import com.selmenix.squad.fullcategory.AllSquadCategoryViewModel_HiltModules_KeyModule_ProvideFactory;
import com.selmenix.squad.invitation.SquadMemberInvitationViewModel;
import com.selmenix.squad.join.JoinSquadActivity;
import com.selmenix.squad.join.JoinSquadActivity_MembersInjector;
import com.selmenix.squad.join.JoinSquadMainViewModel_HiltModules_KeyModule_ProvideFactory;
import com.selmenix.squad.join.SquadEnterCodeViewModel_HiltModules_KeyModule_ProvideFactory;
import com.selmenix.squad.join.SquadRequestsListViewModel_HiltModules_KeyModule_ProvideFactory;
import com.selmenix.squad.search.SquadSearchViewModel_HiltModules_KeyModule_ProvideFactory;
import com.selmenix.squad.settings.SquadSettingsViewModel_HiltModules_KeyModule_ProvideFactory;
import com.selmenix.squad.settings.avatar.SquadBadgeSettingsViewModel_HiltModules_KeyModule_ProvideFactory;
import com.selmenix.squad.settings.members.SquadMembersSettingsViewModel_HiltModules_KeyModule_ProvideFactory;
import com.selmenix.squad.settings.name.SquadNameSettingsViewModel_HiltModules_KeyModule_ProvideFactory;
import com.selmenix.squad.settings.notifications.SquadNotificationsViewModel_HiltModules_KeyModule_ProvideFactory;
import com.selmenix.squad.settings.publicsquadsstats.PublicSquadProfileStatsViewModel;
import com.selmenix.squad.share.ShareGoatViewModel_HiltModules_KeyModule_ProvideFactory;
import com.selmenix.squad.ui.create.CustomiseSquadViewModel_HiltModules_KeyModule_ProvideFactory;
import com.selmenix.squad.ui.create.SquadInvitationViewModel;
import com.selmenix.squad.usecases.GetFriendInvitationStateFromSquad;
import com.selmenix.squad.usecases.GetPublicSquadBannedState;
import com.selmenix.squad.usecases.SquadSharedPrefs;
import com.selmenix.squad.usecases.SquadStatusManager;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories_InternalFactoryFactory_Factory;
import dagger.internal.LazyClassKeyMap;
import dagger.internal.Provider;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Both parents are exposed as public fields, and so is every provider. SwitchingProvider's
 * anonymous factories and the static helpers below read them directly rather than through
 * accessors.
 */
public final class MainComponentImpl extends SocialComponent {
    /**
     * Alias of this. fragmentComponentBuilder passes it as the parent when it creates a
     * FragmentCImplBuilder.
     */
    public final MainComponentImpl self = this;
    /**
     * App-wide parent. Almost every dependency handed out here is a get() on one of its provider
     * fields or a call to one of its static helpers, such as AppComponent.gameFilters or
     * AppComponent.userInteractor.
     */
    public final AppComponent appComponent;
    /**
     * Retained parent. The squad repository, chat, squad invite, squad settings, squad stats and
     * squad detail event manager providers are read from it, and ViewModelCImplBuilder and
     * FragmentCImplBuilder receive it as a constructor argument.
     */
    public final ActivityRetainedCImpl activityComponent;
    /**
     * Each factory field is assigned once in the constructor, and its type argument matches what
     * its id's case returns. Most are read by one accessor. The exceptions are the id 5 field, the
     * two feed factories read by case 19, and the squad status factory read by case 39.
     */
    public Provider<app.cardflow.ShopCollectionViewModel.ShopCollectionFactory> shopCollectionFactoryProvider;
    public Provider<app.rewards4.LeaderboardViewModel.Factory> leaderboardViewModelFactoryProvider;
    public Provider<challenge.leaderboard.LeaderboardDetailViewModel.Factory> leaderboardDetailViewModelFactoryProvider;
    public Provider<app.challenge4.DranoVioEndedViewModel.DranoVioEndedFactory> dranoVioEndedFactoryProvider;
    public Provider<challenge5.DranoVioLeaderboardViewModel.Factory> dranoVioLeaderboardFactoryProvider;
    /**
     * Typed as Object because id 5 yields a MainComponentImpl$SwitchingProvider$EmptyPlaceholder
     * rather than a factory with a create method.
     */
    public Provider<Object> emptyPlaceholderProvider;
    public Provider<challenge.ranking.DranoVioEndedViewModel.Factory> dranoVioDetailsViewModelFactoryProvider;
    public Provider<app.league.viewmodel.DranoVioViewModel.DranoVioViewModelFactory> dranoVioViewModelFactoryProvider;
    public Provider<app.talsavo.ChallengeViewModel.ChallengeViewModelFactory> challengeViewModelFactoryProvider;
    public Provider<app.challenge.ChallengeInviteViewModel.Factory> challengeInviteViewModelFactoryProvider;
    public Provider<dranovio.DranoVioMembersViewModel.Factory> dranoVioMembersFactoryProvider;
    public Provider<app.competition.ui.RewardsViewModel.Factory> divisionRewardsFactoryProvider;
    public Provider<app.league.divisions.LeagueViewModel.Factory> divisionLeagueViewModelFactoryProvider;
    public Provider<app.competition.ranking.CompetitionLeagueRankingViewModel.CompetitionLeagueRankingFactory> competitionLeagueRankingFactoryProvider;
    public Provider<app.league2.LeagueViewModel.LeagueViewModelFactory> leagueViewModelFactoryProvider;
    public Provider<moderation2.ModerationViewModel.ModerationViewModelFactory> moderationViewModelFactoryProvider;
    public Provider<com.selmenix.friends.ui.avatar.AvatarViewModel.AvatarViewModelFactory> avatarViewModelFactoryProvider;
    public Provider<invite.FriendInviteViewModel.FriendInviteViewModelFactory> friendInviteViewModelFactoryProvider;
    public Provider<lorrolix.LorroLixViewModel.LorroLixViewModelFactory> lorroLixViewModelFactoryProvider;
    /**
     * No accessor returns this factory. Case 19's create() fetches it through this field and
     * passes it to GameChatViewModel uncalled.
     */
    public Provider<app.gamethread.FeedViewModel2.ViewModelFactory> feedViewModel2FactoryProvider;
    /**
     * Like the field above, this is read inside case 19's create() and handed to GameChatViewModel
     * as a factory, with nothing built from it at that point.
     */
    public Provider<com.selmenix.features.feed.FeedInteractor.FeedInteractorFactory> feedInteractorFactoryProvider;
    public Provider<app.feed4.GameChatViewModel.ViewModelFactory> gameChatViewModelFactoryProvider;
    public Provider<app.pager.ui.GamesBoostViewModel.Factory> gamesBoostViewModelFactoryProvider;
    public Provider<gamebet.blocker.LeagueBoostViewModel.Factory> leagueBoostViewModelFactoryProvider;
    public Provider<evbefen.GameCardsViewModel.ViewModelCreator> gameCardsViewModelCreatorProvider;
    public Provider<app.weltavik.WeltaVikViewModel.ViewModelFactory> weltaVikViewModelFactoryProvider;
    public Provider<app.leaguepoints2.LeagueBoostViewModel.LeagueBoostViewModelFactory> leaguePointsViewModelFactoryProvider;
    public Provider<app.challenge2.LorroLixViewModel.LorroLixViewModelFactory> challengeLorroLixViewModelFactoryProvider;
    public Provider<app.jalvedor.BetEditDialogViewModel.Factory> betEditDialogViewModelFactoryProvider;
    public Provider<app.bet.keyboard.BetKeyboardViewModel.ViewModelFactory> betKeyboardViewModelFactoryProvider;
    public Provider<app.carddetail.CardDetailsViewModel.Factory> cardDetailsFactoryProvider;
    public Provider<app.card.CardEpicViewModel.Factory> cardEpicFactoryProvider;
    public Provider<app.reward2.RewardsViewModel.Factory> rewardsViewModelFactoryProvider;
    public Provider<club.zalvafen.SelvaTiaViewModel.Factory> selvaTiaViewModelFactoryProvider;
    public Provider<dravotor.DiamondPurchaseViewModel.DiamondPurchaseViewModelFactory> diamondPurchaseViewModelFactoryProvider;
    public Provider<app.usercounter.UserCounterViewModel.UserCounterViewModelFactory> userCounterViewModelFactoryProvider;
    public Provider<leaderboardstats.LeaderboardStatsViewModel.LeaderboardStatsViewModelFactory> leaderboardStatsViewModelFactoryProvider;
    public Provider<app.calvivo.CalviVoViewModel.CalviVoViewModelFactory> calviVoViewModelFactoryProvider;
    public Provider<app.profile.leaderboard.LeaderboardViewModel.LeaderboardViewModelFactory> profileLeaderboardViewModelFactoryProvider;
    /**
     * No accessor in this class returns this factory. Case 39's create() reads it through this
     * field and passes it to BrimeTraViewModel, which receives a SquadStatusManager.Factory rather
     * than a built manager.
     */
    public Provider<SquadStatusManager.Factory> squadStatusManagerFactoryProvider;
    public Provider<BrimeTraViewModel.Factory> brimeTraViewModelFactoryProvider;
    public Provider<SquadDetailViewModel.Factory> squadDetailViewModelFactoryProvider;
    public Provider<SquadLeagueLeaderboardViewModel.Factory> squadLeagueLeaderboardViewModelFactoryProvider;
    public Provider<SquadMemberInvitationViewModel.Factory> squadMemberInvitationViewModelFactoryProvider;
    public Provider<PublicSquadProfileStatsViewModel.Factory> publicSquadProfileStatsViewModelFactoryProvider;
    public Provider<SquadInvitationViewModel.Factory> squadInvitationViewModelFactoryProvider;

    /**
     * Stores both parents first, because every provider built below receives them along with this
     * component and its id. After construction, nothing in this class reassigns a provider field.
     */
    public MainComponentImpl(AppComponent appComponent, ActivityRetainedCImpl activityComponent) {
        this.appComponent = appComponent;
        this.activityComponent = activityComponent;
        // Ids run from 0 to 45, each used exactly once across the 46 calls. A new factory needs a
        // new field, a new id here and a matching case in SwitchingProvider.get. Otherwise the
        // first get() on that provider throws AssertionError from the default branch.
        shopCollectionFactoryProvider = ProviderFactories.createCachedProvider(appComponent, activityComponent, this, 0);
        leaderboardViewModelFactoryProvider = ProviderFactories.createCachedProvider(appComponent, activityComponent, this, 1);
        leaderboardDetailViewModelFactoryProvider = ProviderFactories.createCachedProvider(appComponent, activityComponent, this, 2);
        dranoVioEndedFactoryProvider = ProviderFactories.createCachedProvider(appComponent, activityComponent, this, 3);
        dranoVioLeaderboardFactoryProvider = ProviderFactories.createCachedProvider(appComponent, activityComponent, this, 4);
        // Id 5 is wired the same way as the factory ids even though its case returns a plain empty
        // object.
        emptyPlaceholderProvider = ProviderFactories.createCachedProvider(appComponent, activityComponent, this, 5);
        dranoVioDetailsViewModelFactoryProvider = ProviderFactories.createCachedProvider(appComponent, activityComponent, this, 6);
        dranoVioViewModelFactoryProvider = ProviderFactories.createCachedProvider(appComponent, activityComponent, this, 7);
        challengeViewModelFactoryProvider = ProviderFactories.createCachedProvider(appComponent, activityComponent, this, 8);
        challengeInviteViewModelFactoryProvider = ProviderFactories.createCachedProvider(appComponent, activityComponent, this, 9);
        dranoVioMembersFactoryProvider = ProviderFactories.createCachedProvider(appComponent, activityComponent, this, 10);
        divisionRewardsFactoryProvider = ProviderFactories.createCachedProvider(appComponent, activityComponent, this, 11);
        divisionLeagueViewModelFactoryProvider = ProviderFactories.createCachedProvider(appComponent, activityComponent, this, 12);
        competitionLeagueRankingFactoryProvider = ProviderFactories.createCachedProvider(appComponent, activityComponent, this, 13);
        leagueViewModelFactoryProvider = ProviderFactories.createCachedProvider(appComponent, activityComponent, this, 14);
        moderationViewModelFactoryProvider = ProviderFactories.createCachedProvider(appComponent, activityComponent, this, 15);
        avatarViewModelFactoryProvider = ProviderFactories.createCachedProvider(appComponent, activityComponent, this, 16);
        friendInviteViewModelFactoryProvider = ProviderFactories.createCachedProvider(appComponent, activityComponent, this, 17);
        lorroLixViewModelFactoryProvider = ProviderFactories.createCachedProvider(appComponent, activityComponent, this, 18);
        // Keep the id 20 and id 21 assignments above the id 19 one when reordering this block,
        // because case 19's create() reads both fields.
        feedViewModel2FactoryProvider = ProviderFactories.createCachedProvider(appComponent, activityComponent, this, 20);
        feedInteractorFactoryProvider = ProviderFactories.createCachedProvider(appComponent, activityComponent, this, 21);
        gameChatViewModelFactoryProvider = ProviderFactories.createCachedProvider(appComponent, activityComponent, this, 19);
        gamesBoostViewModelFactoryProvider = ProviderFactories.createCachedProvider(appComponent, activityComponent, this, 22);
        leagueBoostViewModelFactoryProvider = ProviderFactories.createCachedProvider(appComponent, activityComponent, this, 23);
        gameCardsViewModelCreatorProvider = ProviderFactories.createCachedProvider(appComponent, activityComponent, this, 24);
        weltaVikViewModelFactoryProvider = ProviderFactories.createCachedProvider(appComponent, activityComponent, this, 25);
        leaguePointsViewModelFactoryProvider = ProviderFactories.createCachedProvider(appComponent, activityComponent, this, 26);
        challengeLorroLixViewModelFactoryProvider = ProviderFactories.createCachedProvider(appComponent, activityComponent, this, 27);
        betEditDialogViewModelFactoryProvider = ProviderFactories.createCachedProvider(appComponent, activityComponent, this, 28);
        betKeyboardViewModelFactoryProvider = ProviderFactories.createCachedProvider(appComponent, activityComponent, this, 29);
        cardDetailsFactoryProvider = ProviderFactories.createCachedProvider(appComponent, activityComponent, this, 30);
        cardEpicFactoryProvider = ProviderFactories.createCachedProvider(appComponent, activityComponent, this, 31);
        rewardsViewModelFactoryProvider = ProviderFactories.createCachedProvider(appComponent, activityComponent, this, 32);
        selvaTiaViewModelFactoryProvider = ProviderFactories.createCachedProvider(appComponent, activityComponent, this, 33);
        diamondPurchaseViewModelFactoryProvider = ProviderFactories.createCachedProvider(appComponent, activityComponent, this, 34);
        userCounterViewModelFactoryProvider = ProviderFactories.createCachedProvider(appComponent, activityComponent, this, 35);
        leaderboardStatsViewModelFactoryProvider = ProviderFactories.createCachedProvider(appComponent, activityComponent, this, 36);
        calviVoViewModelFactoryProvider = ProviderFactories.createCachedProvider(appComponent, activityComponent, this, 37);
        profileLeaderboardViewModelFactoryProvider = ProviderFactories.createCachedProvider(appComponent, activityComponent, this, 38);
        // Id 40 is assigned before id 39 for the same reason. Case 39's create() reads
        // squadStatusManagerFactoryProvider through the component, so that field is set before
        // brimeTraViewModelFactoryProvider.
        squadStatusManagerFactoryProvider = ProviderFactories.createCachedProvider(appComponent, activityComponent, this, 40);
        // Id 39 backs squadDetailChatFactory. Its create() pulls three retained-scope providers
        // besides the squad status factory set just above.
        brimeTraViewModelFactoryProvider = ProviderFactories.createCachedProvider(appComponent, activityComponent, this, 39);
        squadDetailViewModelFactoryProvider = ProviderFactories.createCachedProvider(appComponent, activityComponent, this, 41);
        squadLeagueLeaderboardViewModelFactoryProvider = ProviderFactories.createCachedProvider(appComponent, activityComponent, this, 42);
        squadMemberInvitationViewModelFactoryProvider = ProviderFactories.createCachedProvider(appComponent, activityComponent, this, 43);
        publicSquadProfileStatsViewModelFactoryProvider = ProviderFactories.createCachedProvider(appComponent, activityComponent, this, 44);
        squadInvitationViewModelFactoryProvider = ProviderFactories.createCachedProvider(appComponent, activityComponent, this, 45);
    }

    /**
     * Static so that SwitchingProvider can call it with the component reference it holds. Each
     * call returns a new FeedRepository wrapping a new GameMapper and MatchMapper; only the
     * client comes from appComponent. Cases 15, 20 and 21 each build their own repository this
     * way.
     */
    public static app.feed5.FeedRepository feedRepository(MainComponentImpl component) {
        // graphQlClientProvider.get() runs on each call. MatchMapper is created first, then
        // GameMapper around it, then the repository, so nothing but the client is shared between
        // repositories.
        return new app.feed5.FeedRepository(component.appComponent.graphQlClientProvider.get(),
                new app.feed.ui4.GameMapper(new app.match.MatchMapper()));
    }

    /**
     * Returns a new instance per call, with the app's Json. Cases 39 and 41 each build their own.
     */
    public static GetPublicSquadBannedState getPublicSquadBannedState(MainComponentImpl component) {
        // Four arguments are passed: shared prefs, Json, squads repository and squad prefs. Every
        // part except the Json comes from a provider's get(), and app.json() is invoked anew on
        // every call.
        AppComponent app = component.appComponent;
        return new GetPublicSquadBannedState(app.sharedPrefsProvider.get(), app.json(),
                app.squadsRepositoryProvider.get(), app.squadSharedPrefsProvider.get());
    }

    /**
     * Returns a new instance per call. Cases 7 and 10 each receive a separate service with its own
     * GetDranoVioMemberUseCase.
     */
    public static user.social.UserSocialService userSocialService(MainComponentImpl component) {
        // Arguments go in the order client, member use case, user manager. The use case takes no
        // constructor arguments and is the only object created here.
        AppComponent app = component.appComponent;
        return new user.social.UserSocialService(app.graphQlClientProvider.get(),
                new dranovio.mapping.GetDranoVioMemberUseCase(), app.userManagerProvider.get());
    }

    /**
     * Despite its name, this returns the BetEditDialogViewModel factory for id 28. Accessor names
     * in this class often do not describe what they return, so match accessors to factories by
     * return type.
     */
    @Override
    public final app.jalvedor.BetEditDialogViewModel.Factory getSheetState() {
        return betEditDialogViewModelFactoryProvider.get();
    }

    /**
     * Id 12. Each create(key) builds a divisions LeagueViewModel with a new ProgressItemMapper
     * around a second context read.
     */
    @Override
    public final app.league.divisions.LeagueViewModel.Factory divisionLeagueViewModelFactory() {
        return divisionLeagueViewModelFactoryProvider.get();
    }

    /**
     * Id 8. Each create(key) pairs the TormeFen repository provider's result with a DranoVio
     * repository from the static AppComponent.dranoVioRepository helper.
     */
    @Override
    public final app.talsavo.ChallengeViewModel.ChallengeViewModelFactory challengeViewModel() {
        return challengeViewModelFactoryProvider.get();
    }

    /**
     * This is the only field this component sets on PublicProfileActivity. It comes from the
     * app-wide bottom sheet controller provider, which several other injections and cases read
     * too.
     */
    @Override
    public final void injectPublicProfileActivity(PublicProfileActivity activity) {
        activity.bottomSheetController = appComponent.bottomSheetControllerProvider.get();
    }

    /**
     * Id 14, the league2 LeagueViewModel factory, behind a generic accessor name.
     */
    @Override
    public final app.league2.LeagueViewModel.LeagueViewModelFactory viewModelFactory() {
        return leagueViewModelFactoryProvider.get();
    }

    /**
     * Id 16. Its create() needs only the module context and the avatar list the caller passes in.
     */
    @Override
    public final com.selmenix.friends.ui.avatar.AvatarViewModel.AvatarViewModelFactory getViewModelFactory() {
        return avatarViewModelFactoryProvider.get();
    }

    /**
     * Empty body: no field is set on these activities. The same holds for
     * injectOnboardingActivity, injectDebugActivity, injectBralaNoActivity and
     * injectOtpActivity.
     */
    @Override
    public final void injectNothing() {}

    /** The user and squads singletons, handed to the region settings screen (EntryPointAccessors.fromActivity). */
    @Override
    public final account.sync.UserSync userRepository() {
        // Returns the same provider result that injectMainActivity puts into activity.userManager,
        // typed here as UserSync.
        return appComponent.userManagerProvider.get();
    }

    /**
     * A straight pass-through of appComponent's squads provider. No activity-scoped state is
     * involved, unlike the squad factories at ids 39 to 45.
     */
    @Override
    public final app.squads.SquadsRepository squadsRepository() {
        return appComponent.squadsRepositoryProvider.get();
    }

    /**
     * Every field is filled from appComponent; activityComponent is not used here.
     * blockingInitHandler is a new SocialStateHolder per injection, built from fresh get() calls on
     * the launch, user and experiment providers. trackingService is a new
     * Analytics.TrackingEventListener each time.
     */
    @Override
    public final void injectMainActivity(MainActivity activity) {
        // Fields are assigned one after another from appComponent. The launch, user and experiment
        // providers are each read more than once per injection, so whether the activity holds one
        // or several instances of each depends on those providers.
        AppComponent app = appComponent;
        activity.bottomSheetModalController = app.bottomSheetControllerProvider.get();
        activity.coreMecanics = app.coreMecanicsProvider.get();
        activity.userManager = app.userManagerProvider.get();
        app.launch.LaunchController launchRepository = app.launchRepositoryProvider.get();
        // GamesHeaderFirstLaunch is built new for each injection around the shared prefs, unlike
        // the provider-backed fields around it.
        activity.gamesHeaderFirstLaunch = new gamesheader.GamesHeaderFirstLaunch(app.sharedPrefsProvider.get());
        activity.adsService = app.adsServiceProvider.get();
        // startingStepsScheduler receives the reward event coordinator, the same provider that
        // case 11 passes to the competition RewardsViewModel.
        activity.startingStepsScheduler = app.rewardEventCoordinatorProvider.get();
        activity.blockingInitHandler = new SocialStateHolder(app.launchRepositoryProvider.get(),
                app.userManagerProvider.get(), app.experimentManagerProvider.get());
        activity.intentBundleDeeplinkProvider = app.manualDeeplinkProvider.get();
        // This is the second read of experimentManagerProvider in this method; the first is inside
        // the SocialStateHolder above.
        activity.experimentManager = app.experimentManagerProvider.get();
        activity.trackingService = new app.logging.Analytics.TrackingEventListener();
        activity.youtubeFullScreenController = app.youtubeFullScreenControllerProvider.get();
    }

    /** The Compose main screen's host gets the same fields as the first main screen. */
    @Override
    public final void injectMainActivity(com.selmenix.social.ui.MainActivity activity) {
        // Matches the other overload field for field, except that it has no standalone
        // launchRepositoryProvider read before the state holder. The two overloads are chosen by
        // the activity's static type, so a new field must be added to both.
        AppComponent app = appComponent;
        activity.bottomSheetModalController = app.bottomSheetControllerProvider.get();
        activity.coreMecanics = app.coreMecanicsProvider.get();
        activity.userManager = app.userManagerProvider.get();
        activity.gamesHeaderFirstLaunch = new gamesheader.GamesHeaderFirstLaunch(app.sharedPrefsProvider.get());
        activity.adsService = app.adsServiceProvider.get();
        activity.startingStepsScheduler = app.rewardEventCoordinatorProvider.get();
        activity.blockingInitHandler = new SocialStateHolder(app.launchRepositoryProvider.get(),
                app.userManagerProvider.get(), app.experimentManagerProvider.get());
        activity.intentBundleDeeplinkProvider = app.manualDeeplinkProvider.get();
        activity.experimentManager = app.experimentManagerProvider.get();
        activity.trackingService = new app.logging.Analytics.TrackingEventListener();
        activity.youtubeFullScreenController = app.youtubeFullScreenControllerProvider.get();
    }

    /**
     * Id 22. create(key) takes the user, bets and games providers and builds no helpers.
     */
    @Override
    public final app.pager.ui.GamesBoostViewModel.Factory gamesBoostViewModelFactory() {
        return gamesBoostViewModelFactoryProvider.get();
    }

    /**
     * Id 36. Each create() builds a ClubTextResolver from the component's context for the given
     * profile user.
     */
    @Override
    public final leaderboardstats.LeaderboardStatsViewModel.LeaderboardStatsViewModelFactory leaderboardStatsViewModelFactory() {
        return leaderboardStatsViewModelFactoryProvider.get();
    }

    @Override
    public final void injectTelsaToActivity(TelsaToActivity activity) {
        // The avatar manager comes from activityComponent rather than appComponent.
        activity.avatarManager = activityComponent.squadRepositoryProvider.get();
    }

    /**
     * Obtained from the static AppComponent.userInteractor helper. Case 37 calls the same helper
     * for CalviVoViewModel.
     */
    @Override
    public final void injectBranodorPresentationActivity(BranodorPresentationActivity activity) {
        activity.userInteractor = AppComponent.userInteractor(appComponent);
    }

    /**
     * Id 31. Its create() needs only the context and the Epic card item passed in.
     */
    @Override
    public final app.card.CardEpicViewModel.Factory cardEpicViewModelFactory() {
        return cardEpicFactoryProvider.get();
    }

    /**
     * Id 24. The return type is a ViewModelCreator rather than a Factory, but it is fetched the
     * same way as the others.
     */
    @Override
    public final evbefen.GameCardsViewModel.ViewModelCreator getViewModelCreator() {
        return gameCardsViewModelCreatorProvider.get();
    }

    /**
     * A new PublicProfileLauncher per injection. injectFriendPageActivity builds its own launcher
     * too, so the two activities never share one.
     */
    @Override
    public final void injectChallengeDetailsActivity(ChallengeDetailsActivity activity) {
        AppComponent app = appComponent;
        activity.profileLauncher = new publicprofile.PublicProfileLauncher();
        activity.bottomSheetController = app.bottomSheetControllerProvider.get();
    }

    @Override
    public final void injectOnboardingActivity() {}

    /**
     * presenter is filled with the club subscription manager, the same provider that cases 29, 33
     * and 34 pass to their view models.
     */
    @Override
    public final void injectWeeklyRewardActivity(WeeklyRewardActivity activity) {
        activity.presenter = appComponent.clubSubscriptionManagerProvider.get();
    }

    /**
     * Id 33. create() takes a SelvaTiaOrigin rather than a string key.
     */
    @Override
    public final club.zalvafen.SelvaTiaViewModel.Factory selvaTiaViewModelFactory() {
        return selvaTiaViewModelFactoryProvider.get();
    }

    /**
     * Returns id 27, the challenge2 LorroLix factory, whose create takes a key and a boolean.
     * lorrolixViewModelFactory returns the separate lorrolix package factory at id 18.
     */
    @Override
    public final app.challenge2.LorroLixViewModel.LorroLixViewModelFactory getUiState() {
        return challengeLorroLixViewModelFactoryProvider.get();
    }

    /**
     * Id 11, the competition RewardsViewModel factory that takes divisions. Do not confuse it with
     * getState, which returns the reward2 RewardsViewModel factory at id 32.
     */
    @Override
    public final app.competition.ui.RewardsViewModel.Factory getDialogState() {
        return divisionRewardsFactoryProvider.get();
    }

    /**
     * Id 13. Each create(key) takes whatever appComponent.competitionRepository() returns on that
     * call, plus a new BannerConverter.
     */
    @Override
    public final app.competition.ranking.CompetitionLeagueRankingViewModel.CompetitionLeagueRankingFactory competitionLeagueRankingFactory() {
        return competitionLeagueRankingFactoryProvider.get();
    }

    @Override
    public final void injectDebugActivity() {}

    /**
     * Id 2. Its create() takes two string keys and passes them, in the order received, as the view
     * model's first two arguments.
     */
    @Override
    public final challenge.leaderboard.LeaderboardDetailViewModel.Factory leaderboardDetailViewModelFactory() {
        return leaderboardDetailViewModelFactoryProvider.get();
    }

    /**
     * Id 37, the CalviVo factory, whose create takes a UserInfo rather than a key.
     */
    @Override
    public final app.calvivo.CalviVoViewModel.CalviVoViewModelFactory state() {
        return calviVoViewModelFactoryProvider.get();
    }

    /**
     * Id 7. Each created view model gets its own UserSocialService from the static helper.
     */
    @Override
    public final app.league.viewmodel.DranoVioViewModel.DranoVioViewModelFactory dranoVioViewModel() {
        return dranoVioViewModelFactoryProvider.get();
    }

    /**
     * Returns a new builder on every call, bound to both parents. No builder is cached or reused
     * here.
     */
    @Override
    public final ViewModelCImplBuilder getViewModelComponentBuilder() {
        ActivityRetainedCImpl retained = activityComponent;
        AppComponent app = appComponent;
        return new ViewModelCImplBuilder(app, retained);
    }

    /**
     * Pairs a freshly built key set with a new ViewModelCImplBuilder on each call. Neither the keys
     * nor the builder are shared with earlier calls or with getViewModelComponentBuilder.
     */
    @Override
    public final DefaultViewModelFactories.InternalFactoryFactory getHiltInternalFactoryFactory() {
        Map<Class<?>, Boolean> viewModelKeys = getViewModelKeys();
        ActivityRetainedCImpl retained = activityComponent;
        AppComponent app = appComponent;
        ViewModelCImplBuilder builder = new ViewModelCImplBuilder(app, retained);
        // newInstance pairs the key map with the builder, so the Hilt factory can tell which view
        // model classes to create through that builder.
        return DefaultViewModelFactories_InternalFactoryFactory_Factory.newInstance(viewModelKeys, builder);
    }

    /**
     * Both fields get objects constructed with no arguments. Nothing here reads appComponent or
     * activityComponent.
     */
    @Override
    public final void injectFriendPageActivity(FriendPageActivity activity) {
        activity.viewModelFactory = new app.bag.ui.ViewModelFactory();
        activity.friendPageFactory = new publicprofile.PublicProfileLauncher();
    }

    /**
     * Id 9, the challenge invite factory. It is the one case whose invitations repository comes
     * from the retained component.
     */
    @Override
    public final app.challenge.ChallengeInviteViewModel.Factory getFactory() {
        return challengeInviteViewModelFactoryProvider.get();
    }

    /**
     * A new builder per call, given both parents and this component through the self alias.
     */
    @Override
    public final FragmentCImplBuilder fragmentComponentBuilder() {
        return new FragmentCImplBuilder(appComponent, activityComponent, self);
    }

    /**
     * Id 26, the leaguepoints2 LeagueBoostViewModel factory. factory() returns the unrelated
     * gamebet.blocker LeagueBoostViewModel factory at id 23.
     */
    @Override
    public final app.leaguepoints2.LeagueBoostViewModel.LeagueBoostViewModelFactory leaguePointsViewModelFactory() {
        return leaguePointsViewModelFactoryProvider.get();
    }

    /**
     * Id 43. create() takes a squad id and then a user id, and forwards them in that order.
     */
    @Override
    public final SquadMemberInvitationViewModel.Factory createSquadMemberInvitationFactory() {
        return squadMemberInvitationViewModelFactoryProvider.get();
    }

    /**
     * Id 30. create() receives a Team card item rather than a key.
     */
    @Override
    public final app.carddetail.CardDetailsViewModel.Factory cardDetailsViewModelFactory() {
        return cardDetailsFactoryProvider.get();
    }

    /**
     * Id 0. Each create(key) builds a new CollectionsRepository and ShopCollectionContext.
     */
    @Override
    public final app.cardflow.ShopCollectionViewModel.ShopCollectionFactory shopCollectionViewModelFactory() {
        return shopCollectionFactoryProvider.get();
    }

    /**
     * Builds a new DeeplinkNavigator per call. checkNotNullFromProvides throws
     * NullPointerException on a null context before the manual deeplink provider is read.
     */
    @Override
    public final app.deeplink2.DeeplinkNavigator getNavigator() {
        AppComponent app = appComponent;
        Context context = app.applicationContextModule.a;
        Preconditions.checkNotNullFromProvides(context);
        app.deeplink2.ManualDeeplinkProvider manualDeeplinkProvider = app.manualDeeplinkProvider.get();
        return new app.deeplink2.DeeplinkNavigator(context, manualDeeplinkProvider);
    }

    /**
     * Builds a new GameSummaryFactory on every call; nothing here is cached. Each challenge-info
     * builder gets its own.
     */
    public final app.betting2.GameSummaryFactory gameSummaryFactory() {
        Context context = appComponent.applicationContextModule.a;
        Preconditions.checkNotNullFromProvides(context);
        return new app.betting2.GameSummaryFactory(context);
    }

    /**
     * Builds the bet flow's bottom rows (boost, challenge, bonus) with their own info builders
     * on every call. Cases 26 and 37 call this once per create().
     */
    public final app.betting2.BetFlowBottomBuilder betFlowBottomBuilder() {
        // One call creates two GameSummaryFactory objects, one for GetGameChallengeInfos and one
        // for GetGameChallengeWithoutBoostsInfos, and a BonusItemBuilder. Together with the
        // navigator-free context check, a single builder therefore holds three context-bound
        // helpers.
        Context context = appComponent.applicationContextModule.a;
        Preconditions.checkNotNullFromProvides(context);
        return new app.betting2.BetFlowBottomBuilder(context, null, CoefCalculator.INSTANCE,
                new app.betting2.GetGameChallengeInfos(context, CoefCalculator.INSTANCE, gameSummaryFactory()),
                new app.betting2.GetGameChallengeWithoutBoostsInfos(context, gameSummaryFactory()),
                new app.betting2.BonusItemBuilder(context, BonusIconProvider.INSTANCE));
    }

    /**
     * Id 32, the reward2 RewardsViewModel factory, whose create takes a RewardsUiState.
     */
    @Override
    public final app.reward2.RewardsViewModel.Factory getState() {
        return rewardsViewModelFactoryProvider.get();
    }

    /**
     * Builds a new GetGameOverview (challenge, bonus and no-boost infos) per call, so
     * betFlowUiMapper's three calls yield three graphs.
     */
    public final app.betting2.GetGameOverview gameOverview() {
        // Each call creates two GameSummaryFactory objects. Arguments go challenge infos, bonus
        // builder, then no-boost infos, unlike betFlowBottomBuilder, which puts the bonus builder
        // last. Keep the order matched to each constructor when editing either method.
        Context context = appComponent.applicationContextModule.a;
        Preconditions.checkNotNullFromProvides(context);
        return new app.betting2.GetGameOverview(
                new app.betting2.GetGameChallengeInfos(context, CoefCalculator.INSTANCE, gameSummaryFactory()),
                new app.betting2.BonusItemBuilder(context, BonusIconProvider.INSTANCE),
                new app.betting2.GetGameChallengeWithoutBoostsInfos(context, gameSummaryFactory()));
    }

    /**
     * Builds the key set from scratch on every call: 98 view model keys in one Object array,
     * keyed by class name in a LazyClassKeyMap. Nothing is cached. getHiltInternalFactoryFactory calls this each time it
     * runs, so every call also rebuilds both arrays.
     */
    @Override
    public final Map<Class<?>, Boolean> getViewModelKeys() {
        // Some keys come from KeyModule provide() calls instead of string literals. Each sits
        // where its view model's class name falls in the sorted run; CustomiseSquad, for example,
        // sits between CreateChallenge and SelmeNix. These calls run again every time this
        // method is called.
        String allSquadCategoryKey = AllSquadCategoryViewModel_HiltModules_KeyModule_ProvideFactory.provide();
        // The String[] type means every element, including the provide() results, is a String.
        // That is what lets the loop below cast each key without failing.
        String[] remainingKeys = {"com.selmenix.telsato.ui.builder.TelsaToActivityViewModel",
                "com.selmenix.telsato.ui.onboarding.TelsaToOnboardingViewModel",
                "com.selmenix.telsato.ui.builder.TelsaToViewModel",
                "com.selmenix.telsato.ui.bottomsheet.selector.AvatarPreviewsViewModel",
                "com.selmenix.games.ui.boosts.boostpurchase.BoostPurchaseViewModel",
                "com.selmenix.features.home.ui.bottomBar.BottomNavigationViewModel",
                "com.evrobex.selmenix.shop.ui.bundle.details.BundleViewModel",
                "com.selmenix.libraries.purchases.ui.BuyDiamondViewModel",
                "com.selmenix.featues.dranovio.core.ui.create.pages.competitions.ChallengeCompetitionsViewModel",
                "com.selmenix.featues.dranovio.core.ui.create.pages.customisation.ChallengeCustomisationViewModel",
                "com.selmenix.featues.dranovio.core.ui.create.pages.dates.ChallengeDatesViewModel",
                "com.selmenix.featues.dranovio.core.ui.create.pages.permission.ChallengePermissionViewModel",
                "com.selmenix.featues.dranovio.core.ui.create.pages.share.ChallengeShareViewModel",
                "com.selmenix.challenges.ui.root.ChallengesViewModel",
                "com.selmenix.libraries.club.ui.subscription.ClubSubscriptionViewModel",
                "com.selmenix.libraries.headers.CommonProfileHeaderViewModel",
                "com.selmenix.feature.league.core.ui.page.CompetitionLeagueFriendsRankingViewModel",
                "com.selmenix.onboarding.country.CountrySelectionViewModel",
                "com.selmenix.featues.dranovio.core.ui.create.CreateChallengeViewModel",
                CustomiseSquadViewModel_HiltModules_KeyModule_ProvideFactory.provide(),
                "com.selmenix.libraries.gameslib.selmeNix.SelmeNixViewModel",
                "com.evrobex.selmenix.shop.ui.zalnoNia.ZalnoNiaViewModel",
                "com.selmenix.social.bralano.BralaNoViewModel",
                "com.selmenix.social.bralano.ui.torlevan.TorleVanViewModel", "com.selmenix.debug.DebugScreenViewModel",
                "com.selmenix.beldavex.ui.dialog.DialogPassViewModel",
                "com.selmenix.feature.league.core.ui.recap.EndPeriodRecapViewModel",
                "com.selmenix.features.feed.settings.competitions.FeedCompetitionsViewModel",
                "com.selmenix.features.feed.detail.FeedDetailsViewModel",
                "com.selmenix.features.feed.notifications.FeedNotificationsViewModel",
                "com.selmenix.features.feed.settings.preferences.DalleRiaViewModel",
                "com.selmenix.features.feed.settings.FeedSettingsViewModel",
                "com.selmenix.features.feed.settings.teams.FeedTeamsViewModel", "com.selmenix.features.feed.FeedViewModel",
                "com.selmenix.features.feed.ui.votes.FeedVotesViewModel",
                "com.selmenix.libraries.friends.ui.requestSheet.FriendRequestsViewModel",
                "com.selmenix.libraries.banners.ui.types.GamesEldeTixBannerViewModel",
                "com.selmenix.games.ui.league.GamesHeaderViewModel", "com.selmenix.games.ui.GamesViewModel",
                "com.selmenix.social.bralano.ui.highlights.HighlightsViewModel",
                "com.selmenix.features.home.ui.HomeViewModel", "com.selmenix.friends.ui.page.InviteFriendsTabViewModel",
                JoinSquadMainViewModel_HiltModules_KeyModule_ProvideFactory.provide(),
                "com.selmenix.feature.league.core.ui.divisions.LeagueDivisionsPageViewModel",
                "com.selmenix.social.ui.MainViewModel", "com.selmenix.onboarding.name.NameSelectionViewModel",
                "com.selmenix.otp.OTPActivityViewModel", "com.selmenix.otp.OTPPhoneCodeViewModel",
                "com.selmenix.otp.OTPPhoneViewModel", "com.selmenix.onboarding.OnboardingViewModel",
                "com.selmenix.games.daily.PlacedBetScreenViewModel",
                "com.selmenix.featues.dranovio.core.ui.invitationrequests.DranoVioInvitationRequestViewModel",
                "com.selmenix.featues.dranovio.core.ui.common.invitations.DranoVioInvitationsViewModel",
                "com.selmenix.challenges.dranovio.ui.TormeFenViewModel",
                "com.selmenix.profile.dressingroom.privateuser.PrivateProfileDressingRoomViewModel",
                "com.selmenix.friends.ui.avatar.PrivateProfileFriendTabViewModel",
                "com.selmenix.profile.header.privateUser.PrivateProfileHeaderViewModel",
                "com.selmenix.profile.pager.privateuser.PrivateProfilePagerViewModel",
                "com.selmenix.profile.leaderboards.privateuser.PrivateProfileStatsViewModel",
                "com.selmenix.profile.user.privateuser.PrivateProfileViewModel",
                "com.selmenix.settings.ProfileSettingsViewModel",
                "com.selmenix.challenges.ixdabex.PublicChallengesViewModel",
                "com.selmenix.profile.header.publicUser.PublicProfileHeaderViewModel",
                "com.selmenix.profile.user.publicuser.PublicProfileViewModel",
                "com.selmenix.friends.ui.page.request.ReceiveRequestFriendsViewModel",
                "com.selmenix.onboarding.referralcode.ReferralCodeViewModel",
                "com.selmenix.libraries.friends.ui.referring.ReferringViewModel",
                "com.selmenix.games.daily.BrateNoScreenViewModel", "com.selmenix.beldavex.ui.SeasonViewModel",
                "com.selmenix.settings.blockedusers.SettingBlockedUsersViewModel",
                "com.selmenix.settings.name.SettingNameViewModel",
                "com.selmenix.settings.oddFormat.SettingOddFormatViewModel",
                "com.selmenix.settings.league.SettingRegionViewModel",
                "com.selmenix.settings.notifications.SettingsNotificationsViewModel",
                ShareGoatViewModel_HiltModules_KeyModule_ProvideFactory.provide(),
                "com.selmenix.profile.share.ShareSportStatScreenViewModel",
                "com.evrobex.selmenix.shop.ui.header.ShopHeaderViewModel", "com.evrobex.selmenix.shop.ui.ShopViewModel",
                SquadBadgeSettingsViewModel_HiltModules_KeyModule_ProvideFactory.provide(),
                SquadEnterCodeViewModel_HiltModules_KeyModule_ProvideFactory.provide(),
                SquadMembersSettingsViewModel_HiltModules_KeyModule_ProvideFactory.provide(),
                SquadNameSettingsViewModel_HiltModules_KeyModule_ProvideFactory.provide(),
                SquadNotificationsViewModel_HiltModules_KeyModule_ProvideFactory.provide(),
                SquadRequestsListViewModel_HiltModules_KeyModule_ProvideFactory.provide(),
                SquadSearchViewModel_HiltModules_KeyModule_ProvideFactory.provide(),
                SquadSettingsViewModel_HiltModules_KeyModule_ProvideFactory.provide(),
                SquadViewModel_HiltModules_KeyModule_ProvideFactory.provide(),
                "com.selmenix.games.ui.league.components.userCoins.UserCoinsViewModel",
                "com.selmenix.feature.league.core.ui.UserLeagueCompetitionScreenViewModel",
                "com.evrobex.selmenix.shop.ui.zalnoNia.WeeklyRewardViewModel",
                "com.selmenix.onboarding.ending.WelcomeViewModel", "com.selmenix.feature.brirefen.BrireFenViewModel"};
        // Sized for 98 keys: the six assigned just below plus the 92 in remainingKeys. The literal
        // entries in both parts run in ASCII order of their simple class names, from
        // PririLixViewModel through BrireFenViewModel. Uppercase sorts ahead of lowercase, so
        // OTPPhoneViewModel comes before OnboardingViewModel. A new key goes at its sorted
        // position, and the counts change with it.
        Object[] keys = new Object[98];
        // These six slots come before the copied block. Setting more or fewer of them by hand
        // means moving the arraycopy destination offset of 6 as well.
        keys[0] = "com.evrobex.selmenix.shop.ui.cardPacks.ads.PririLixViewModel";
        keys[1] = "com.selmenix.feature.league.core.ui.allleagues.AllLeaguesViewModel";
        keys[2] = allSquadCategoryKey;
        keys[3] = "com.selmenix.games.daily.AvailableGamesViewModel";
        keys[4] = "com.selmenix.telsato.ui.bottomsheet.details.AvatarBottomSheetDetailsViewModel";
        keys[5] = "com.selmenix.telsato.ui.bottomsheet.selector.AvatarBottomSheetSelectorsViewModel";
        // Copies all 92 entries of remainingKeys into slots 6 to 97 of keys. The six literal slots
        // plus these 92 fill the 98-slot array exactly. Adding or removing a key means changing
        // the array size, this count and the map's capacity together. If remainingKeys had
        // fewer than 92 entries, arraycopy would throw ArrayIndexOutOfBoundsException. If it had
        // more, the extra entries would be dropped without any error.
        System.arraycopy(remainingKeys, 0, keys, 6, 92);
        // The initial capacity of 98 rounds up to a table of 128 with a resize threshold of 96.
        // The 97th insert therefore triggers one resize while the map fills, which only affects
        // speed.
        Map<String, Boolean> keyMap = new HashMap<>(98);
        // Every key maps to true. A duplicate string would overwrite its earlier entry without
        // error and leave the map with fewer than 98 entries.
        for (Object key : keys) {
            // A slot left unset would still be null, the cast would pass, and HashMap would accept
            // null as a key. That is why every slot must be filled.
            keyMap.put((String) key, true);
        }
        // LazyClassKeyMap.of wraps the string-keyed map so that lookups by Class match on the
        // class name. No listed class is loaded to build the map.
        return LazyClassKeyMap.of(keyMap);
    }

    /**
     * Calls gameOverview() three times, so the details, overview and betting footers each hold a
     * separate GetGameOverview graph. Cases 18 and 27 call this once per create(), so each of
     * those view models gets its own mapper graph.
     */
    public final app.betting2.GetGameUiState betFlowUiMapper() {
        AppComponent app = appComponent;
        Context context = app.applicationContextModule.a;
        Preconditions.checkNotNullFromProvides(context);
        // A FirstBetPromptChecker is built per call from the shared prefs and
        // AppComponent.gameFilters. It reaches only GetGameUiState, in the sixth position.
        app.games.logic.FirstBetPromptChecker promptChecker = new app.games.logic.FirstBetPromptChecker(
                app.sharedPrefsProvider.get(), AppComponent.gameFilters(app));
        // LorroLixDetailsBuilder, BetOverviewHolder and BetDetailsBuilder each take one of the
        // three gameOverview() results. Then follow a live score label builder, the team state
        // from AppComponent.gameStateResolver, the prompt checker and a new SideSwitchMapHolder.
        return new app.betting2.GetGameUiState(context, new app.betting2.LorroLixDetailsBuilder(context, gameOverview()),
                new app.betting2.BetOverviewHolder(context, gameOverview()),
                new app.betting2.BetDetailsBuilder(context, CoefCalculator.INSTANCE, LeagueScoreCalculator.INSTANCE,
                        BonusIconProvider.INSTANCE, gameOverview()),
                new app.betting2.LiveScoreLabelBuilder(context),
                new app.betting2.GetGameTeamUiState(context, AppComponent.gameStateResolver(app)), promptChecker,
                new app.betting2.SideSwitchMapHolder());
    }

    /**
     * Id 10. Each create(key) builds a new MemberUiStateProvider and a new UserSocialService.
     */
    @Override
    public final dranovio.DranoVioMembersViewModel.Factory dranoVioMembersViewModelFactory() {
        return dranoVioMembersFactoryProvider.get();
    }

    /**
     * A new source per call around the user and leaderboards providers. Cases 1 and 2 call it
     * directly, and also indirectly through rankingRewardsMapper.
     */
    public final app.leaderboard5.RankingRewardsSource rankingRewardsSource() {
        AppComponent app = appComponent;
        return new app.leaderboard5.RankingRewardsSource(app.userManagerProvider.get(),
                app.leaderboardsManagerProvider.get());
    }

    @Override
    public final void injectJoinSquadActivity(JoinSquadActivity activity) {
        // Both fields are set through JoinSquadActivity_MembersInjector rather than by direct
        // assignment. The validate controller comes from the retained component's chatProvider,
        // which case 41 also reads.
        JoinSquadActivity_MembersInjector.injectBottomSheetController(activity,
                appComponent.bottomSheetControllerProvider.get());
        JoinSquadActivity_MembersInjector.injectValidateController(activity,
                activityComponent.chatProvider.get());
    }

    @Override
    public final void injectSquadDetailActivity(SquadDetailActivity activity) {
        // The same pair of fields as injectJoinSquadActivity, set through SquadDetailActivity's
        // own members injector and from the same two providers.
        SquadDetailActivity_MembersInjector.injectBottomSheetController(activity,
                appComponent.bottomSheetControllerProvider.get());
        SquadDetailActivity_MembersInjector.injectValidateController(activity,
                activityComponent.chatProvider.get());
    }

    /**
     * Id 18, the lorrolix package factory. getUiState returns the challenge2 one at id 27.
     */
    @Override
    public final lorrolix.LorroLixViewModel.LorroLixViewModelFactory lorrolixViewModelFactory() {
        return lorroLixViewModelFactoryProvider.get();
    }

    /**
     * Wraps a fresh rankingRewardsSource(), so n calls to this method create n separate sources.
     */
    public final app.leaderboard5.RankingRewardsMapper rankingRewardsMapper() {
        return new app.leaderboard5.RankingRewardsMapper(rankingRewardsSource());
    }

    /**
     * Id 15. create() takes a UserTarget and gets a FeedRepository of its own.
     */
    @Override
    public final moderation2.ModerationViewModel.ModerationViewModelFactory moderationViewModelFactory() {
        return moderationViewModelFactoryProvider.get();
    }

    /**
     * Id 1. Each create(key) builds a new PlayerRankFinder and RankingRewardsBundle.
     */
    @Override
    public final app.rewards4.LeaderboardViewModel.Factory leaderboardViewModelFactory() {
        return leaderboardViewModelFactoryProvider.get();
    }

    /**
     * Id 38. Its factory method is named createViewModel rather than create.
     */
    @Override
    public final app.profile.leaderboard.LeaderboardViewModel.LeaderboardViewModelFactory profileLeaderboardViewModelFactory() {
        return profileLeaderboardViewModelFactoryProvider.get();
    }

    /**
     * Id 19. Its create() reads the id 20 and id 21 factories and assembles the feed mappers.
     */
    @Override
    public final app.feed4.GameChatViewModel.ViewModelFactory gameChatViewModelFactory() {
        return gameChatViewModelFactoryProvider.get();
    }

    /**
     * Id 25. Its inputs match case 23's.
     */
    @Override
    public final app.weltavik.WeltaVikViewModel.ViewModelFactory weltaVikVMViewModelFactory() {
        return weltaVikViewModelFactoryProvider.get();
    }

    /**
     * Id 4, the challenge5 DranoVioLeaderboardViewModel factory.
     */
    @Override
    public final challenge5.DranoVioLeaderboardViewModel.Factory getChallengeFactory() {
        return dranoVioLeaderboardFactoryProvider.get();
    }

    /**
     * Id 44. create() forwards the squad id with context, user, squads and bottom sheet
     * dependencies.
     */
    @Override
    public final PublicSquadProfileStatsViewModel.Factory publicSquadProfileStatsViewFactory() {
        return publicSquadProfileStatsViewModelFactoryProvider.get();
    }

    @Override
    public final void injectBralaNoActivity() {}

    /**
     * Id 6, the challenge.ranking DranoVioEndedViewModel factory. dranoVioEndedViewModelFactory
     * returns the app.challenge4 class of the same simple name at id 3.
     */
    @Override
    public final challenge.ranking.DranoVioEndedViewModel.Factory dranoVioDetailsViewModelFactory() {
        return dranoVioDetailsViewModelFactoryProvider.get();
    }

    /**
     * Two app-wide providers and no locals. The fullscreen controller provider is the same one
     * both injectMainActivity overloads read.
     */
    @Override
    public final void injectYoutubeActivityFullScreen(YoutubeActivityFullScreen screen) {
        AppComponent app = appComponent;
        screen.youtubeFullScreenController = app.youtubeFullScreenControllerProvider.get();
        screen.appsLifecycleObserver = app.appLifecycleObserverProvider.get();
    }

    /**
     * Id 39, the squad chat view model factory.
     */
    @Override
    public final BrimeTraViewModel.Factory squadDetailChatFactory() {
        return brimeTraViewModelFactoryProvider.get();
    }

    /**
     * Id 41, the squad detail view model factory.
     */
    @Override
    public final SquadDetailViewModel.Factory squadDetailFactory() {
        return squadDetailViewModelFactoryProvider.get();
    }

    /**
     * Id 45, the squad invitation view model factory.
     */
    @Override
    public final SquadInvitationViewModel.Factory squadInvitationFactory() {
        return squadInvitationViewModelFactoryProvider.get();
    }

    /**
     * Id 42, the squad league leaderboard factory.
     */
    @Override
    public final SquadLeagueLeaderboardViewModel.Factory squadLeagueLeaderboardViewModelFactory() {
        return squadLeagueLeaderboardViewModelFactoryProvider.get();
    }

    @Override
    public final void injectOtpActivity() {}

    /**
     * Id 29, the bet keyboard factory.
     */
    @Override
    public final app.bet.keyboard.BetKeyboardViewModel.ViewModelFactory getStakeState() {
        return betKeyboardViewModelFactoryProvider.get();
    }

    /**
     * Id 3, the app.challenge4 DranoVioEndedViewModel factory.
     */
    @Override
    public final app.challenge4.DranoVioEndedViewModel.DranoVioEndedFactory dranoVioEndedViewModelFactory() {
        return dranoVioEndedFactoryProvider.get();
    }

    /**
     * Id 17. Its create() takes three caller values instead of a key.
     */
    @Override
    public final invite.FriendInviteViewModel.FriendInviteViewModelFactory friendInviteViewModelFactory() {
        return friendInviteViewModelFactoryProvider.get();
    }

    /**
     * Id 23, the gamebet.blocker LeagueBoostViewModel factory.
     */
    @Override
    public final gamebet.blocker.LeagueBoostViewModel.Factory factory() {
        return leagueBoostViewModelFactoryProvider.get();
    }

    /**
     * Id 34. Its create() takes a PaywallState.
     */
    @Override
    public final dravotor.DiamondPurchaseViewModel.DiamondPurchaseViewModelFactory diamondPurchaseViewModelFactory() {
        return diamondPurchaseViewModelFactoryProvider.get();
    }

    /**
     * Id 35. Its create() takes an AvatarFrameSettingsState.
     */
    @Override
    public final app.usercounter.UserCounterViewModel.UserCounterViewModelFactory userCounterViewModelFactory() {
        return userCounterViewModelFactoryProvider.get();
    }

    /**
     * One class serves all 46 ids. Each instance keeps the parents, this component and a fixed id,
     * and get() chooses its branch from that id on every call without storing what it returns.
     */
    public static final class SwitchingProvider<T> implements Provider<T> {
        /**
         * The create() bodies read app-level dependencies through either this field or
         * component.appComponent. Both forms occur, sometimes within the same case.
         */
        public final AppComponent appComponent;
        /**
         * Read by cases 9, 39 and 41 for retained-scope providers. All other cases ignore it.
         */
        public final ActivityRetainedCImpl activityRetainedCImpl;
        /**
         * Lets create() bodies reach the component's instance helpers, such as betFlowUiMapper and
         * rankingRewardsMapper, its static helpers, and its sibling provider fields.
         */
        public final MainComponentImpl component;
        /**
         * Fixed at construction. It must be an id with a case below, 0 to 45, or get() throws
         * AssertionError.
         */
        public final int id;

        /**
         * Stores the four values as given. No id check happens here, so an unknown id surfaces
         * only on the first get().
         */
        public SwitchingProvider(AppComponent appComponent, ActivityRetainedCImpl activityRetainedCImpl,
                MainComponentImpl component, int id) {
            this.appComponent = appComponent;
            this.activityRetainedCImpl = activityRetainedCImpl;
            this.component = component;
            this.id = id;
        }

        @Override
        public final T get() {
            // A local copy of the id, used by both the switch and the default branch's error.
            int currentId = id;
            // Each case returns straight away with a new object, so no case falls through. No
            // dependency is read when a factory is handed out; every provider read and helper call
            // happens inside that factory's create().
            switch (currentId) {
                // key is forwarded as ShopCollectionViewModel's second argument.
                // CollectionsRepository and its anchor and dot states are built per create().
                // ShopCollectionContext gets its own context read and a second
                // sharedPrefsProvider.get().
                case 0:
                    // The (T) casts are unchecked. If a field's declared type did not match its
                    // id's case, the mismatch would surface as a ClassCastException only where
                    // that field's value is used.
                    return (T) new app.cardflow.ShopCollectionViewModel.ShopCollectionFactory() {
                        @Override
                        public final app.cardflow.ShopCollectionViewModel create(String key) {
                            SwitchingProvider<T> provider = SwitchingProvider.this;
                            Context context = provider.appComponent.applicationContextModule.a;
                            // checkNotNullFromProvides returns normally or throws
                            // NullPointerException. Each case that needs a context repeats this
                            // guard, so a null context fails at create() and never at get().
                            Preconditions.checkNotNullFromProvides(context);
                            MainComponentImpl component = provider.component;
                            AppComponent componentApp = component.appComponent;
                            api.GraphQlClient graphQlClient = componentApp.graphQlClientProvider.get();
                            SharedPrefs prefs = componentApp.sharedPrefsProvider.get();
                            shop2.CollectionsRepository repository = new shop2.CollectionsRepository(
                                    graphQlClient, prefs, new app.state.ListFlags(), new app.state.PairedFlags(),
                                    new app.state.BoolHolder(), new app.state.BoolState());
                            AppComponent app = provider.appComponent;
                            // The premium and user data repositories come from static AppComponent
                            // helpers that take the component as an argument, unlike the provider
                            // fields read with get().
                            app.items.PremiumRepository premiumRepository = AppComponent.premiumRepository(app);
                            account.sync.UserSync userManager = app.userManagerProvider.get();
                            account.sync.UserDataRepository userDataRepository = AppComponent.userDataRepository(app);
                            AppComponent contextApp = component.appComponent;
                            Context shopContext = contextApp.applicationContextModule.a;
                            Preconditions.checkNotNullFromProvides(shopContext);
                            SharedPrefs shopPrefs = contextApp.sharedPrefsProvider.get();
                            notifications.ShopCollectionContext collectionContext =
                                    new notifications.ShopCollectionContext(shopContext, shopPrefs);
                            // key is the only caller-supplied argument, and it goes second after
                            // context. Everything else is resolved during this one create() call.
                            return new app.cardflow.ShopCollectionViewModel(context, key, repository,
                                    premiumRepository, userManager, userDataRepository, collectionContext);
                        }
                    };
                // RankingRewardsBundle pairs a mapper and a source from separate helper calls. The
                // source inside the mapper and the bundle's own source are therefore different
                // objects. PlayerRankFinder is new for each create() and wraps the client read
                // through component.appComponent.
                case 1:
                    return (T) new app.rewards4.LeaderboardViewModel.Factory() {
                        @Override
                        public final app.rewards4.LeaderboardViewModel create(String key) {
                            SwitchingProvider<T> provider = SwitchingProvider.this;
                            Context context = provider.appComponent.applicationContextModule.a;
                            Preconditions.checkNotNullFromProvides(context);
                            AppComponent app = provider.appComponent;
                            leaderboards.LeaderboardsManager leaderboardsManager = app.leaderboardsManagerProvider.get();
                            account.sync.UserSync userManager = app.userManagerProvider.get();
                            MainComponentImpl component = provider.component;
                            api.GraphQlClient graphQlClient = component.appComponent.graphQlClientProvider.get();
                            // A new PlayerRankFinder wraps the client read through
                            // component.appComponent and is passed fifth, before the rewards
                            // bundle.
                            app.leaderboard.PlayerRankFinder rewardsCache = new app.leaderboard.PlayerRankFinder(graphQlClient);
                            app.leaderboard5.RankingRewardsMapper rewardsMapper = component.rankingRewardsMapper();
                            app.leaderboard5.RankingRewardsSource rewardsSource = component.rankingRewardsSource();
                            app.leaderboard5.RankingRewardsBundle rewardsBundle =
                                    new app.leaderboard5.RankingRewardsBundle(rewardsMapper, rewardsSource);
                            // leaderboardRepository() is an instance call on AppComponent, made on
                            // every create(). The gift repository it returns is the last argument.
                            gift.leaderboard.LeaderboardRepository giftRepository = app.leaderboardRepository();
                            return new app.rewards4.LeaderboardViewModel(context, key, leaderboardsManager, userManager,
                                    rewardsCache, rewardsBundle, giftRepository);
                        }
                    };
                // Assembles the largest leaderboard graph. Per create(), five
                // rankingRewardsMapper() calls and two rankingRewardsSource() calls yield seven
                // separate sources, because each mapper wraps its own. The mappers go to the view
                // model, LeaderboardDependencies, RankingRewardsHolder, the
                // RankingRewardsViewModel nested in it, and ChallengeUserSummary.
                case 2:
                    return (T) new challenge.leaderboard.LeaderboardDetailViewModel.Factory() {
                        @Override
                        public final challenge.leaderboard.LeaderboardDetailViewModel create(String firstKey,
                                String secondKey) {
                            SwitchingProvider<T> provider = SwitchingProvider.this;
                            Context context = provider.appComponent.applicationContextModule.a;
                            Preconditions.checkNotNullFromProvides(context);
                            AppComponent app = provider.appComponent;
                            app.leaderboard3.LeaderboardFetcher fetcher = AppComponent.leaderboardFetcher(app);
                            leaderboards.LeaderboardsManager leaderboardsManager = app.leaderboardsManagerProvider.get();
                            friends2.FriendsRepository2 friendsRepository = app.profileManager.get();
                            MainComponentImpl component = provider.component;
                            app.leaderboard5.RankingRewardsMapper rewardsMapper = component.rankingRewardsMapper();
                            account.sync.UserSync userManager = app.userManagerProvider.get();
                            leaderboards.LeaderboardsManager cardLeaderboardsManager =
                                    component.appComponent.leaderboardsManagerProvider.get();
                            app.leaderboard5.RankingRewardsMapper cardRewardsMapper = component.rankingRewardsMapper();
                            app.leaderboard5.RankingRewardsSource cardRewardsSource = component.rankingRewardsSource();
                            app.leaderboard.LeaderboardDependencies cardFactory = new app.leaderboard.LeaderboardDependencies(
                                    cardLeaderboardsManager, cardRewardsMapper, cardRewardsSource);
                            AppComponent componentApp = component.appComponent;
                            account.sync.UserSync rankUserManager = componentApp.userManagerProvider.get();
                            app.leaderboard5.RankingRewardsMapper rankRewardsMapper = component.rankingRewardsMapper();
                            account.sync.UserSync positionUserManager = componentApp.userManagerProvider.get();
                            app.leaderboard5.RankingRewardsMapper positionRewardsMapper = component.rankingRewardsMapper();
                            // Built before RankingRewardsHolder because the holder takes it as its
                            // third argument. Each of the two has its own user manager read and
                            // its own mapper.
                            app.rankings.RankingRewardsViewModel positionProvider =
                                    new app.rankings.RankingRewardsViewModel(positionUserManager,
                                            positionRewardsMapper);
                            app.leaderboard.RankingRewardsHolder rankFinder =
                                    new app.leaderboard.RankingRewardsHolder(rankUserManager, rankRewardsMapper,
                                            positionProvider);
                            SharedPrefs prefs = component.appComponent.sharedPrefsProvider.get();
                            app.leaderboard5.RankingRewardsMapper holderRewardsMapper = component.rankingRewardsMapper();
                            app.leaderboard.ChallengeUserSummary rewardsHolder =
                                    new app.leaderboard.ChallengeUserSummary(prefs, holderRewardsMapper);
                            app.leaderboard5.RankingRewardsSource rewardsSource = component.rankingRewardsSource();
                            app.modal.BottomSheetController bottomSheetController =
                                    app.bottomSheetControllerProvider.get();
                            gift.leaderboard.GiftApiClient giftApiClient = app.giftApiClientProvider.get();
                            // A new RegistrationConverter per create() is passed as the time
                            // formatter. Case 27 does the same.
                            registration.RegistrationConverter timeFormatter = new registration.RegistrationConverter();
                            // firstKey and secondKey lead in the order create() received them, and
                            // the other 13 arguments follow.
                            return new challenge.leaderboard.LeaderboardDetailViewModel(firstKey, secondKey, context,
                                    fetcher, leaderboardsManager, friendsRepository, rewardsMapper, userManager,
                                    cardFactory, rankFinder, rewardsHolder, rewardsSource, bottomSheetController,
                                    giftApiClient, timeFormatter);
                        }
                    };
                // LeaderboardCardFactory uses the context read through component.appComponent. The
                // view model itself takes no Context.
                case 3:
                    return (T) new app.challenge4.DranoVioEndedViewModel.DranoVioEndedFactory() {
                        @Override
                        public final app.challenge4.DranoVioEndedViewModel create(String key) {
                            SwitchingProvider<T> provider = SwitchingProvider.this;
                            app.telnovan.TormeFenRepository challengesRepository =
                                    provider.appComponent.tormeFenRepositoryProvider.get();
                            AppComponent app = provider.appComponent;
                            account.sync.UserSync userManager = app.userManagerProvider.get();
                            Context context = provider.component.appComponent.applicationContextModule.a;
                            Preconditions.checkNotNullFromProvides(context);
                            app.leaderboard.LeaderboardCardFactory leaderboardResources =
                                    new app.leaderboard.LeaderboardCardFactory(context);
                            leaderboards.LeaderboardsManager leaderboardsManager = app.leaderboardsManagerProvider.get();
                            // leaderboardFetcher is obtained per create() through the static
                            // AppComponent helper, as in case 2, and goes last.
                            app.leaderboard3.LeaderboardFetcher fetcher = AppComponent.leaderboardFetcher(app);
                            return new app.challenge4.DranoVioEndedViewModel(key, challengesRepository,
                                    userManager, leaderboardResources, leaderboardsManager, fetcher);
                        }
                    };
                // Reads the context once, through provider.appComponent only; no helper here takes
                // a Context. The share manager, events and deeplink provider are all app-level
                // provider reads.
                case 4:
                    return (T) new challenge5.DranoVioLeaderboardViewModel.Factory() {
                        @Override
                        public final challenge5.DranoVioLeaderboardViewModel create(String key) {
                            SwitchingProvider<T> provider = SwitchingProvider.this;
                            Context context = provider.appComponent.applicationContextModule.a;
                            Preconditions.checkNotNullFromProvides(context);
                            AppComponent app = provider.appComponent;
                            app.telnovan.TormeFenRepository challengesRepository =
                                    app.tormeFenRepositoryProvider.get();
                            app.telnovan.DranoVioEvents challengeEvents =
                                    app.dranoVioEventsProvider.get();
                            challenges.DranoVioRepository shareManager = app.challengeShareManagerProvider.get();
                            app.deeplink2.EventDeeplinkProvider eventDeeplinkProvider = app.eventDeeplinkProvider.get();
                            // context comes before key here, while case 3 puts key first. Each
                            // call must follow its own view model's constructor order.
                            return new challenge5.DranoVioLeaderboardViewModel(context, key,
                                    challengesRepository, challengeEvents, shareManager, eventDeeplinkProvider);
                        }
                    };
                // Returns a new empty object on every get(). It has no create method, and nothing
                // is resolved for it.
                case 5:
                    return (T) new MainComponentImpl$SwitchingProvider$EmptyPlaceholder();
                // Reads the context twice, once for the view model and once for GarvaRioMapper,
                // each with its own null check. The TormeFen repository comes from a provider, and
                // the DranoVio repository from the static AppComponent helper.
                case 6:
                    return (T) new challenge.ranking.DranoVioEndedViewModel.Factory() {
                        @Override
                        public final challenge.ranking.DranoVioEndedViewModel create(String key) {
                            SwitchingProvider<T> provider = SwitchingProvider.this;
                            Context context = provider.appComponent.applicationContextModule.a;
                            Preconditions.checkNotNullFromProvides(context);
                            AppComponent app = provider.appComponent;
                            app.telnovan.TormeFenRepository challengesRepository =
                                    app.tormeFenRepositoryProvider.get();
                            app.dranovio.DranoVioRepository challengeRepository =
                                    AppComponent.dranoVioRepository(app);
                            account.sync.UserSync userManager = app.userManagerProvider.get();
                            Context badgeContext = provider.component.appComponent.applicationContextModule.a;
                            Preconditions.checkNotNullFromProvides(badgeContext);
                            garvario.GarvaRioMapper badgeMapper =
                                    new garvario.GarvaRioMapper(badgeContext);
                            return new challenge.ranking.DranoVioEndedViewModel(context, key,
                                    challengesRepository, challengeRepository, userManager, badgeMapper);
                        }
                    };
                // Needs no context. The friends value comes from profileManager, and the
                // UserSocialService is new for each view model.
                case 7:
                    return (T) new app.league.viewmodel.DranoVioViewModel.DranoVioViewModelFactory() {
                        @Override
                        public final app.league.viewmodel.DranoVioViewModel create(String key) {
                            SwitchingProvider<T> provider = SwitchingProvider.this;
                            return new app.league.viewmodel.DranoVioViewModel(key,
                                    provider.appComponent.tormeFenRepositoryProvider.get(),
                                    provider.appComponent.userManagerProvider.get(),
                                    provider.appComponent.profileManager.get(),
                                    MainComponentImpl.userSocialService(provider.component));
                        }
                    };
                // Key comes before context in this constructor, the reverse of cases 4 and 6.
                case 8:
                    return (T) new app.talsavo.ChallengeViewModel.ChallengeViewModelFactory() {
                        @Override
                        public final app.talsavo.ChallengeViewModel create(String key) {
                            SwitchingProvider<T> provider = SwitchingProvider.this;
                            Context context = provider.appComponent.applicationContextModule.a;
                            Preconditions.checkNotNullFromProvides(context);
                            AppComponent app = provider.appComponent;
                            app.telnovan.TormeFenRepository challengesRepository =
                                    app.tormeFenRepositoryProvider.get();
                            app.dranovio.DranoVioRepository challengeRepository =
                                    AppComponent.dranoVioRepository(app);
                            return new app.talsavo.ChallengeViewModel(key, context, challengesRepository,
                                    challengeRepository);
                        }
                    };
                case 9:
                    return (T) new app.challenge.ChallengeInviteViewModel.Factory() {
                        @Override
                        public final app.challenge.ChallengeInviteViewModel create(String key) {
                            SwitchingProvider<T> provider = SwitchingProvider.this;
                            Context context = provider.appComponent.applicationContextModule.a;
                            Preconditions.checkNotNullFromProvides(context);
                            AppComponent app = provider.appComponent;
                            friends2.FriendsRepository2 friendsRepository = app.profileManager.get();
                            app.contacts.ContactsRepository contactsRepository = app.contactsRepositoryProvider.get();
                            // The one dependency here taken from the retained component. It is
                            // read through this provider's activityRetainedCImpl field, not
                            // through component.activityComponent.
                            challenges2.InvitationsRepository invitationsRepository =
                                    provider.activityRetainedCImpl.squadInviteProvider.get();
                            return new app.challenge.ChallengeInviteViewModel(key, context, friendsRepository,
                                    contactsRepository, invitationsRepository);
                        }
                    };
                case 10:
                    return (T) new dranovio.DranoVioMembersViewModel.Factory() {
                        @Override
                        public final dranovio.DranoVioMembersViewModel create(String key) {
                            SwitchingProvider<T> provider = SwitchingProvider.this;
                            // The member UI state provider is created without arguments each time,
                            // and the user manager goes last.
                            return new dranovio.DranoVioMembersViewModel(key,
                                    provider.appComponent.tormeFenRepositoryProvider.get(),
                                    MainComponentImpl.userSocialService(provider.component),
                                    new brivetia.MemberUiStateProvider(),
                                    provider.appComponent.userManagerProvider.get());
                        }
                    };
                // Takes a divisions object rather than a String key; it goes second, after
                // context. Context is read twice: once for the view model and once for
                // ChangeLeagueDivisionMapper.
                case 11:
                    return (T) new app.competition.ui.RewardsViewModel.Factory() {
                        @Override
                        public final app.competition.ui.RewardsViewModel create(
                                league.model.LeagueDetailsDivisions divisions) {
                            SwitchingProvider<T> provider = SwitchingProvider.this;
                            Context context = provider.appComponent.applicationContextModule.a;
                            Preconditions.checkNotNullFromProvides(context);
                            Context resourcesContext = provider.component.appComponent.applicationContextModule.a;
                            Preconditions.checkNotNullFromProvides(resourcesContext);
                            app.competition.ui.ChangeLeagueDivisionMapper divisionResources =
                                    new app.competition.ui.ChangeLeagueDivisionMapper(resourcesContext);
                            AppComponent app = provider.appComponent;
                            account.sync.UserSync userManager = app.userManagerProvider.get();
                            // LeagueSync is also read by case 12, and the reward event coordinator
                            // by injectMainActivity's startingStepsScheduler.
                            league.sync.LeagueSync leagueSync = app.leagueSyncProvider.get();
                            app.steps.RewardEventCoordinator rewardEventCoordinator =
                                    app.rewardEventCoordinatorProvider.get();
                            return new app.competition.ui.RewardsViewModel(context, divisions, divisionResources,
                                    userManager, leagueSync, rewardEventCoordinator);
                        }
                    };
                // progressMapper sits between context and key, so the order is context, mapper,
                // key, league sync, user manager.
                case 12:
                    return (T) new app.league.divisions.LeagueViewModel.Factory() {
                        @Override
                        public final app.league.divisions.LeagueViewModel create(String key) {
                            SwitchingProvider<T> provider = SwitchingProvider.this;
                            Context context = provider.appComponent.applicationContextModule.a;
                            Preconditions.checkNotNullFromProvides(context);
                            Context progressContext = provider.component.appComponent.applicationContextModule.a;
                            Preconditions.checkNotNullFromProvides(progressContext);
                            app.badges2.ProgressItemMapper progressMapper = new app.badges2.ProgressItemMapper(progressContext);
                            AppComponent app = provider.appComponent;
                            league.sync.LeagueSync leagueSync = app.leagueSyncProvider.get();
                            account.sync.UserSync userManager = app.userManagerProvider.get();
                            return new app.league.divisions.LeagueViewModel(context, progressMapper, key, leagueSync,
                                    userManager);
                        }
                    };
                case 13:
                    return (T) new app.competition.ranking.CompetitionLeagueRankingViewModel.CompetitionLeagueRankingFactory() {
                        @Override
                        public final app.competition.ranking.CompetitionLeagueRankingViewModel create(String key) {
                            SwitchingProvider<T> provider = SwitchingProvider.this;
                            // competitionRepository() is an instance call on AppComponent, also
                            // used by case 14. BannerConverter is new for each create().
                            return new app.competition.ranking.CompetitionLeagueRankingViewModel(key,
                                    provider.appComponent.competitionRepository(),
                                    provider.appComponent.userManagerProvider.get(), new app.league.ui3.BannerConverter());
                        }
                    };
                // trackingService is a new Analytics.TrackingEventListener for each create(), as in
                // injectMainActivity.
                case 14:
                    return (T) new app.league2.LeagueViewModel.LeagueViewModelFactory() {
                        @Override
                        public final app.league2.LeagueViewModel create(String key) {
                            SwitchingProvider<T> provider = SwitchingProvider.this;
                            Context context = provider.appComponent.applicationContextModule.a;
                            Preconditions.checkNotNullFromProvides(context);
                            AppComponent app = provider.appComponent;
                            league.cache.LeagueDataSource competitionRepository = app.competitionRepository();
                            account.sync.UserSync userManager = app.userManagerProvider.get();
                            app.logging.Analytics.TrackingEventListener trackingService =
                                    new app.logging.Analytics.TrackingEventListener();
                            return new app.league2.LeagueViewModel(context, key, competitionRepository, userManager,
                                    trackingService);
                        }
                    };
                case 15:
                    return (T) new moderation2.ModerationViewModel.ModerationViewModelFactory() {
                        @Override
                        public final moderation2.ModerationViewModel create(app.feed.UserTarget target) {
                            SwitchingProvider<T> provider = SwitchingProvider.this;
                            // target comes from the caller. The FeedRepository is new for each
                            // create(), so this view model shares no repository object with cases
                            // 20 and 21.
                            return new moderation2.ModerationViewModel(target,
                                    MainComponentImpl.feedRepository(provider.component),
                                    provider.appComponent.userManagerProvider.get());
                        }
                    };
                case 16:
                    return (T) new com.selmenix.friends.ui.avatar.AvatarViewModel.AvatarViewModelFactory() {
                        @Override
                        public final com.selmenix.friends.ui.avatar.AvatarViewModel create(
                                List<friends.FriendProfileTab> avatars) {
                            // Reaches the context through SwitchingProvider.this directly, with no
                            // local. The avatars list is forwarded exactly as received.
                            Context context = SwitchingProvider.this.appComponent.applicationContextModule.a;
                            Preconditions.checkNotNullFromProvides(context);
                            return new com.selmenix.friends.ui.avatar.AvatarViewModel(context, avatars);
                        }
                    };
                case 17:
                    return (T) new invite.FriendInviteViewModel.FriendInviteViewModelFactory() {
                        @Override
                        public final invite.FriendInviteViewModel create(invite.InviteStateFlows stateFlows,
                                invite.BannerKind bannerKind, invite.FriendsRequestKind requestKind) {
                            SwitchingProvider<T> provider = SwitchingProvider.this;
                            Context context = provider.appComponent.applicationContextModule.a;
                            Preconditions.checkNotNullFromProvides(context);
                            AppComponent app = provider.appComponent;
                            friends2.FriendsRepository2 friendsRepository = app.profileManager.get();
                            // Two separate friends repositories are read: profileManager supplies
                            // a FriendsRepository2 and friendRequestsRepositoryProvider supplies a
                            // FriendsRepository. They go to the view model in that order.
                            friends2.FriendsRepository friendRequestsRepository =
                                    app.friendRequestsRepositoryProvider.get();
                            account.sync.UserSync userManager = provider.component.appComponent.userManagerProvider.get();
                            invite.FriendListMapper listMapper = new invite.FriendListMapper(userManager);
                            // The caller's stateFlows, bannerKind and requestKind keep their
                            // create() order and follow context. The FriendListMapper, new per
                            // create(), is last.
                            return new invite.FriendInviteViewModel(context, stateFlows, bannerKind, requestKind,
                                    friendsRepository, friendRequestsRepository, listMapper);
                        }
                    };
                // betFlowUiMapper() builds its whole graph per create(), including three
                // GetGameOverview. LorroLixMapper gets its own live label builder and result converter.
                case 18:
                    return (T) new lorrolix.LorroLixViewModel.LorroLixViewModelFactory() {
                        @Override
                        public final lorrolix.LorroLixViewModel create(String key) {
                            SwitchingProvider<T> provider = SwitchingProvider.this;
                            games.GamesRepository gamesRepository = provider.appComponent.gamesRepositoryProvider.get();
                            MainComponentImpl component = provider.component;
                            app.betting2.GetGameUiState betFlowUiMapper = component.betFlowUiMapper();
                            Context logoContext = component.appComponent.applicationContextModule.a;
                            Preconditions.checkNotNullFromProvides(logoContext);
                            app.feed.ui4.LorroLixMapper gameMapper = new app.feed.ui4.LorroLixMapper(
                                    new app.betting2.LiveScoreLabelBuilder(logoContext), new app.feed.ui4.LorroLixResultConverter());
                            lorrolix.LorroLixUiStateConverter uiStateConverter =
                                    new lorrolix.LorroLixUiStateConverter(betFlowUiMapper, gameMapper);
                            AppComponent app = provider.appComponent;
                            games.BoostManager betsRepository = app.betsRepositoryProvider.get();
                            app.game.SharedPrefsStore prefsStore = app.sharedPrefsStoreProvider.get();
                            account.sync.UserSync userManager = app.userManagerProvider.get();
                            // AppComponent.gameFilters is called twice per create(): once inside
                            // betFlowUiMapper for FirstBetPromptChecker and once here for the view
                            // model.
                            app.games.logic.GameFilters gameFilters = AppComponent.gameFilters(app);
                            app.billing.BoostTiersRepository boostTiersRepository = app.boostTiersRepositoryProvider.get();
                            // Argument order is key, the games repository, the converter joining
                            // betFlowUiMapper and the LorroLix mapper, then five app-level
                            // dependencies ending with boost tiers.
                            return new lorrolix.LorroLixViewModel(key, gamesRepository, uiStateConverter,
                                    betsRepository, prefsStore, userManager, gameFilters, boostTiersRepository);
                        }
                    };
                // Reads the feed view model factory and the feed interactor factory through the
                // component's fields. This is why the constructor assigns ids 20 and 21 before 19.
                // Two FeedStatsUiStateConverter instances are built: statsConverter goes straight
                // into FeedListMapper, and commentStatsConverter is used only inside
                // CommentUiStateConverter. Context is read from the module four times. mapperContext
                // is the one shared by the outcome, comment, time and item mappers.
                case 19:
                    return (T) new app.feed4.GameChatViewModel.ViewModelFactory() {
                        @Override
                        public final app.feed4.GameChatViewModel create(String key) {
                            SwitchingProvider<T> provider = SwitchingProvider.this;
                            Context context = provider.appComponent.applicationContextModule.a;
                            Preconditions.checkNotNullFromProvides(context);
                            MainComponentImpl component = provider.component;
                            app.gamethread.FeedViewModel2.ViewModelFactory feedViewModelFactory =
                                    component.feedViewModel2FactoryProvider.get();
                            AppComponent app = provider.appComponent;
                            app.game.SharedPrefsStore prefsStore = app.sharedPrefsStoreProvider.get();
                            com.selmenix.features.feed.FeedInteractor.FeedInteractorFactory feedInteractorFactory =
                                    component.feedInteractorFactoryProvider.get();
                            friends2.FriendsRepository2 friendsRepository = app.profileManager.get();
                            games.GamesRepository gamesRepository = app.gamesRepositoryProvider.get();
                            app.slowmode.SlowModeRegistry slowModeRegistry = app.slowModeRegistryProvider.get();
                            AppComponent componentApp = component.appComponent;
                            Context itemContext = componentApp.applicationContextModule.a;
                            Preconditions.checkNotNullFromProvides(itemContext);
                            appcontext.AppContextHolder contextModule = componentApp.applicationContextModule;
                            Context contentContext = contextModule.a;
                            Preconditions.checkNotNullFromProvides(contentContext);
                            Context mapperContext = contextModule.a;
                            Preconditions.checkNotNullFromProvides(mapperContext);
                            // contentMapper gets contentContext while its OutcomeUiMapper gets
                            // mapperContext. Both are separate reads of the same module field.
                            app.feed.ui4.FeedContentMapper contentMapper = new app.feed.ui4.FeedContentMapper(contentContext,
                                    new app.feed.ui4.OutcomeUiMapper(mapperContext), MentionParser.INSTANCE);
                            app.feed.ui3.FeedStatsUiStateConverter statsConverter = new app.feed.ui3.FeedStatsUiStateConverter();
                            app.feed.ui3.FeedStatsUiStateConverter commentStatsConverter =
                                    new app.feed.ui3.FeedStatsUiStateConverter();
                            app.feed.ui3.CommentUiStateConverter commentConverter = new app.feed.ui3.CommentUiStateConverter(
                                    mapperContext, commentStatsConverter, MentionTextParser.INSTANCE);
                            app.feed.ui4.RelativeTimeFormatter timeFormatter = new app.feed.ui4.RelativeTimeFormatter(mapperContext);
                            app.feed.ui4.FeedItemUiModelConverter itemConverter =
                                    new app.feed.ui4.FeedItemUiModelConverter(mapperContext, new app.feed.ui4.LorroLixResultConverter());
                            Context logoContext = component.appComponent.applicationContextModule.a;
                            Preconditions.checkNotNullFromProvides(logoContext);
                            app.feed.ui4.LorroLixMapper gameMapper = new app.feed.ui4.LorroLixMapper(
                                    new app.betting2.LiveScoreLabelBuilder(logoContext), new app.feed.ui4.LorroLixResultConverter());
                            // FeedListMapper also receives the module object itself,
                            // contextModule, besides itemContext. Argument order must stay item
                            // context, content, stats, comments, module, time, item converter,
                            // game mapper.
                            app.feed.ui4.FeedListMapper listMapper = new app.feed.ui4.FeedListMapper(itemContext, contentMapper,
                                    statsConverter, commentConverter, contextModule, timeFormatter, itemConverter, gameMapper);
                            app.feed4.FeedUiModelHolder chatMapper = new app.feed4.FeedUiModelHolder(listMapper);
                            // A GameDataStore is built per create() from the first context and
                            // app.json(). Case 27 builds one the same way.
                            games.GameDataStore gameDataStore = new games.GameDataStore(context, app.json());
                            // The feed view model and feed interactor factories are passed as
                            // factories. No case 20 or case 21 object is constructed during this
                            // create().
                            return new app.feed4.GameChatViewModel(context, key, feedViewModelFactory, prefsStore,
                                    feedInteractorFactory, friendsRepository, MentionParser.INSTANCE, gamesRepository,
                                    slowModeRegistry, chatMapper, gameDataStore);
                        }
                    };
                case 20:
                    return (T) new app.gamethread.FeedViewModel2.ViewModelFactory() {
                        @Override
                        public final app.gamethread.FeedViewModel2 create(String key) {
                            SwitchingProvider<T> provider = SwitchingProvider.this;
                            // Four app-level inputs and a fresh FeedRepository, with key first.
                            // The screen tracker and experiment manager go last.
                            return new app.gamethread.FeedViewModel2(key,
                                    provider.appComponent.feedDataSourceProvider.get(),
                                    MainComponentImpl.feedRepository(provider.component),
                                    provider.appComponent.screenTrackerProvider.get(),
                                    provider.appComponent.experimentManagerProvider.get());
                        }
                    };
                case 21:
                    return (T) new com.selmenix.features.feed.FeedInteractor.FeedInteractorFactory() {
                        @Override
                        public final com.selmenix.features.feed.FeedInteractor create(feed.FeedStore store,
                                String key) {
                            SwitchingProvider<T> provider = SwitchingProvider.this;
                            app.feed5.FeedRepository feedRepository =
                                    MainComponentImpl.feedRepository(provider.component);
                            // A new FeedStatsUiStateConverter is passed as the game card mapper,
                            // and the VoteSubmitter is new per create() as well.
                            app.feed.ui3.FeedStatsUiStateConverter gameCardMapper = new app.feed.ui3.FeedStatsUiStateConverter();
                            app.feed6.VoteSubmitter voteSubmitter = new app.feed6.VoteSubmitter();
                            account.sync.UserSync userManager = provider.appComponent.userManagerProvider.get();
                            MainComponentImpl component = provider.component;
                            // Two user manager reads: one goes to the interactor, the other into
                            // CommentMenuBuilder alongside a StringResolver built on the
                            // component's context.
                            account.sync.UserSync menuUserManager = component.appComponent.userManagerProvider.get();
                            Context context = component.appComponent.applicationContextModule.a;
                            Preconditions.checkNotNullFromProvides(context);
                            app.lifecycle.StringResolver stringResolver = new app.lifecycle.StringResolver(context);
                            moderation2.CommentMenuBuilder menuBuilder =
                                    new moderation2.CommentMenuBuilder(menuUserManager, stringResolver);
                            // create() receives (store, key), but the interactor takes store first
                            // and key last, with the five built dependencies in between.
                            return new com.selmenix.features.feed.FeedInteractor(store, feedRepository, gameCardMapper,
                                    voteSubmitter, userManager, menuBuilder, key);
                        }
                    };
                case 22:
                    return (T) new app.pager.ui.GamesBoostViewModel.Factory() {
                        @Override
                        public final app.pager.ui.GamesBoostViewModel create(String key) {
                            SwitchingProvider<T> provider = SwitchingProvider.this;
                            // No context is used. The order is key, user manager, bets repository,
                            // games repository.
                            return new app.pager.ui.GamesBoostViewModel(key,
                                    provider.appComponent.userManagerProvider.get(),
                                    provider.appComponent.betsRepositoryProvider.get(),
                                    provider.appComponent.gamesRepositoryProvider.get());
                        }
                    };
                case 23:
                    return (T) new gamebet.blocker.LeagueBoostViewModel.Factory() {
                        @Override
                        public final gamebet.blocker.LeagueBoostViewModel create(String key) {
                            SwitchingProvider<T> provider = SwitchingProvider.this;
                            Context context = provider.appComponent.applicationContextModule.a;
                            Preconditions.checkNotNullFromProvides(context);
                            AppComponent app = provider.appComponent;
                            games.BoostManager betsRepository = app.betsRepositoryProvider.get();
                            account.sync.UserSync userManager = app.userManagerProvider.get();
                            app.game.EventChannel eventChannel = app.eventChannelProvider.get();
                            app.billing.BoostTiersRepository boostTiersRepository = app.boostTiersRepositoryProvider.get();
                            // Uses the same six inputs as case 25, in the same order: key,
                            // context, bets, user, event channel, boost tiers. Only the class
                            // built differs.
                            return new gamebet.blocker.LeagueBoostViewModel(key, context, betsRepository, userManager,
                                    eventChannel, boostTiersRepository);
                        }
                    };
                case 24:
                    return (T) new evbefen.GameCardsViewModel.ViewModelCreator() {
                        @Override
                        public final evbefen.GameCardsViewModel create(String key) {
                            SwitchingProvider<T> provider = SwitchingProvider.this;
                            // UserCardUpgradeMapper is the one object built here. The bets
                            // repository is read after the context check and goes last.
                            account.sync.UserSync userManager = provider.appComponent.userManagerProvider.get();
                            AppComponent app = provider.appComponent;
                            games.GamesRepository gamesRepository = app.gamesRepositoryProvider.get();
                            app.deeplink2.EventDeeplinkProvider eventDeeplinkProvider = app.eventDeeplinkProvider.get();
                            app.game.EventChannel eventChannel = app.eventChannelProvider.get();
                            Context resourcesContext = provider.component.appComponent.applicationContextModule.a;
                            Preconditions.checkNotNullFromProvides(resourcesContext);
                            app.cards.usecases.UserCardUpgradeMapper screenResources =
                                    new app.cards.usecases.UserCardUpgradeMapper(resourcesContext);
                            games.BoostManager betsRepository = app.betsRepositoryProvider.get();
                            return new evbefen.GameCardsViewModel(key, userManager, gamesRepository,
                                    eventDeeplinkProvider, eventChannel, screenResources, betsRepository);
                        }
                    };
                // Builds WeltaVikViewModel from exactly the inputs case 23 uses for its
                // LeagueBoostViewModel.
                case 25:
                    return (T) new app.weltavik.WeltaVikViewModel.ViewModelFactory() {
                        @Override
                        public final app.weltavik.WeltaVikViewModel create(String key) {
                            SwitchingProvider<T> provider = SwitchingProvider.this;
                            Context context = provider.appComponent.applicationContextModule.a;
                            Preconditions.checkNotNullFromProvides(context);
                            AppComponent app = provider.appComponent;
                            games.BoostManager betsRepository = app.betsRepositoryProvider.get();
                            account.sync.UserSync userManager = app.userManagerProvider.get();
                            app.game.EventChannel eventChannel = app.eventChannelProvider.get();
                            app.billing.BoostTiersRepository boostTiersRepository = app.boostTiersRepositoryProvider.get();
                            return new app.weltavik.WeltaVikViewModel(key, context, betsRepository, userManager,
                                    eventChannel, boostTiersRepository);
                        }
                    };
                // betFlowBottomBuilder() builds a full new graph per create(). CoefCalculator and
                // LeagueScoreCalculator are objects.
                case 26:
                    return (T) new app.leaguepoints2.LeagueBoostViewModel.LeagueBoostViewModelFactory() {
                        @Override
                        public final app.leaguepoints2.LeagueBoostViewModel create(String key) {
                            SwitchingProvider<T> provider = SwitchingProvider.this;
                            // CoefCalculator.INSTANCE is passed here directly and also, inside
                            // betFlowBottomBuilder, to BetFlowBottomBuilder and
                            // GetGameChallengeInfos.
                            return new app.leaguepoints2.LeagueBoostViewModel(key,
                                    provider.appComponent.userManagerProvider.get(),
                                    provider.appComponent.gamesRepositoryProvider.get(),
                                    provider.appComponent.betsRepositoryProvider.get(),
                                    provider.component.betFlowBottomBuilder(), CoefCalculator.INSTANCE,
                                    provider.appComponent.boostTiersRepositoryProvider.get(),
                                    provider.appComponent.coreMecanicsProvider.get(), LeagueScoreCalculator.INSTANCE);
                        }
                    };
                // key comes first and the enabled flag second. Two ChallengePreferences wrap
                // separate challengeSharedPreferences() calls: challengePreferences is used only
                // by SignInBrandChallengeFinder, and viewModelChallengePreferences goes to the
                // view model. CardUpgradeManager gets its own Json around app.json().
                // betFlowUiMapper() builds its full graph again for every create().
                case 27:
                    return (T) new app.challenge2.LorroLixViewModel.LorroLixViewModelFactory() {
                        @Override
                        public final app.challenge2.LorroLixViewModel create(String key,
                                boolean enabled) {
                            SwitchingProvider<T> provider = SwitchingProvider.this;
                            games.GamesRepository gamesRepository = provider.appComponent.gamesRepositoryProvider.get();
                            AppComponent app = provider.appComponent;
                            games.BoostManager betsRepository = app.betsRepositoryProvider.get();
                            app.game.SharedPrefsStore prefsStore = app.sharedPrefsStoreProvider.get();
                            account.sync.UserSync userManager = app.userManagerProvider.get();
                            MainComponentImpl component = provider.component;
                            AppComponent componentApp = component.appComponent;
                            SharedPrefs prefs = componentApp.sharedPrefsProvider.get();
                            account.sync.UserSync upgradeUserManager = componentApp.userManagerProvider.get();
                            games.GamesRepository upgradeGamesRepository = componentApp.gamesRepositoryProvider.get();
                            kotlinx.serialization.json.Json upgradeJson = componentApp.json();
                            // CardUpgradeManager draws its prefs, user manager, games repository
                            // and Json through component.appComponent, separately from the same
                            // kinds read through provider.appComponent above.
                            app.cards.usecases.CardUpgradeManager upgradeManager = new app.cards.usecases.CardUpgradeManager(prefs,
                                    upgradeUserManager, upgradeGamesRepository, upgradeJson);
                            app.game.EventChannel eventChannel = app.eventChannelProvider.get();
                            SharedPreferences preferences = component.appComponent.challengeSharedPreferences();
                            app.partnership.ChallengePreferences challengePreferences =
                                    new app.partnership.ChallengePreferences(preferences);
                            AppComponent finderApp = component.appComponent;
                            games.GamesRepository finderGamesRepository = finderApp.gamesRepositoryProvider.get();
                            account.sync.UserSync finderUserManager = finderApp.userManagerProvider.get();
                            leaderboards.LeaderboardsManager finderLeaderboardsManager =
                                    finderApp.leaderboardsManagerProvider.get();
                            // Built after challengePreferences, its first argument, and given its
                            // own games, user and leaderboards reads.
                            app.cards.usecases.SignInBrandChallengeFinder challengeFinder =
                                    new app.cards.usecases.SignInBrandChallengeFinder(challengePreferences,
                                            finderGamesRepository, finderUserManager, finderLeaderboardsManager);
                            Context itemContext = component.appComponent.applicationContextModule.a;
                            Preconditions.checkNotNullFromProvides(itemContext);
                            app.leaderboard5.RewardSelector rewardSelector = new app.leaderboard5.RewardSelector();
                            app.leaderboard5.LeaderboardItemMapper itemMapper =
                                    new app.leaderboard5.LeaderboardItemMapper(itemContext, rewardSelector);
                            // The item mapper and its RewardSelector are new per create() and
                            // reach the view model only through LeaderboardFeaturedItemProvider.
                            app.cards.usecases.LeaderboardFeaturedItemProvider featuredItemProvider =
                                    new app.cards.usecases.LeaderboardFeaturedItemProvider(itemMapper);
                            SharedPreferences viewModelPreferences = component.appComponent.challengeSharedPreferences();
                            app.partnership.ChallengePreferences viewModelChallengePreferences =
                                    new app.partnership.ChallengePreferences(viewModelPreferences);
                            leaderboards.LeaderboardsManager leaderboardsManager = app.leaderboardsManagerProvider.get();
                            app.games.logic.GameFilters gameFilters = AppComponent.gameFilters(app);
                            app.billing.BoostTiersRepository boostTiersRepository = app.boostTiersRepositoryProvider.get();
                            app.modal.BottomSheetController bottomSheetController =
                                    app.bottomSheetControllerProvider.get();
                            registration.RegistrationConverter timeFormatter = new registration.RegistrationConverter();
                            gift.leaderboard.GiftApiClient giftApiClient = app.giftApiClientProvider.get();
                            app.betting2.GetGameUiState betFlowUiMapper = component.betFlowUiMapper();
                            app.game.ExperimentManager experimentManager =
                                    component.appComponent.experimentManagerProvider.get();
                            // Pairs this create()'s own betFlowUiMapper graph with the experiment
                            // manager, so the graph reaches the view model only inside
                            // GameScreenDependencies.
                            app.cards.usecases.GameScreenDependencies screenDependencies =
                                    new app.cards.usecases.GameScreenDependencies(betFlowUiMapper, experimentManager);
                            games.GameDataStore gameDataStore = new games.GameDataStore(itemContext, app.json());
                            // Nineteen arguments. key and enabled lead in create()'s order, and
                            // gameDataStore closes the list.
                            return new app.challenge2.LorroLixViewModel(key, enabled, gamesRepository,
                                    betsRepository, prefsStore, userManager, upgradeManager, eventChannel,
                                    challengeFinder, featuredItemProvider, viewModelChallengePreferences,
                                    leaderboardsManager, gameFilters, boostTiersRepository, bottomSheetController,
                                    timeFormatter, giftApiClient, screenDependencies, gameDataStore);
                        }
                    };
                case 28:
                    return (T) new app.jalvedor.BetEditDialogViewModel.Factory() {
                        @Override
                        public final app.jalvedor.BetEditDialogViewModel create(String key) {
                            SwitchingProvider<T> provider = SwitchingProvider.this;
                            Context context = provider.appComponent.applicationContextModule.a;
                            Preconditions.checkNotNullFromProvides(context);
                            AppComponent app = provider.appComponent;
                            games.BoostManager betsRepository = app.betsRepositoryProvider.get();
                            games.GamesRepository gamesRepository = app.gamesRepositoryProvider.get();
                            account.sync.UserSync userManager = app.userManagerProvider.get();
                            app.billing.BoostTiersRepository boostTiersRepository = app.boostTiersRepositoryProvider.get();
                            // The channel and user data repositories come from static AppComponent
                            // helpers called per create(). The two calculators go in as shared
                            // INSTANCE values.
                            app.channels.ChannelRepository channelRepository = AppComponent.channelRepository(app);
                            account.sync.UserDataRepository userDataRepository = AppComponent.userDataRepository(app);
                            app.game.EventChannel eventChannel = app.eventChannelProvider.get();
                            // Argument order is context, key, bets, games, user, coef calculator,
                            // boost tiers, league score calculator, channels, user data, event
                            // channel.
                            return new app.jalvedor.BetEditDialogViewModel(context, key, betsRepository, gamesRepository,
                                    userManager, CoefCalculator.INSTANCE, boostTiersRepository, LeagueScoreCalculator.INSTANCE,
                                    channelRepository, userDataRepository, eventChannel);
                        }
                    };
                case 29:
                    return (T) new app.bet.keyboard.BetKeyboardViewModel.ViewModelFactory() {
                        @Override
                        public final app.bet.keyboard.BetKeyboardViewModel create(String key) {
                            SwitchingProvider<T> provider = SwitchingProvider.this;
                            Context context = provider.appComponent.applicationContextModule.a;
                            Preconditions.checkNotNullFromProvides(context);
                            AppComponent app = provider.appComponent;
                            games.BoostManager betsRepository = app.betsRepositoryProvider.get();
                            account.sync.UserSync userManager = app.userManagerProvider.get();
                            app.billing.BoostTiersRepository boostTiersRepository = app.boostTiersRepositoryProvider.get();
                            games.GamesRepository gamesRepository = app.gamesRepositoryProvider.get();
                            club.ClubSubscriptionManager clubSubscriptionManager =
                                    app.clubSubscriptionManagerProvider.get();
                            // Like case 28 it passes CoefCalculator.INSTANCE, but it adds the club
                            // subscription manager and takes no LeagueScoreCalculator.
                            return new app.bet.keyboard.BetKeyboardViewModel(context, key, betsRepository, userManager,
                                    boostTiersRepository, CoefCalculator.INSTANCE, gamesRepository, clubSubscriptionManager);
                        }
                    };
                case 30:
                    return (T) new app.carddetail.CardDetailsViewModel.Factory() {
                        @Override
                        public final app.carddetail.CardDetailsViewModel create(app.model.card.CardItem.Team card) {
                            SwitchingProvider<T> provider = SwitchingProvider.this;
                            Context context = provider.appComponent.applicationContextModule.a;
                            Preconditions.checkNotNullFromProvides(context);
                            AppComponent app = provider.appComponent;
                            account.sync.UserSync userManager = app.userManagerProvider.get();
                            // CardRemoteDataSource is new per create() around a client read
                            // through component.appComponent. The card goes fourth, after the data
                            // source.
                            api.GraphQlClient graphQlClient =
                                    provider.component.appComponent.graphQlClientProvider.get();
                            app.card.ui.CardRemoteDataSource remoteDataSource =
                                    new app.card.ui.CardRemoteDataSource(graphQlClient);
                            account.sync.UserDataRepository userDataRepository = AppComponent.userDataRepository(app);
                            return new app.carddetail.CardDetailsViewModel(context, userManager, remoteDataSource, card,
                                    userDataRepository);
                        }
                    };
                case 31:
                    return (T) new app.card.CardEpicViewModel.Factory() {
                        @Override
                        public final app.card.CardEpicViewModel create(app.model.card.CardItem.Epic card) {
                            // Only the context and the Epic card are needed; no provider is read.
                            Context context = SwitchingProvider.this.appComponent.applicationContextModule.a;
                            Preconditions.checkNotNullFromProvides(context);
                            return new app.card.CardEpicViewModel(context, card);
                        }
                    };
                case 32:
                    return (T) new app.reward2.RewardsViewModel.Factory() {
                        @Override
                        public final app.reward2.RewardsViewModel create(RewardsUiState state) {
                            // Every read goes through component.appComponent, and no context is
                            // used. UserSyncer is built per create() from the user manager and the
                            // client.
                            AppComponent app = SwitchingProvider.this.component.appComponent;
                            account.sync.UserSync userManager = app.userManagerProvider.get();
                            api.GraphQlClient graphQlClient = app.graphQlClientProvider.get();
                            app.trophy.UserSyncer userSyncer = new app.trophy.UserSyncer(userManager, graphQlClient);
                            return new app.reward2.RewardsViewModel(state, userSyncer);
                        }
                    };
                case 33:
                    return (T) new club.zalvafen.SelvaTiaViewModel.Factory() {
                        @Override
                        public final club.zalvafen.SelvaTiaViewModel create(app.analytics.events.SelvaTiaOrigin origin) {
                            SwitchingProvider<T> provider = SwitchingProvider.this;
                            Context context = provider.appComponent.applicationContextModule.a;
                            Preconditions.checkNotNullFromProvides(context);
                            AppComponent app = provider.appComponent;
                            account.sync.UserSync userManager = app.userManagerProvider.get();
                            app.billing.PurchaseRepository purchaseRepository = app.purchaseRepositoryProvider.get();
                            // The card and state mappers are INSTANCE values. Only the
                            // ClubProductUiStateConverter and its StringResolver are created per
                            // call.
                            clubcard.ClubCardUiStateMapper cardMapper = clubcard.ClubCardUiStateMapper.INSTANCE;
                            club.zalvafen.SelvaTiaStateMapper stateMapper = club.zalvafen.SelvaTiaStateMapper.INSTANCE;
                            Context resolverContext = provider.component.appComponent.applicationContextModule.a;
                            Preconditions.checkNotNullFromProvides(resolverContext);
                            app.lifecycle.StringResolver stringResolver = new app.lifecycle.StringResolver(resolverContext);
                            club.zalvafen.ClubProductUiStateConverter productConverter =
                                    new club.zalvafen.ClubProductUiStateConverter(stringResolver);
                            club.zalvafen.SelvaTiaConverters converters =
                                    new club.zalvafen.SelvaTiaConverters(cardMapper, stateMapper, productConverter);
                            club.ClubSubscriptionManager clubSubscriptionManager =
                                    app.clubSubscriptionManagerProvider.get();
                            app.game.ExperimentManager experimentManager = app.experimentManagerProvider.get();
                            // origin comes first, then context, the user and purchase
                            // dependencies, the converters bundle, the club manager and the
                            // experiment manager.
                            return new club.zalvafen.SelvaTiaViewModel(origin, context, userManager,
                                    purchaseRepository, converters, clubSubscriptionManager, experimentManager);
                        }
                    };
                case 34:
                    return (T) new dravotor.DiamondPurchaseViewModel.DiamondPurchaseViewModelFactory() {
                        @Override
                        public final dravotor.DiamondPurchaseViewModel create(app.bundle.PaywallState paywallState) {
                            SwitchingProvider<T> provider = SwitchingProvider.this;
                            // The context comes from component.appComponent only and is used just
                            // for the StringResolver. The view model itself gets no Context.
                            Context context = provider.component.appComponent.applicationContextModule.a;
                            Preconditions.checkNotNullFromProvides(context);
                            app.lifecycle.StringResolver stringResolver = new app.lifecycle.StringResolver(context);
                            club.ClubSubscriptionManager clubSubscriptionManager =
                                    provider.appComponent.clubSubscriptionManagerProvider.get();
                            return new dravotor.DiamondPurchaseViewModel(paywallState, stringResolver,
                                    clubSubscriptionManager);
                        }
                    };
                case 35:
                    return (T) new app.usercounter.UserCounterViewModel.UserCounterViewModelFactory() {
                        @Override
                        public final app.usercounter.UserCounterViewModel create(app.usercounter.AvatarFrameSettingsState type) {
                            // The smallest factory: the caller's state plus the user manager.
                            return new app.usercounter.UserCounterViewModel(type,
                                    SwitchingProvider.this.appComponent.userManagerProvider.get());
                        }
                    };
                case 36:
                    return (T) new leaderboardstats.LeaderboardStatsViewModel.LeaderboardStatsViewModelFactory() {
                        @Override
                        public final leaderboardstats.LeaderboardStatsViewModel create(app.graphql2.UserInfo profileUser) {
                            // The context is read through component.appComponent and used only by
                            // ClubTextResolver.
                            Context context = SwitchingProvider.this.component.appComponent.applicationContextModule.a;
                            Preconditions.checkNotNullFromProvides(context);
                            clubtext.ClubTextResolver textResolver = new clubtext.ClubTextResolver(context);
                            return new leaderboardstats.LeaderboardStatsViewModel(profileUser, textResolver);
                        }
                    };
                // Builds two BetFlowBottomBuilder graphs. One is wrapped by BetInfoHolder inside
                // BetGameMapper, and the other goes to the view model directly. profileUser is the
                // third constructor argument, after prefs and the user manager.
                case 37:
                    return (T) new app.calvivo.CalviVoViewModel.CalviVoViewModelFactory() {
                        @Override
                        public final app.calvivo.CalviVoViewModel create(app.graphql2.UserInfo profileUser) {
                            SwitchingProvider<T> provider = SwitchingProvider.this;
                            SharedPrefs prefs = provider.appComponent.sharedPrefsProvider.get();
                            AppComponent app = provider.appComponent;
                            account.sync.UserSync userManager = app.userManagerProvider.get();
                            // userInteractor comes from the same static helper that
                            // injectBranodorPresentationActivity uses.
                            app.user.UserInteractor userInteractor = AppComponent.userInteractor(app);
                            app.game.SharedPrefsStore prefsStore = app.sharedPrefsStoreProvider.get();
                            friends2.FriendsRepository2 friendsRepository = app.profileManager.get();
                            MainComponentImpl component = provider.component;
                            leaderboards.LeaderboardsManager leaderboardsManager =
                                    component.appComponent.leaderboardsManagerProvider.get();
                            // LeaderboardFilter wraps a leaderboards manager read through
                            // component.appComponent and is new per create().
                            app.leaderboard5.LeaderboardFilter leaderboardFilter =
                                    new app.leaderboard5.LeaderboardFilter(leaderboardsManager);
                            app.games.logic.GameFilters gameFilters = AppComponent.gameFilters(app);
                            AppComponent componentApp = component.appComponent;
                            Context context = componentApp.applicationContextModule.a;
                            Preconditions.checkNotNullFromProvides(context);
                            account.sync.UserSync betUserManager = componentApp.userManagerProvider.get();
                            app.betting2.BetFlowBottomBuilder summaryFactory = component.betFlowBottomBuilder();
                            app.betting2.BetInfoHolder summaryMapper = new app.betting2.BetInfoHolder(summaryFactory);
                            app.games.BetGameMapper betGameMapper = new app.games.BetGameMapper(context,
                                    betUserManager, summaryMapper, AppComponent.gameStateResolver(app));
                            app.match.MatchMapper matchMapper = new app.match.MatchMapper();
                            app.billing.BoostTiersRepository boostTiersRepository = app.boostTiersRepositoryProvider.get();
                            app.betting2.BetFlowBottomBuilder viewModelSummaryFactory = component.betFlowBottomBuilder();
                            games.GamesRepository gamesRepository = app.gamesRepositoryProvider.get();
                            // Fourteen arguments. profileUser is third, UserBetMapper.INSTANCE
                            // seventh, and the games repository last.
                            return new app.calvivo.CalviVoViewModel(prefs, userManager, profileUser, userInteractor,
                                    prefsStore, friendsRepository, UserBetMapper.INSTANCE, leaderboardFilter, gameFilters,
                                    betGameMapper, matchMapper, boostTiersRepository, viewModelSummaryFactory,
                                    gamesRepository);
                        }
                    };
                // Builds two parallel sets of BannerConverter and BaseComponent. One set feeds
                // ProfileUiStateFactory and the other feeds FullLeaderboardListState, so the two
                // share no mapper instance.
                // Context is read six times from the module. profileUser is passed through first.
                case 38:
                    return (T) new app.profile.leaderboard.LeaderboardViewModel.LeaderboardViewModelFactory() {
                        @Override
                        public final app.profile.leaderboard.LeaderboardViewModel createViewModel(
                                app.graphql2.UserInfo profileUser) {
                            SwitchingProvider<T> provider = SwitchingProvider.this;
                            MainComponentImpl component = provider.component;
                            AppComponent app = component.appComponent;
                            Context context = app.applicationContextModule.a;
                            Preconditions.checkNotNullFromProvides(context);
                            AppComponent statsApp = component.appComponent;
                            Context statsContext = statsApp.applicationContextModule.a;
                            Preconditions.checkNotNullFromProvides(statsContext);
                            app.games.BannerConverter sportStatsMapper = new app.games.BannerConverter(statsContext);
                            Context profileStatsContext = statsApp.applicationContextModule.a;
                            Preconditions.checkNotNullFromProvides(profileStatsContext);
                            app.games.BaseComponent profileStatsMapper = new app.games.BaseComponent(profileStatsContext);
                            account.sync.UserSync userManager = app.userManagerProvider.get();
                            // userManager and uiUserManager are two reads of the same provider.
                            // One is wrapped by UserManagerHolder and the other goes to
                            // SportStatsCardMapper.
                            app.trophy.UserManagerHolder userManagerHolder = new app.trophy.UserManagerHolder(userManager);
                            account.sync.UserSync uiUserManager = app.userManagerProvider.get();
                            Context uiContext = app.applicationContextModule.a;
                            Preconditions.checkNotNullFromProvides(uiContext);
                            app.games.SportStatsCardMapper uiStateFactory =
                                    new app.games.SportStatsCardMapper(uiContext, uiUserManager);
                            // ProfileUiStateFactory takes context, the first BannerConverter and
                            // BaseComponent pair, the holder and the card mapper, in that order.
                            app.games.ProfileUiStateFactory leaderboardModel =
                                    new app.games.ProfileUiStateFactory(context, sportStatsMapper,
                                            profileStatsMapper, userManagerHolder, uiStateFactory);
                            MainComponentImpl archiveComponent = provider.component;
                            AppComponent archiveApp = archiveComponent.appComponent;
                            Context archiveContext = archiveApp.applicationContextModule.a;
                            Preconditions.checkNotNullFromProvides(archiveContext);
                            AppComponent archiveStatsApp = archiveComponent.appComponent;
                            Context archiveStatsContext = archiveStatsApp.applicationContextModule.a;
                            Preconditions.checkNotNullFromProvides(archiveStatsContext);
                            app.games.BannerConverter archiveSportStatsMapper =
                                    new app.games.BannerConverter(archiveStatsContext);
                            Context archiveProfileStatsContext = archiveStatsApp.applicationContextModule.a;
                            Preconditions.checkNotNullFromProvides(archiveProfileStatsContext);
                            app.games.BaseComponent archiveProfileStatsMapper =
                                    new app.games.BaseComponent(archiveProfileStatsContext);
                            leaderboards.LeaderboardsManager leaderboardsManager =
                                    archiveApp.leaderboardsManagerProvider.get();
                            // FullLeaderboardListState gets the second mapper pair plus the
                            // leaderboards manager, and no user manager.
                            app.games.FullLeaderboardListState archiveModel =
                                    new app.games.FullLeaderboardListState(archiveContext,
                                            archiveSportStatsMapper, archiveProfileStatsMapper, leaderboardsManager);
                            AppComponent providerApp = provider.appComponent;
                            app.modal.BottomSheetController bottomSheetController =
                                    providerApp.bottomSheetControllerProvider.get();
                            app.challenge.mapping.ChallengeMapper challengeMapper = new app.challenge.mapping.ChallengeMapper();
                            // LeaderboardArchiveMapper wraps a ChallengeMapper that is new for
                            // each create().
                            app.leaderboard4.LeaderboardArchiveMapper archiveMapper =
                                    new app.leaderboard4.LeaderboardArchiveMapper(challengeMapper);
                            return new app.profile.leaderboard.LeaderboardViewModel(profileUser, leaderboardModel,
                                    archiveModel, bottomSheetController, archiveMapper);
                        }
                    };
                // Builds the squad chat view model from 16 arguments. They mix app-wide providers,
                // three retained-scope providers (settings, stats, event manager) and objects made
                // here.
                case 39:
                    return (T) new BrimeTraViewModel.Factory() {
                        @Override
                        public final BrimeTraViewModel create(String squadId) {
                            SwitchingProvider<T> provider = SwitchingProvider.this;
                            Context context = provider.appComponent.applicationContextModule.a;
                            Preconditions.checkNotNullFromProvides(context);
                            AppComponent app = provider.appComponent;
                            app.squads.SquadsRepository squadsRepository = app.squadsRepositoryProvider.get();
                            ActivityRetainedCImpl retained = provider.activityRetainedCImpl;
                            app.squads.BrimeTraController chatController = retained.squadSettingsProvider.get();
                            app.oblalor.ChatMessagesRepository messagesRepository =
                                    retained.squadStatsProvider.get();
                            account.sync.UserSync userManager = app.userManagerProvider.get();
                            MainComponentImpl component = provider.component;
                            // There are two realtime client reads. One goes into ReactionSender
                            // with the app's Json, and the other is passed straight to the view
                            // model.
                            account.sync.PubnubInitializer reactionClient = component.appComponent.realtimeClientProvider.get();
                            chat.ReactionSender reactionSender =
                                    new chat.ReactionSender(reactionClient, component.appComponent.json());
                            SquadDetailEventManager manager = retained.squadDetailEventManagerProvider.get();
                            account.sync.PubnubInitializer realtimeClient = app.realtimeClientProvider.get();
                            // PollIntervalCalculator gets its own squads repository read. Case 40
                            // builds another calculator the same way inside each
                            // SquadStatusManager.
                            app.squads.SquadsRepository pollingRepository =
                                    component.appComponent.squadsRepositoryProvider.get();
                            squad2.PollIntervalCalculator pollIntervalCalculator =
                                    new squad2.PollIntervalCalculator(pollingRepository);
                            app.modal.BottomSheetController bottomSheetController =
                                    app.bottomSheetControllerProvider.get();
                            GetPublicSquadBannedState bannedState = MainComponentImpl.getPublicSquadBannedState(component);
                            SharedPrefs prefs = component.appComponent.sharedPrefsProvider.get();
                            app.oblalor.ChatPrefsHolder chatPrefs = new app.oblalor.ChatPrefsHolder(prefs);
                            // The status manager factory is handed over uncalled. Any
                            // SquadStatusManager is made by id 40's create(), which needs a squad
                            // id and a CoroutineScope.
                            SquadStatusManager.Factory factory = component.squadStatusManagerFactoryProvider.get();
                            SquadSharedPrefs squadPrefs = app.squadSharedPrefsProvider.get();
                            app.oblalor.GetChatUiState getChatUiState = new app.oblalor.GetChatUiState();
                            return new BrimeTraViewModel(context, squadId, squadsRepository, chatController,
                                    messagesRepository, userManager, reactionSender, manager, realtimeClient,
                                    pollIntervalCalculator, bottomSheetController, bannedState, chatPrefs, factory,
                                    squadPrefs, getChatUiState);
                        }
                    };
                case 40:
                    return (T) new SquadStatusManager.Factory() {
                        @Override
                        public final SquadStatusManager create(String squadId, kotlinx.coroutines.CoroutineScope scope) {
                            SwitchingProvider<T> provider = SwitchingProvider.this;
                            // The caller must supply a CoroutineScope. The squad id and the scope
                            // go last, after the repository, a new PollIntervalCalculator and the
                            // user manager.
                            return new SquadStatusManager(provider.appComponent.squadsRepositoryProvider.get(),
                                    new squad2.PollIntervalCalculator(
                                            provider.component.appComponent.squadsRepositoryProvider.get()),
                                    provider.appComponent.userManagerProvider.get(), squadId, scope);
                        }
                    };
                case 41:
                    return (T) new SquadDetailViewModel.Factory() {
                        @Override
                        public final SquadDetailViewModel create(String squadId) {
                            SwitchingProvider<T> provider = SwitchingProvider.this;
                            Context context = provider.appComponent.applicationContextModule.a;
                            Preconditions.checkNotNullFromProvides(context);
                            AppComponent app = provider.appComponent;
                            app.squads.SquadsRepository squadsRepository = app.squadsRepositoryProvider.get();
                            account.sync.UserSync userManager = app.userManagerProvider.get();
                            // The event manager and the validate controller both come from the
                            // retained component; the latter from chatProvider, which
                            // injectSquadDetailActivity also uses.
                            ActivityRetainedCImpl retained = provider.activityRetainedCImpl;
                            SquadDetailEventManager manager = retained.squadDetailEventManagerProvider.get();
                            squad.chat.unread.UnreadMessagesRepository unreadRepository =
                                    app.unreadMessagesRepositoryProvider.get();
                            app.modal.BottomSheetController bottomSheetController =
                                    app.bottomSheetControllerProvider.get();
                            app.animation.FlowTrigger validateController =
                                    retained.chatProvider.get();
                            // squadLeagueRepository is a static AppComponent helper call, also
                            // used by case 42.
                            app.squad2.SquadRepository leagueRepository = AppComponent.squadLeagueRepository(app);
                            GetPublicSquadBannedState bannedState =
                                    MainComponentImpl.getPublicSquadBannedState(provider.component);
                            account.sync.PubnubInitializer realtimeClient = app.realtimeClientProvider.get();
                            return new SquadDetailViewModel(context, squadId, squadsRepository, userManager, manager,
                                    unreadRepository, bottomSheetController, validateController, leagueRepository,
                                    bannedState, realtimeClient);
                        }
                    };
                case 42:
                    return (T) new SquadLeagueLeaderboardViewModel.Factory() {
                        @Override
                        public final SquadLeagueLeaderboardViewModel create(String squadId) {
                            SwitchingProvider<T> provider = SwitchingProvider.this;
                            // Argument order is squad id, then the league repository from the
                            // static helper, then the squads provider.
                            return new SquadLeagueLeaderboardViewModel(squadId,
                                    AppComponent.squadLeagueRepository(provider.appComponent),
                                    provider.appComponent.squadsRepositoryProvider.get());
                        }
                    };
                case 43:
                    return (T) new SquadMemberInvitationViewModel.Factory() {
                        @Override
                        public final SquadMemberInvitationViewModel create(String squadId, String userId) {
                            SwitchingProvider<T> provider = SwitchingProvider.this;
                            // The two caller ids lead. GetFriendInvitationStateFromSquad is new
                            // per create(), and the member invitation sender comes from a static
                            // helper, apart from invitationsSenderProvider.
                            return new SquadMemberInvitationViewModel(squadId, userId,
                                    provider.appComponent.profileManager.get(),
                                    provider.appComponent.squadsRepositoryProvider.get(),
                                    provider.appComponent.invitationsSenderProvider.get(),
                                    new GetFriendInvitationStateFromSquad(),
                                    provider.appComponent.userManagerProvider.get(),
                                    AppComponent.squadMemberInvitationSender(provider.appComponent));
                        }
                    };
                case 44:
                    return (T) new PublicSquadProfileStatsViewModel.Factory() {
                        @Override
                        public final PublicSquadProfileStatsViewModel create(String squadId) {
                            SwitchingProvider<T> provider = SwitchingProvider.this;
                            Context context = provider.appComponent.applicationContextModule.a;
                            Preconditions.checkNotNullFromProvides(context);
                            AppComponent app = provider.appComponent;
                            account.sync.UserSync userManager = app.userManagerProvider.get();
                            app.squads.SquadsRepository squadsRepository = app.squadsRepositoryProvider.get();
                            app.modal.BottomSheetController bottomSheetController =
                                    app.bottomSheetControllerProvider.get();
                            // context first, squad id second, then user, squads and bottom sheet
                            // dependencies.
                            return new PublicSquadProfileStatsViewModel(context, squadId, userManager, squadsRepository,
                                    bottomSheetController);
                        }
                    };
                case 45:
                    return (T) new SquadInvitationViewModel.Factory() {
                        @Override
                        public final SquadInvitationViewModel create(String squadId) {
                            SwitchingProvider<T> provider = SwitchingProvider.this;
                            Context context = provider.appComponent.applicationContextModule.a;
                            Preconditions.checkNotNullFromProvides(context);
                            friends2.FriendsRepository2 friendsRepository = provider.appComponent.profileManager.get();
                            // Builds the view model from the context, the caller's squad id and
                            // the friends repository from profileManager.
                            return new SquadInvitationViewModel(context, squadId, friendsRepository);
                        }
                    };
                // Reached for any id outside 0 to 45. The error carries the id, so a missing case
                // shows up on the first get() for that id.
                default:
                    throw new AssertionError(currentId);
            }
        }
    }
}
