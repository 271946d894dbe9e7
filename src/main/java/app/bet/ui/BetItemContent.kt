/*
 * Renders one user's bet entry through ChallengeViewModelScaffold. A shimmer runs only while the
 * user is flagged as the next opponent, and the stored onClick is wired in as the retry callback.
 */
package app.bet.ui

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import app.calvivo.BetStatus
import app.calvivo.PublicUserState
import app.placeholder.shimmer
import app.placeholder.shimmerHighlight
import app.theme.AppColorsLocal
import kotlin.Unit

/**
 * Holds the user state and the click callback so that invoke can serve as a lazy-list item body.
 */
private class BetItemContent(
    private val state: PublicUserState,
    private val onClick: () -> Unit
) {
    @Composable
    operator fun invoke(scope: LazyItemScope) {
        // The cast requires state.status to be BetStatus.NoBet; any other status throws
        // ClassCastException during composition.
        ChallengeViewModelScaffold(
            modifier = Modifier
                .fillMaxWidth()
                .shimmer(
                    isActive = state.isNextOpponent,
                    baseColor = AppColorsLocal.current.warmGreyExtraLight,
                    shape = RoundedCornerShape(24.dp),
                    highlight = shimmerHighlight(Color.White)
                ),
            secondaryBet = (state.status as BetStatus.NoBet).withPressure,
            onRetryClick = onClick
        )
    }
}
