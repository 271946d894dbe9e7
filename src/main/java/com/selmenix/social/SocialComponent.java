/*
 * Declares the full contract of an activity-level component as one abstract type with no members
 * of its own. That contract covers view model factory and state providers for cards, challenges,
 * leagues, squads, profiles and rewards, member injectors for SquadDetailActivity,
 * JoinSquadActivity and ChallengeDetailsActivity, and entry points for default view model
 * factories, user and squad access, and building fragment components. It also carries the Hilt
 * ActivityComponent and GeneratedComponent markers. A concrete subclass must supply every abstract
 * method these interfaces declare, so adding an interface adds work to that subclass, and removing
 * one makes any cast of the component to it fail at run time.
 */
package com.selmenix.social;

import app.account.AccountActionProvider;

import app.usercounter.ViewModelFactoryProvider;

import gamebet.blocker.BoostFactoryProvider;


import app.leaguepoints2.BoostViewModelProvider;

import app.carddetail.CardDetailsFactoryProvider;

import app.card.CardEpicFactoryProvider;

import cardflow.CardFlowFactory;

import app.bet.ui.CardStateSource;

import challenge5.ChallengeContainer;

import challenge.ranking.FactoryProvider;

import app.talsavo.ChallengeFactoryHost;

import app.challenge.ChallengeInviteProvider;


import com.selmenix.friends.ui.avatar.AvatarViewModelOwner;
import com.selmenix.squad.chat.SquadDetailChatFactoryProvider;
import com.selmenix.squad.detail.SquadDetailActivity_GeneratedInjector;
import com.selmenix.squad.detail.SquadDetailRootViewactoryProvider;
import com.selmenix.squad.detail.league.SquadLeagueLeaderboardViewModelFactoryProvider;
import com.selmenix.squad.invitation.SquadMemberInvitationFactoryProvider;
import com.selmenix.squad.join.JoinSquadActivity_GeneratedInjector;
import com.selmenix.squad.settings.PublicSquadProfileStatsViewFactory;
import com.selmenix.squad.ui.create.SquadInvitationFactoryProvider;
import com.selmenix.challenges.details.ChallengeDetailsActivity_GeneratedInjector;

import app.competition.ui.ChangeLeagueDivisionDialogStateProvider;

import app.competition.ranking.CompetitionLeagueRankingHost;

import evbefen.ViewModelCreatorProvider;

import dagger.hilt.android.internal.managers.FragmentComponentManager;


import app.league.divisions.RewardsStateProvider;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.lifecycle.HiltWrapper_HiltViewModelFactory_ActivityCreatorEntryPoint;


import app.gamethread.StateProvider;

import generated.GeneratedComponent;

import glue.GlueFactory;

import holder.ScreenStateHolder;

import invite.InviteFactory;
import invite.SectionProvider;

import app.league2.LeagueViewModelProvider;

import leaderboard.LeaderboardFactory;

import app.league.viewmodel.ChallengeStateProvider;

import moderation2.ModerationFactoryProvider;

import navigation.NavigationFactory;

import app.deeplink2.NavigatorProvider;

import otp.OtpFactory;


import presentation.PresentationFactory;

import profile.ProfileFactory;


import publicprofile.PublicProfileFactory;

import publicviewmodel.PublicViewModelFactoryProvider;

import app.leaderboard6.LeaderboardComponent;

import reward.RewardFactory;
import app.reward2.StateHolder;

import app.rewards4.RewardsStateHolder;

import routing.RoutingFactoryProvider;

import app.jalvedor.SheetOwner;

import app.bet.keyboard.StakeStateSource;

import stats.StatsViewModelFactoryProvider;

import app.challenge4.UiStateProvider;

import youtube.YoutubeFactory;

/**
 * Several interfaces share a simple name, among them ViewModelFactoryProvider, UiStateProvider,
 * StateHolder and FactoryProvider. All but one of each are written fully qualified because Java
 * allows only one single-type import per simple name. When two of these interfaces declare a
 * method with the same signature, one implementation satisfies both, but their return types must
 * be compatible or the subclass cannot compile.
 */
public abstract class SocialComponent implements CardFlowFactory, AccountActionProvider, dravotor.FactoryProvider, ViewModelFactoryProvider, PresentationFactory, LeaderboardFactory, RewardsStateHolder, LeaderboardComponent, UiStateProvider, ChallengeContainer, FactoryProvider, ChallengeStateProvider, ChallengeFactoryHost, ChallengeInviteProvider, dranovio.ViewModelFactoryProvider, ChangeLeagueDivisionDialogStateProvider, RewardsStateProvider, CompetitionLeagueRankingHost, LeagueViewModelProvider, ModerationFactoryProvider, YoutubeFactory, AvatarViewModelOwner, InviteFactory, SectionProvider, app.gamethread.ViewModelFactoryProvider, StateProvider, StatsViewModelFactoryProvider, BoostFactoryProvider, ViewModelCreatorProvider, app.pager.ui.ViewModelFactoryProvider, BoostViewModelProvider, app.games.ui.UiStateProvider, SheetOwner, StakeStateSource, CardDetailsFactoryProvider, CardEpicFactoryProvider, RewardFactory, StateHolder, club.zalvafen.StateHolder, NavigationFactory, ScreenStateHolder, RoutingFactoryProvider, NavigatorProvider, app.profile.leaderboard.ViewModelFactoryProvider, OtpFactory, app.weltavik.FactoryProvider, CardStateSource, PublicViewModelFactoryProvider, PublicProfileFactory, ProfileFactory, GlueFactory, SquadDetailChatFactoryProvider, SquadDetailActivity_GeneratedInjector, SquadDetailRootViewactoryProvider, SquadLeagueLeaderboardViewModelFactoryProvider, SquadMemberInvitationFactoryProvider, JoinSquadActivity_GeneratedInjector, ChallengeDetailsActivity_GeneratedInjector, PublicSquadProfileStatsViewFactory, SquadInvitationFactoryProvider, user.UserRepositoryEntryPoint, squadsentry.SquadsEntryPoint, DefaultViewModelFactories.ActivityEntryPoint, HiltWrapper_HiltViewModelFactory_ActivityCreatorEntryPoint, FragmentComponentManager.FragmentComponentBuilderEntryPoint, dagger.hilt.android.components.ActivityComponent, GeneratedComponent {
}
