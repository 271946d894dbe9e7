package app.challenge.settings

import androidx.compose.foundation.c_2
import androidx.compose.foundation.layout.i_2
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.challenge.InvitationScreen
import t50.a
import t50.d_2
import app.graphics.paint.*

object ChallengeTopBarSecondary {

    @JvmStatic
    @Composable
    fun showTopBar(
        navigator: d_2,
        challengePublicId: String,
    ) {
        // Same modifier chain as the tertiary screen, without the extra u2_2.a wrapping that
        // ChallengeScreen gets.
        InvitationScreen(
            modifier = c_2.c(i_2.f(Modifier), k1_2.g),
            challengePublicId = challengePublicId,
            onBack = { navigator.a() },
        )
    }
}
