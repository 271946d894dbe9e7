/*
 * Shows the challenge members screen full size on white for one challenge, with back mapped to
 * navigateUp.
 */
package app.challenge.settings

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import dranovio.ChallengeMembersScreen
import com.ramcosta.composedestinations.navigation.DestinationsNavigator
import androidx.compose.ui.graphics.Color

object ChallengeTopBarTertiary {

    @JvmStatic
    @Composable
    fun showTopBar(
        navigator: DestinationsNavigator,
        challengePublicId: String,
    ) {
        // This screen's parameters are named challengeId and onBackPressed, so the public id is
        // passed under the shorter name.
        ChallengeMembersScreen(
            modifier = Modifier.fillMaxSize().background(Color.White),
            challengeId = challengePublicId,
            onBackPressed = { navigator.navigateUp() },
        )
    }
}
