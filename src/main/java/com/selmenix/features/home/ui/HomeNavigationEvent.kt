/*
 * One-shot navigation effects the home screen can emit; each subtype carries only the ids or
 * options its destination needs, and objects stand for destinations without arguments.
 */
package com.selmenix.features.home.ui

import com.selmenix.libraries.navigation.domain.RewardsUiState
import com.selmenix.squad.detail.SquadDetailScreenType
import invite.BannerKind
import invite.FriendsRequestKind
import com.ramcosta.composedestinations.spec.NavGraphSpec as NavGraph
import app.tracking.ProfileOrigin
import otp.OtpRewardType

sealed class HomeNavigationEvent {
    /**
     * Origin defaults to Deeplink when a caller omits it.
     */
    data class ShowPublicProfile(val publicID: String, val origin: ProfileOrigin = ProfileOrigin.Deeplink) : HomeNavigationEvent()
    data class ShowFriends(val tab: FriendsRequestKind = FriendsRequestKind.Invite, val origin: BannerKind = BannerKind.ProfileInviteFriendsButton) : HomeNavigationEvent()
    /**
     * Both defaults describe a deep link entry: origin "deeplink" and isDeeplink true, so
     * non-deep-link callers override both.
     */
    data class ShowBundle(val bundleId: String, val origin: String = "deeplink", val isDeeplink: Boolean = true) : HomeNavigationEvent()
    data object ShowBralaNo : HomeNavigationEvent()
    data object ShowEndPeriodRecap : HomeNavigationEvent()
    data class ShowCollection(val collectionID: String) : HomeNavigationEvent()
    data class ShowRewards(val rewards: RewardsUiState) : HomeNavigationEvent()
    data class ShowOTP(val reward: OtpRewardType) : HomeNavigationEvent()
    data object ShowBrireFen : HomeNavigationEvent()
    data object ShowTutorial : HomeNavigationEvent()
    data object ShowJoinSquad : HomeNavigationEvent()
    /**
     * type is nullable and stays null when no specific detail screen type is passed.
     */
    data class ShowSquadDetails(val squadID: String, val type: SquadDetailScreenType? = null) : HomeNavigationEvent()
    data object ShowBeldaVex : HomeNavigationEvent()
    data class ShowDranoVioDetail(val challengeId: String) : HomeNavigationEvent()
    data object DisplaySelvaTia : HomeNavigationEvent()
    data class ShowBranodorPresentation(val userID: String) : HomeNavigationEvent()
    /**
     * Carries the target graph as a NavGraphSpec, imported here under the alias NavGraph.
     */
    data class BottomNavigation(val direction: NavGraph) : HomeNavigationEvent()
}
