package privateprofile.ui

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.foundation.layout.f
import app.callbacks.NoArgAction
import app.callbacks.PairAction
import app.callbacks.ResultAction
import app.callbacks.StringAction
import app.callbacks.StringListener
import com.ramcosta.composedestinations.navigation.DestinationsNavigator
import app.navigation4.ShopScreen
import app.screens.DebugScreen
import app.screens.ProfileSettingsScreen
import com.selmenix.profile.user.privateuser.PrivateProfileScreen as PrivateProfileUserScreen
import invite.BannerKind
import invite.FriendsRequestKind
import recap3.RecapType
import listeners.Listener

/**
 * Maps the app-level navigation callbacks onto the lambdas the private-profile user screen
 * expects.
 */
@Composable
fun PrivateProfileScreen(
    destinationsNavigator: DestinationsNavigator,
    openPublicProfile: StringListener,
    openOTP: ResultAction,
    openFriends: PairAction,
    openChallengeDetails: StringAction,
    openTelsaTo: NoArgAction,
    openYearlyNavigator: Listener,
) {
    // Invite and pending-request entries both go through openFriends. The request kind and banner
    // kind are what tell them apart. The yearly recap always opens as a replay.
    PrivateProfileUserScreen(
        modifier = Modifier.f(),
        openPublicProfile = { openPublicProfile(it) },
        openSettings = { destinationsNavigator.navigate(ProfileSettingsScreen) },
        editAvatar = { openTelsaTo() },
        openOTPInput = { openOTP(it) },
        inviteFriend = { openFriends(FriendsRequestKind.Invite, BannerKind.ProfileInviteFriendsButton) },
        openLanding = { openFriends(FriendsRequestKind.Request, BannerKind.PendingFriendInvitationBanner) },
        openTermsScreen = { destinationsNavigator.navigateUp() },
        openChallengeDetail = { openChallengeDetails(it) },
        openBrireFen = {
            openYearlyNavigator.onEvent(RecapType.Replay)
        },
        openShop = {
            destinationsNavigator.navigate(ShopScreen)
        },
        openDebugScreen = {
            destinationsNavigator.navigate(DebugScreen)
        }
    )
}
