/*
 * Shows the challenge settings screen full size on a white background and turns its callbacks into
 * navigation. Opening invitations, customisation or members pushes the matching destination with
 * the same challengePublicId. Leaving the challenge does not navigate; it hands control to the
 * openChallenge callback. Back pops the navigator.
 */
package app.challenge.settings

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.navigation.challenge.ChallengeSettingCustomisationDestination
import app.navigation.challenge.ChallengeSettingInvitationsDestination
import app.navigation.challenge.ChallengeSettingMembersDestination
import app.callback.Action2
import com.ramcosta.composedestinations.navigation.DestinationsNavigator
import androidx.compose.ui.graphics.Color
import app.league.viewmodel.ChallengeScreen as ChallengeSettingsScreen

object ChallengeSettingsMenu {

    @JvmStatic
    @Composable
    fun showSettingsMenu(
        navigator: DestinationsNavigator,
        challengePublicId: String,
        openChallenge: Action2,
    ) {
        // ChallengeSettingsScreen is the import alias of the app.league.viewmodel ChallengeScreen,
        // not the app.talsavo one that ChallengeTopBar shows.
        ChallengeSettingsScreen(
            modifier = Modifier.fillMaxSize().background(Color.White),
            challengePublicId = challengePublicId,
            onOpenInvitations = {
                navigator.navigate(
                    ChallengeSettingInvitationsDestination(
                        challengePublicId = challengePublicId,
                    ),
                )
            },
            onOpenCustomisation = {
                navigator.navigate(
                    ChallengeSettingCustomisationDestination(
                        challengePublicId = challengePublicId,
                    ),
                )
            },
            onLeaveChallenge = {
                openChallenge.invoke()
            },
            onOpenMembers = {
                navigator.navigate(
                    ChallengeSettingMembersDestination(
                        challengePublicId = challengePublicId,
                    ),
                )
            },
            onBackPressed = { navigator.navigateUp() },
        )
    }
}
