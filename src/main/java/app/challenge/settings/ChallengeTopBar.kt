package app.challenge.settings

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.foundation.layout.navigationBarsPadding
import com.ramcosta.composedestinations.navigation.DestinationsNavigator
import androidx.compose.ui.graphics.Color
import app.talsavo.ChallengeScreen

object ChallengeTopBar {

    @JvmStatic
    @Composable
    fun showTopBar(
        navigator: DestinationsNavigator,
        challengePublicId: String,
    ) {
        // Unlike the secondary and tertiary screens, this one also adds navigationBarsPadding
        // to the modifier before passing it on.
        ChallengeScreen(
            modifier = Modifier.fillMaxSize().background(Color.White).navigationBarsPadding(),
            challengePublicId = challengePublicId,
            onBack = { navigator.navigateUp() },
        )
    }
}
