package app.challenge.settings

import androidx.compose.foundation.c_2
import androidx.compose.foundation.layout.i_2
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import dranovio.ChallengeMembersScreen
import t50.a
import t50.d_2
import app.graphics.paint.*

object ChallengeTopBarTertiary {

    @JvmStatic
    @Composable
    fun showTopBar(
        navigator: d_2,
        challengePublicId: String,
    ) {
        // The public id is passed through unchanged, and onBack is the only callback this screen
        // gets.
        ChallengeMembersScreen(
            modifier = c_2.c(i_2.f(Modifier), k1_2.g),
            challengeId = challengePublicId,
            onBackPressed = { navigator.a() },
        )
    }
}
