/*
 * Builds and keeps the objects scoped to one activity-retained component. The constructor wraps
 * eleven SwitchingProvider instances, indices 0 to 10, in DoubleCheck, so each object is created
 * on its first get() and then reused for the life of this component. SwitchingProvider.get picks
 * the object by index, taking singleton objects from AppComponent and scoped ones from this
 * component's own provider fields. The helper methods build chat and leaderboard helpers anew on
 * each call, and activityComponentBuilder passes this component and the singleton on to
 * ViewModelCImplPair.
 */
package com.selmenix.social;

import app.feed2.AvatarManager;

import app.blockedusers.BlockedUsersViewModel;

import app.cards.CardRepository;

import chat.ChatLoader;
import chat.ChatMessageMapper;
import chat.ErrorParser;
import app.oblalor.ChatEventParser;
import app.oblalor.ChatMessagesRepository;
import app.oblalor.ChatViewModelDependencies;
import app.oblalor.DateFormatter;

import brivetia.ChatDateHolder;

import app.telnovan.ChatMessageHistory;

import app.leaderboard5.LeaderboardItemMapper2;
import app.leaderboard5.RankingRewardsMapper;
import app.leaderboard5.RankingRewardsSource;
import app.leaderboard5.RewardSelector;
import app.media.IntervalFormatter;

import com.selmenix.squad.detail.SquadDetailEventManager;

import dagger.hilt.android.internal.lifecycle.RetainedLifecycleImpl;

import app.animation.FlowTrigger;

import app.contacts.FriendRequestUseCase;

import challenges2.CreateChallengeManager;
import challenges2.InvitationsRepository;

import squad2.SquadMapper;

import dagger.internal.Preconditions;

import app.profile.friends.PublicProfileLoader;

import dagger.internal.Provider;


import dagger.hilt.android.ActivityRetainedLifecycle;

import dagger.internal.DoubleCheck;

import app.brimetra.BrimeTraUiModelMapper;

import app.squads.BrimeTraController;


public final class ActivityRetainedCImpl extends SocialActivityComponent {
    /**
     * Application-wide component; every singleton dependency used here is read from it.
     */
    public final AppComponent singletonCImpl;
    /**
     * Self-reference that activityComponentBuilder hands to ViewModelCImplPair.
     */
    public final ActivityRetainedCImpl activityRetainedComponent = this;
    /**
     * Each provider field is set once in the constructor; its type parameter, not its name, says
     * what it yields, e.g. squadRepositoryProvider yields the AvatarManager of index 1 and
     * rankingProvider the BlockedUsersViewModel of index 10.
     */
    public Provider<ActivityRetainedLifecycle> lifecycleProvider;
    public Provider<AvatarManager> squadRepositoryProvider;
    public Provider<ChatMessagesRepository> squadStatsProvider;
    public Provider<ChatMessageHistory> squadMembersProvider;
    public Provider<InvitationsRepository> squadInviteProvider;
    public Provider<BrimeTraController> squadSettingsProvider;
    public Provider<SquadDetailEventManager> squadDetailEventManagerProvider;
    public Provider<FlowTrigger> chatProvider;
    public Provider<CreateChallengeManager> friendsProvider;
    public Provider<PublicProfileLoader> squadPreviewProvider;
    public Provider<BlockedUsersViewModel> rankingProvider;
    public ActivityRetainedCImpl(AppComponent singletonCImpl) {
        this.singletonCImpl = singletonCImpl;
        // DoubleCheck runs SwitchingProvider.get on the first get() and returns that same instance
        // on every later call, which is what makes these objects one per component.
        lifecycleProvider = DoubleCheck.provider(new SwitchingProvider<>(singletonCImpl, this, 0));
        squadRepositoryProvider = DoubleCheck.provider(new SwitchingProvider<>(singletonCImpl, this, 1));
        // Index 3 is wired before index 2 here; nothing is built in the constructor, so this order
        // alone has no effect, but squadStatsProvider must be set before the first get() on
        // squadMembersProvider or squadSettingsProvider, since cases 2 and 5 read it then.
        squadStatsProvider = DoubleCheck.provider(new SwitchingProvider<>(singletonCImpl, this, 3));
        squadMembersProvider = DoubleCheck.provider(new SwitchingProvider<>(singletonCImpl, this, 2));
        squadInviteProvider = DoubleCheck.provider(new SwitchingProvider<>(singletonCImpl, this, 4));
        squadSettingsProvider = DoubleCheck.provider(new SwitchingProvider<>(singletonCImpl, this, 5));
        squadDetailEventManagerProvider = DoubleCheck.provider(new SwitchingProvider<>(singletonCImpl, this, 6));
        chatProvider = DoubleCheck.provider(new SwitchingProvider<>(singletonCImpl, this, 7));
        friendsProvider = DoubleCheck.provider(new SwitchingProvider<>(singletonCImpl, this, 8));
        squadPreviewProvider = DoubleCheck.provider(new SwitchingProvider<>(singletonCImpl, this, 9));
        rankingProvider = DoubleCheck.provider(new SwitchingProvider<>(singletonCImpl, this, 10));
    }

    /**
     * These static getters return the scoped fields as raw Provider, so no type is checked at this
     * point and every caller reaches the same cached instance.
     */
    public static Provider getSquadRepositoryProvider(ActivityRetainedCImpl activityRetainedCImpl) {
        return activityRetainedCImpl.squadRepositoryProvider;
    }

    public static Provider getRankingProvider(ActivityRetainedCImpl activityRetainedCImpl) {
        return activityRetainedCImpl.rankingProvider;
    }

    public static Provider getFriendsProvider(ActivityRetainedCImpl activityRetainedCImpl) {
        return activityRetainedCImpl.friendsProvider;
    }

    public static Provider getChatProvider(ActivityRetainedCImpl activityRetainedCImpl) {
        return activityRetainedCImpl.chatProvider;
    }

    public static Provider getSquadInviteProvider(ActivityRetainedCImpl activityRetainedCImpl) {
        return activityRetainedCImpl.squadInviteProvider;
    }

    public static Provider getSquadPreviewProvider(ActivityRetainedCImpl activityRetainedCImpl) {
        return activityRetainedCImpl.squadPreviewProvider;
    }

    /**
     * Unscoped: every call builds a new ChatLoader, error parser, event parser and mapper. Only
     * squadsManager, userManager and the Json come from the singleton component. Cases 2 and 5
     * each call this.
     */
    public static ChatLoader createChatLoader(ActivityRetainedCImpl activityRetainedCImpl) {
        return new ChatLoader(activityRetainedCImpl.singletonCImpl.squadsManager.get(), new ErrorParser(activityRetainedCImpl.singletonCImpl.json()), new ChatEventParser(activityRetainedCImpl.singletonCImpl.json(), activityRetainedCImpl.singletonCImpl.userManager.get()), new ChatMessageMapper());
    }

    /**
     * Delegates to leaderboardItemMapper, so the result is also freshly built on each call.
     */
    public static LeaderboardItemMapper2 createLeaderboardItemMapper(ActivityRetainedCImpl activityRetainedCImpl) {
        return activityRetainedCImpl.leaderboardItemMapper();
    }

    /**
     * Unscoped: every call builds new chat dependencies (error parser, mapper, event parser).
     */
    public final ChatViewModelDependencies chatViewModelDependencies() {
        return new ChatViewModelDependencies(new ErrorParser(singletonCImpl.json()), new ChatMessageMapper(), new ChatEventParser(singletonCImpl.json(), singletonCImpl.userManager.get()));
    }

    @Override
    public final ViewModelCImplPair activityComponentBuilder() {
        // Returns a new ViewModelCImplPair on each call; because it carries this component, every
        // activity component it builds shares these cached objects.
        ActivityRetainedCImpl activityRetainedCImpl = this.activityRetainedComponent;
        return new ViewModelCImplPair(singletonCImpl, activityRetainedCImpl);
    }

    @Override
    public final ActivityRetainedLifecycle getActivityRetainedLifecycle() {
        // Index 0, which is RetainedLifecycleImpl.
        return lifecycleProvider.get();
    }

    /**
     * Not cached: each call, including the one from case 5, creates a new LeaderboardItemMapper2,
     * RewardSelector, IntervalFormatter and rewards mapper.
     */
    public final LeaderboardItemMapper2 leaderboardItemMapper() {
        // Preconditions.checkNotNull throws NullPointerException if appContextHolder.context is
        // null, here and in cases 5 and 8, so the context must be set before any of them runs.
        return new LeaderboardItemMapper2(Preconditions.checkNotNull(singletonCImpl.appContextHolder.context), new RewardSelector(), singletonCImpl.userManager.get(), singletonCImpl.leaderboardsStore.get(), new IntervalFormatter(Preconditions.checkNotNull(singletonCImpl.appContextHolder.context)), new RankingRewardsMapper(new RankingRewardsSource(singletonCImpl.userManager.get(), singletonCImpl.leaderboardsManager.get())));
    }

    /**
     * One class serves all eleven bindings, with the index choosing the branch in get(). It holds
     * both components; branches that go through activityRetainedCImpl.singletonCImpl get the same
     * AppComponent as singletonCImpl, since the outer constructor passes both from one value.
     */
    public static final class SwitchingProvider<T> implements Provider<T> {
        public final ActivityRetainedCImpl activityRetainedCImpl;
        public final AppComponent singletonCImpl;
        /**
         * Fixed at construction; get() handles 0 to 10 and throws AssertionError for any other
         * value.
         */
        public final int index;
        public SwitchingProvider(AppComponent singletonCImpl, ActivityRetainedCImpl activityRetainedCImpl, int index) {
            this.singletonCImpl = singletonCImpl;
            this.activityRetainedCImpl = activityRetainedCImpl;
            this.index = index;
        }

        @Override
        public final T get() {
            // get() caches nothing and builds a new object on each call; only the DoubleCheck
            // wrapper makes the result one per component. Two get() calls on squadStatsProvider
            // give one ChatMessagesRepository, while two calls on a bare SwitchingProvider with
            // index 3 give two.
            switch (index) {
                case 0:
                // The cast is unchecked, so an index that does not match the field's type
                // parameter shows up as a ClassCastException only where the value is used.
                return (T) new RetainedLifecycleImpl();
                case 1:
                // The CardRepository is made here and not shared, so each AvatarManager gets its
                // own; with the DoubleCheck wrapper that means one per component.
                return (T) new AvatarManager(new CardRepository(activityRetainedCImpl.singletonCImpl.apiClient.get()), singletonCImpl.userManager.get(), singletonCImpl.deeplinkRouter.get());
                case 2:
                // Reads squadStatsProvider, the same provider case 5 uses, so ChatMessageHistory
                // and BrimeTraController get their ChatMessagesRepository from one wrapper. Its
                // ChatViewModelDependencies and ChatLoader are separate new objects.
                return (T) new ChatMessageHistory(activityRetainedCImpl.chatViewModelDependencies(), ActivityRetainedCImpl.createChatLoader(activityRetainedCImpl), singletonCImpl.squadsManager.get(), activityRetainedCImpl.squadStatsProvider.get(), new ChatDateHolder(new DateFormatter(Preconditions.checkNotNull(activityRetainedCImpl.singletonCImpl.appContextHolder.context))), singletonCImpl.chatHistory.get(), singletonCImpl.userManager.get());
                case 3:
                return (T) new ChatMessagesRepository();
                case 4:
                return (T) new InvitationsRepository(AppComponent.createMessagesStore(singletonCImpl));
                case 5:
                // Builds its own chat dependencies, a DateFormatter and a new
                // LeaderboardItemMapper2; none of these are shared with case 2.
                return (T) new BrimeTraController(ActivityRetainedCImpl.createChatLoader(activityRetainedCImpl), new BrimeTraUiModelMapper(Preconditions.checkNotNull(activityRetainedCImpl.singletonCImpl.appContextHolder.context), activityRetainedCImpl.leaderboardItemMapper(), new SquadMapper(), activityRetainedCImpl.singletonCImpl.squadsRepositoryProvider.get(), activityRetainedCImpl.singletonCImpl.userManager.get(), activityRetainedCImpl.singletonCImpl.inviteRepository.get(), new DateFormatter(Preconditions.checkNotNull(activityRetainedCImpl.singletonCImpl.appContextHolder.context))), singletonCImpl.squadsManager.get(), activityRetainedCImpl.squadStatsProvider.get(), singletonCImpl.leaderboardsManager.get(), singletonCImpl.profileManager.get(), singletonCImpl.userManager.get(), activityRetainedCImpl.chatViewModelDependencies());
                case 6:
                return (T) new SquadDetailEventManager();
                case 7:
                return (T) new FlowTrigger();
                case 8:
                return (T) new CreateChallengeManager(Preconditions.checkNotNull(singletonCImpl.appContextHolder.context), AppComponent.createSquadsApi(singletonCImpl));
                case 9:
                return (T) new PublicProfileLoader(new FriendRequestUseCase(AppComponent.createUserCacheFileUseCase(activityRetainedCImpl.singletonCImpl), activityRetainedCImpl.singletonCImpl.profileManager.get()));
                case 10:
                // Although this is a view model type, it is cached here at activity-retained scope
                // like the other bindings.
                return (T) new BlockedUsersViewModel(singletonCImpl.squadsManager.get(), singletonCImpl.userManager.get(), singletonCImpl.json());
                // The exception message is the unmatched index.
                default: throw new AssertionError(index);
            }
        }
    }
}
