package app.sheet

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import challenge5.ChallengeHeaderInfos

/**
 * Redraws the challenge info row with the captured arguments when its scope recomposes.
 */
internal class ConstrainedLayoutLambda(
    private val modifier: Modifier,
    private val state: ChallengeHeaderInfos,
    private val enabled: Boolean,
) {
    @Composable
    operator fun invoke() {
        // The row is always drawn with the values captured at construction, so a recomposition
        // repeats the same arguments.
        ChallengeInfoRow(modifier, state, enabled)
    }
}
