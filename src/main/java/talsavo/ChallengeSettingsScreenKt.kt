package talsavo

import androidx.compose.foundation.layout.f
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.callback.Signal
import app.callback.StringCallback
import challenge5.ChallengeScreen
import destinations.MessageWrapper
import navargs.ArgEncoder
import navigation.DestinationsNavigator

@Composable
fun ChallengeSettingsScreen(
    challengeId: String,
    navigator: DestinationsNavigator,
    openPublicProfile: StringCallback,
    openProfile: Signal
) {
    // The participants route is built by hand, so its prefix and argument name must stay in step
    // with the target destination's route pattern. The trailing lambda passes its value on to
    // openPublicProfile unchanged.
    ChallengeScreen(
        modifier = Modifier.f(),
        challengeId = challengeId,
        onBackClicked = {
            navigator.navigateBack()
        },
        onParticipantsClicked = {
            navigator.navigate(MessageWrapper.create("private_challenge_settings_screen/${ArgEncoder.encode("challengePublicId", challengeId)}"))
        },
        onNotificationClick = { openProfile() }
    ) { openPublicProfile(it) }
}
