package privateprofile.ui

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.foundation.layout.fillMaxSize
import app.callbacks.NoArgAction
import app.callbacks.PairAction
import app.callbacks.ResultAction
import app.callbacks.StringAction
import app.callbacks.StringListener
import com.ramcosta.composedestinations.navigation.DestinationsNavigator
import app.screens.ProfileSettingsScreen
import com.selmenix.profile.user.privateuser.PrivateProfileScreen as PrivateProfileUserScreen
import invite.BannerKind
import invite.FriendsRequestKind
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
    // The user screen's callbacks: its friends entry opens the friends page on the invite tab. The
    // user screen has no entry for the pending requests, the challenges, the yearly recap, the shop
    // or the debug page.
    PrivateProfileUserScreen(
        modifier = Modifier.fillMaxSize(),
        goToPublicProfile = { openPublicProfile(it) },
        onOpenSettings = { destinationsNavigator.navigate(ProfileSettingsScreen) },
        onOpenTelsaTo = { openTelsaTo() },
        onShowOTPActivity = { openOTP(it) },
        onFriendsClick = { openFriends(FriendsRequestKind.Invite, BannerKind.ProfileInviteFriendsButton) },
    )
}
