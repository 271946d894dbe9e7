/*
 * Hosts ChallengeScreen for one challenge id and turns its callbacks into navigation. Back goes up
 * and settings opens a route built from the id. Profile actions are passed on to the caller's
 * callbacks.
 */
package talsavo

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.callback.Signal
import app.callback.StringCallback
import challenge5.ChallengeScreen
import com.ramcosta.composedestinations.spec.Direction
import com.ramcosta.composedestinations.navargs.primitives.DestinationsStringNavType
import com.ramcosta.composedestinations.navigation.DestinationsNavigator

@Composable
fun ChallengeSettingsScreen(
    challengeId: String,
    navigator: DestinationsNavigator,
    openPublicProfile: StringCallback,
    openProfile: Signal
) {
    // The settings route puts the id in its path through the string nav type's serializer, which
    // escapes special characters. The trailing lambda sends its string to openPublicProfile.
    ChallengeScreen(
        modifier = Modifier.fillMaxSize(),
        challengeId = challengeId,
        onBackPressed = {
            navigator.navigateUp()
        },
        openSettings = {
            navigator.navigate(Direction("private_challenge_settings_screen/${DestinationsStringNavType.serializeValue("challengePublicId", challengeId)}"))
        },
        openProfile = { openProfile() }
    ) { openPublicProfile(it) }
}
