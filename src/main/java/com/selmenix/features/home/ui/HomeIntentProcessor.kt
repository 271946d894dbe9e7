/*
 * Turns a matched deeplink into navigation effects for the home screen and reports to the caller
 * whether it returned early. Each branch does one of three things: it sends one or two
 * HomeNavigationEvent values through the view model's sendUiEffect, it launches a squad-join
 * coroutine, or it does nothing. Branches that end with an explicit return false stop there. Every
 * other path falls through to the final return true. The processor keeps no state of its own and
 * reads the auth flag and the current user only through the wrapped view model.
 */
package com.selmenix.features.home.ui

import androidx.lifecycle.viewModelScope
import challenges3.ChallengesNavGraph
import com.selmenix.squad.SquadsNavGraph
import deeplink.AvatarCollectionDeeplinkResponse
import deeplink.AvatarDeeplinkEditorItemResponse
import deeplink.AvatarUserDeeplinkResponse
import deeplink.BundleDeeplinkResponse
import deeplink.CardPackDeeplinkResponse
import deeplink.InviteFriendDeeplinkResponse
import deeplink.InviteSquadDeeplinkResponse
import deeplink.NoArgDeeplinkResponse01
import deeplink.NoArgDeeplinkResponse02
import deeplink.NoArgDeeplinkResponse03
import deeplink.NoArgDeeplinkResponse04
import deeplink.NoArgDeeplinkResponse05
import deeplink.NoArgDeeplinkResponse06
import deeplink.NoArgDeeplinkResponse07
import deeplink.NoArgDeeplinkResponse08
import deeplink.NoArgDeeplinkResponse09
import deeplink.NoArgDeeplinkResponse10
import deeplink.NoArgDeeplinkResponse12
import deeplink.NoArgDeeplinkResponse13
import deeplink.NoArgDeeplinkResponse14
import deeplink.NoArgDeeplinkResponse15
import deeplink.NoArgDeeplinkResponse16
import deeplink.NoArgDeeplinkResponse17
import deeplink.NoArgDeeplinkResponse18
import deeplink.NoArgDeeplinkResponse19
import deeplink.NoArgDeeplinkResponse20
import deeplink.NoArgDeeplinkResponse21
import deeplink.NoArgDeeplinkResponse22
import deeplink.PostCommentDeeplinkResponse
import deeplink.PostDeeplinkResponse
import deeplink.DranoVioDetailDeeplinkResponse
import deeplink.PublicProfileDeeplinkResponse
import deeplink.RedirectToDranoVioDetailDeeplinkResponse
import deeplink.SquadDetailsDeeplinkResponse
import feed.ui.FeedNavGraph
import app.games.status.GamesNavGraph
import app.home.JoinSquadWithCodeCoroutine
import app.deeplink.DeeplinkMatch
import app.tracking.ProfileOrigin
import invite.FriendsRequestKind
import app.profile.nav.ProfileNavGraph
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import app.shop4.ShopNavGraph

/**
 * Wraps a single HomeViewModel, and every effect, coroutine and lookup goes through that
 * reference.
 */
internal class HomeIntentProcessor(
    private val viewModel: HomeViewModel,
) {

    /**
     * The result is false only on the branches that return it explicitly. It is true everywhere
     * else, including deeplink types that no branch matches, which send nothing at all.
     */
    fun process(intent: DeeplinkMatch): Boolean {
        // The when is used as a statement rather than an expression, so it need not be exhaustive,
        // and an unmatched type simply continues to return true.
        when (intent) {
            is AvatarDeeplinkEditorItemResponse -> {
                // Only the profile tab is opened here; no field of the editor item deeplink is
                // read.
                viewModel.sendUiEffect(HomeNavigationEvent.BottomNavigation(ProfileNavGraph))
                return false
            }

            is AvatarUserDeeplinkResponse -> viewModel.sendUiEffect(HomeNavigationEvent.ShowBranodorPresentation(intent.publicId))
            is AvatarCollectionDeeplinkResponse -> {
                viewModel.sendUiEffect(HomeNavigationEvent.BottomNavigation(ProfileNavGraph))
                return false
            }

            is NoArgDeeplinkResponse14 -> viewModel.sendUiEffect(HomeNavigationEvent.BottomNavigation(ChallengesNavGraph))
            is InviteFriendDeeplinkResponse -> {
                // When betEnabledState is false, nothing is sent and false is returned. The squad
                // invite branch below applies the same gate.
                if (!viewModel.authManager.betEnabledState.value) return false
                // The invite code is passed as the public ID, with Squad as the origin.
                viewModel.sendUiEffect(HomeNavigationEvent.ShowPublicProfile(publicID = intent.code, ProfileOrigin.Squad))
            }

            is InviteSquadDeeplinkResponse -> {
                if (!viewModel.authManager.betEnabledState.value) return false
                // A null code launches nothing, yet the branch still ends up returning true.
                if (intent.code != null) {
                    // Starts joining with the code in the view model's scope
                    viewModel.viewModelScope.launch(
                        Dispatchers.Default,
                        block = JoinSquadWithCodeCoroutine(viewModel, intent.code)
                    )
                }
            }

            is NoArgDeeplinkResponse09 -> viewModel.sendUiEffect(HomeNavigationEvent.BottomNavigation(ShopNavGraph))
            is NoArgDeeplinkResponse06 -> {
                viewModel.sendUiEffect(HomeNavigationEvent.BottomNavigation(ShopNavGraph))
                return false
            }

            is NoArgDeeplinkResponse05 -> {
                viewModel.sendUiEffect(HomeNavigationEvent.BottomNavigation(ChallengesNavGraph))
                return false
            }

            is NoArgDeeplinkResponse03 -> {
                viewModel.sendUiEffect(HomeNavigationEvent.BottomNavigation(ShopNavGraph))
                return false
            }

            is NoArgDeeplinkResponse08 -> {
                viewModel.sendUiEffect(HomeNavigationEvent.BottomNavigation(ShopNavGraph))
                return false
            }

            is NoArgDeeplinkResponse04 -> {
                viewModel.sendUiEffect(HomeNavigationEvent.BottomNavigation(ShopNavGraph))
                return false
            }

            // Matched with equals rather than an is check, as is NoArgDeeplinkResponse19 further
            // down.
            NoArgDeeplinkResponse07 -> {
                viewModel.sendUiEffect(HomeNavigationEvent.BottomNavigation(ProfileNavGraph))
                return false
            }

            is NoArgDeeplinkResponse10 -> {
                viewModel.sendUiEffect(HomeNavigationEvent.BottomNavigation(ShopNavGraph))
                return false
            }

            is NoArgDeeplinkResponse12 -> viewModel.sendUiEffect(HomeNavigationEvent.BottomNavigation(SquadsNavGraph))
            is NoArgDeeplinkResponse16 -> viewModel.sendUiEffect(HomeNavigationEvent.BottomNavigation(GamesNavGraph))
            is NoArgDeeplinkResponse18 -> {
                viewModel.sendUiEffect(HomeNavigationEvent.BottomNavigation(ChallengesNavGraph))
                return false
            }

            is NoArgDeeplinkResponse01 -> viewModel.sendUiEffect(HomeNavigationEvent.ShowFriends(FriendsRequestKind.Invite))
            is NoArgDeeplinkResponse13 -> viewModel.sendUiEffect(HomeNavigationEvent.ShowFriends(FriendsRequestKind.Invite))

            is PublicProfileDeeplinkResponse -> viewModel.sendUiEffect(HomeNavigationEvent.ShowPublicProfile(intent.publicId, ProfileOrigin.Squad))
            is NoArgDeeplinkResponse21 -> viewModel.sendUiEffect(HomeNavigationEvent.BottomNavigation(ProfileNavGraph))
            is NoArgDeeplinkResponse20 -> {
                viewModel.sendUiEffect(HomeNavigationEvent.BottomNavigation(ProfileNavGraph))
                return false
            }

            is SquadDetailsDeeplinkResponse -> {
                val squadId = intent.squadId
                // Membership is decided by comparing each squad's publicId to the link's squadId.
                // For example, if the user's squads have IDs A and B, a link with B shows that
                // squad's details, while a link with C starts a join using C as the code.
                val isSquadMember = viewModel.userManager.getUser().squads.any { it.publicId == squadId }
                if (isSquadMember) {
                    viewModel.sendUiEffect(HomeNavigationEvent.ShowSquadDetails(squadId))
                } else {
                    // A non-member link with a null squadId has no effect, but the branch still
                    // returns true.
                    if (squadId != null) {
                        // The coroutine runs on Dispatchers.Default within viewModelScope, so it
                        // is cancelled if the view model is cleared. Because it only starts the
                        // join, process returns true before the join finishes.
                        viewModel.viewModelScope.launch(
                            Dispatchers.Default,
                            block = JoinSquadWithCodeCoroutine(viewModel, squadId)
                        )
                    }
                }
            }

            is NoArgDeeplinkResponse15 -> {
                viewModel.sendUiEffect(HomeNavigationEvent.ShowBeldaVex)
                return false
            }

            is NoArgDeeplinkResponse02 -> viewModel.sendUiEffect(HomeNavigationEvent.ShowBeldaVex)
            is CardPackDeeplinkResponse -> {
                viewModel.sendUiEffect(HomeNavigationEvent.BottomNavigation(ShopNavGraph))
                return false
            }

            is NoArgDeeplinkResponse22 -> {
                // Both effects are sent in this order, so the squads tab switch is emitted before
                // the join-squad request.
                viewModel.sendUiEffect(HomeNavigationEvent.BottomNavigation(SquadsNavGraph))
                viewModel.sendUiEffect(HomeNavigationEvent.ShowJoinSquad)
            }

            is NoArgDeeplinkResponse17 -> viewModel.sendUiEffect(HomeNavigationEvent.BottomNavigation(FeedNavGraph))
            is PostDeeplinkResponse -> {
                viewModel.sendUiEffect(HomeNavigationEvent.BottomNavigation(FeedNavGraph))
                return false
            }

            is PostCommentDeeplinkResponse -> {
                viewModel.sendUiEffect(HomeNavigationEvent.BottomNavigation(FeedNavGraph))
                return false
            }

            is BundleDeeplinkResponse -> viewModel.sendUiEffect(HomeNavigationEvent.ShowBundle(intent.bundleId))
            is DranoVioDetailDeeplinkResponse -> return false
            is RedirectToDranoVioDetailDeeplinkResponse -> {
                viewModel.sendUiEffect(HomeNavigationEvent.BottomNavigation(ChallengesNavGraph))
                return false
            }

            NoArgDeeplinkResponse19 -> {
                viewModel.sendUiEffect(HomeNavigationEvent.BottomNavigation(ChallengesNavGraph))
                return false
            }

        }

        // Reached by every branch that has no explicit return, and by any deeplink type the when
        // does not list.
        return true
    }

}
