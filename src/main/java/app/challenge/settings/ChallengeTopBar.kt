package app.challenge.settings

import androidx.compose.foundation.c_2
import androidx.compose.foundation.layout.i_2
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import e0.u2_2
import t50.a
import t50.d_2
import app.graphics.paint.*
import app.talsavo.ChallengeScreen

object ChallengeTopBar {

    @JvmStatic
    @Composable
    fun showTopBar(
        navigator: d_2,
        challengePublicId: String,
    ) {
        // Unlike the secondary and tertiary screens, this one also wraps the modifier in u2_2.a
        // before passing it on.
        ChallengeScreen(
            modifier = u2_2.a(
                c_2.c(i_2.f(Modifier), k1_2.g),
            ),
            challengePublicId = challengePublicId,
            onBack = { navigator.a() },
        )
    }
}
