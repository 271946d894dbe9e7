/*
 * Shows the invitation requests screen full size with the app background and default screen
 * modifiers. It connects its back and detail callbacks to the navigator.
 */
package talsavo

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.navigation.challenge.ChallengeDetailsDestination
import app.squads.ui.InvitationRequestsScreen
import app.graphics.paint.Color2
import app.graphics.paint.background
import modifiers.applyScreenDefaults
import com.ramcosta.composedestinations.navigation.DestinationsNavigator

@Composable
fun ChallengeOpener(navigator: DestinationsNavigator) {
    InvitationRequestsScreen(
        modifier = Modifier.fillMaxSize().background(color = Color2.background).applyScreenDefaults(),
        onBackPressed = { navigator.navigateUp() },
        onOpenChallengeDetail = { navigator.navigate(ChallengeDetailsDestination.createRoute(it)) }
    )
}
