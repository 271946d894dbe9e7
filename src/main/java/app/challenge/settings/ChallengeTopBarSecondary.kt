/*
 * Shows the invitation screen full size on white for one challenge and wires its back action to
 * navigateUp on the given navigator.
 */
package app.challenge.settings

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.challenge.InvitationScreen
import com.ramcosta.composedestinations.navigation.DestinationsNavigator
import androidx.compose.ui.graphics.Color

object ChallengeTopBarSecondary {

    @JvmStatic
    @Composable
    fun showTopBar(
        navigator: DestinationsNavigator,
        challengePublicId: String,
    ) {
        // Same modifier chain as the tertiary screen, without the extra navigationBarsPadding that
        // ChallengeScreen gets.
        InvitationScreen(
            modifier = Modifier.fillMaxSize().background(Color.White),
            challengePublicId = challengePublicId,
            onBack = { navigator.navigateUp() },
        )
    }
}
