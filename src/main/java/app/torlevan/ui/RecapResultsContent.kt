/*
 * Composes a results panel: a full-width card with rounded bottom corners, styled from the color
 * list and the state's bet type, holding up to two bet summaries. The best win comes above the
 * worst loss, and each appears only when its field in TorleVanUiState is non-null.
 */
package app.torlevan.ui

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.selmenix.squad.R
import app.ui.card.setSelmenixCardUi

class RecapResultsContent(
    private val colors: List<Color>,
    private val state: TorleVanUiState
) {
    @Composable
    operator fun invoke(scope: AnimatedVisibilityScope) {
        val modifier = Modifier.fillMaxWidth()
        // Only the bottom corners are rounded, by 16dp; the top corners stay square.
        val shape = RoundedCornerShape(
            bottomEnd = 16.dp,
            bottomStart = 16.dp
        )
        // The card style takes the colors, the tint from betType and the shape together; padding
        // is added after it, so the 10dp insets the content inside the card.
        val tintColor = state.betType.tintColor()
        val clip = modifier.setSelmenixCardUi(colors, tintColor, shape)
        val modifier2 = clip.padding(10.dp)
        Column(
            modifier2,
            Arrangement.Top,
            Alignment.Start
        ) {
            // The label is resolved inside the branch, so stringResource runs only when a best win
            // exists; arguments go home, draw, away, unlike the field order of
            // GameRecapLightUiState.
            val bestWin = state.bestWin
            if (bestWin != null) {
                val bestWinLabel = stringResource(
                    R.string.common_best_win
                )
                betSummary(
                    bestWin.profit,
                    bestWin.homeTeamBet,
                    bestWin.drawTeamBet,
                    bestWin.awayTeamBet,
                    bestWin.question,
                    bestWinLabel,
                    bestWin.betType
                )
            }
            // If both entries are null the column stays empty inside the padded card.
            val worstLoose = state.worstLoose
            if (worstLoose != null) {
                val worstLooseLabel = stringResource(
                    R.string.common_worst_loose
                )
                betSummary(
                    worstLoose.profit,
                    worstLoose.homeTeamBet,
                    worstLoose.drawTeamBet,
                    worstLoose.awayTeamBet,
                    worstLoose.question,
                    worstLooseLabel,
                    worstLoose.betType
                )
            }
        }
    }
}
