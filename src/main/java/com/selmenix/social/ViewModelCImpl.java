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
 * KeyModules give getViewModelKeys, and those of WeeklyRewardActivity and TelsaToActivity, keyed by the
 * names listed there.
 * Each get() builds a new view model from the singleton (and retained) component's providers.
 */
public final class ViewModelCImpl extends SocialViewModelComponent {
    public final AppComponent singletonCImpl;
    public final ActivityRetainedCImpl activityRetainedCImpl;
    public final SavedStateHandle savedStateHandle;

    public ViewModelCImpl(AppComponent singletonCImpl, ActivityRetainedCImpl activityRetainedCImpl,
            SavedStateHandle savedStateHandle) {
        this.singletonCImpl = singletonCImpl;
        this.activityRetainedCImpl = activityRetainedCImpl;
        this.savedStateHandle = savedStateHandle;
    }

    private SquadJoinService squadJoinService(Context context) {
        AppComponent singleton = singletonCImpl;
        return new SquadJoinService(AppComponent.squadLeagueRepository(singleton), singleton.squadsRepositoryProvider.get(),
                singleton.userManagerProvider.get(), new AppsFlyerTracker(context));
    }

    @Override
    public Map<Class<?>, Provider<ViewModel>> getHiltViewModelMap() {
        AppComponent singleton = singletonCImpl;
        Context context = singleton.context();
        Map<String, Provider<ViewModel>> map = new HashMap<>();
        map.put(SquadViewModel_HiltModules_KeyModule_ProvideFactory.provide(), () ->
                new SquadViewModel(singleton.squadsRepositoryProvider.get()));
        map.put(AllSquadCategoryViewModel_HiltModules_KeyModule_ProvideFactory.provide(), () -> {
            SquadsRepository squads = singleton.squadsRepositoryProvider.get();
            return AllSquadCategoryViewModel_Factory.newInstance(context, savedStateHandle,
                    AppComponent.squadLeagueRepository(singleton), squads, new GetSquadItemUiState(context, squads),
                    singleton.profileManager.get(), singleton.bottomSheetControllerProvider.get());
        });
        map.put(JoinSquadMainViewModel_HiltModules_KeyModule_ProvideFactory.provide(), () ->
                JoinSquadMainViewModel_Factory.newInstance(singleton.invitationsSenderProvider.get(),
                        new ShowSquadDiscoverManager(singleton.sharedPrefsProvider.get()), singleton.userManagerProvider.get(),
                        new GetIsPublicSquadEnabled()));
        map.put(SquadEnterCodeViewModel_HiltModules_KeyModule_ProvideFactory.provide(), () ->
                SquadEnterCodeViewModel_Factory.newInstance(context, singleton.squadsRepositoryProvider.get(),
                        singleton.graphQlClientProvider.get(), squadJoinService(context), singleton.userManagerProvider.get()));
        map.put(SquadRequestsListViewModel_HiltModules_KeyModule_ProvideFactory.provide(), () ->
                SquadRequestsListViewModel_Factory.newInstance(singleton.invitationsSenderProvider.get(),
                        singleton.userManagerProvider.get(), new GetSquadRequestUiState(),
                        AppComponent.squadMemberInvitationSender(singleton), singleton.squadsRepositoryProvider.get()));
        map.put(SquadSearchViewModel_HiltModules_KeyModule_ProvideFactory.provide(), () -> {
            SquadsRepository squads = singleton.squadsRepositoryProvider.get();
            UserSync user = singleton.userManagerProvider.get();
            return SquadSearchViewModel_Factory.newInstance(context, squads, AppComponent.squadLeagueRepository(singleton),
                    new GetSquadItemUiState(context, squads), singleton.profileManager.get(), user,
                    singleton.bottomSheetControllerProvider.get(), squadJoinService(context), new GetJoinSquadState(context),
                    new JoinStatusResolver(squads, user), new GetIsPublicSquadEnabled());
        });
        map.put(SquadSettingsViewModel_HiltModules_KeyModule_ProvideFactory.provide(), () ->
                SquadSettingsViewModel_Factory.newInstance(context, singleton.userManagerProvider.get(),
                        singleton.squadsRepositoryProvider.get(), singleton.realtimeClientProvider.get(),
                        singleton.bottomSheetControllerProvider.get()));
        map.put(SquadBadgeSettingsViewModel_HiltModules_KeyModule_ProvideFactory.provide(), () ->
                SquadBadgeSettingsViewModel_Factory.newInstance(singleton.graphQlClientProvider.get(),
                        singleton.squadsRepositoryProvider.get(), new SquadMapper(new UserMapper())));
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
        map.put(ShareGoatViewModel_HiltModules_KeyModule_ProvideFactory.provide(), () ->
                ShareGoatViewModel_Factory.newInstance(singleton.squadsRepositoryProvider.get(),
                        new FetchSquadUsersUseCase(AppComponent.squadLeagueRepository(singleton))));
        map.put(CustomiseSquadViewModel_HiltModules_KeyModule_ProvideFactory.provide(), () ->
                CustomiseSquadViewModel_Factory.newInstance(context, AppComponent.squadLeagueRepository(singleton),
                        new Analytics.TrackingEventListener(), singleton.squadsRepositoryProvider.get()));
        map.put("com.evrobex.selmenix.shop.ui.zalnoNia.WeeklyRewardViewModel", () -> {
            UserSync user = singleton.userManagerProvider.get();
            return new WeeklyRewardViewModel(user, singleton.gamesRepositoryProvider.get(),
                    new GetOtpRewards(user, singleton.sharedPrefsProvider.get()), singleton.sharedPrefsProvider.get(),
                    singleton.mainNotificationManagerProvider.get(), singleton.zalnoNiaManagerProvider.get(),
                    new FirstBetPromptChecker(singleton.sharedPrefsProvider.get(), AppComponent.gameFilters(singleton)),
                    AppComponent.userDataRepository(singleton), singleton.clubSubscriptionManagerProvider.get());
        });
        map.put("com.selmenix.telsato.ui.builder.TelsaToActivityViewModel", () -> new TelsaToActivityViewModel());
        map.put("com.selmenix.telsato.ui.builder.TelsaToViewModel", () -> new TelsaToViewModel(context,
                activityRetainedCImpl.squadRepositoryProvider.get(), singleton.deeplinkRouter.get(),
                singleton.userManagerProvider.get(), AppComponent.userDataRepository(singleton)));
        map.put("com.selmenix.telsato.ui.onboarding.TelsaToOnboardingViewModel", () ->
                new TelsaToOnboardingViewModel(context, new CardRepository(singleton.apiClient.get())));
        return LazyClassKeyMap.of(map);
    }

    @Override
    public Map<Class<?>, Object> getHiltViewModelAssistedMap() {
        return Collections.emptyMap();
    }
}
