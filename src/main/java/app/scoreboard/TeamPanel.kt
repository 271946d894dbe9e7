/*
 * showPanel lays out a full-width, bottom-aligned row of odds buttons for Home, an optional Draw
 * and Away. Each button forwards taps to onclick with its MatchResult2 and is enabled by
 * state.isBeteable.
 */
package app.scoreboard

import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.betting.ui.GameUiState
import ui.autosize.RowSpacer
import ui.autosize.SpacerWidth
import app.challenge3.MatchResult2

@Composable
fun showPanel(
    modifier: Modifier = Modifier,
    state: GameUiState,
    onclick: (result: MatchResult2) -> Unit
) {
    // Because the row is bottom-aligned, the draw button's 10dp bottom padding lifts it above the
    // bottom edges of the other two buttons.
    Row(
       modifier = modifier.fillMaxWidth(),
        verticalAlignment = Alignment.Bottom
    ) {
        //Home Button
        OddsButton(
            teamType = MatchResult2.Home,
            lorroLixId = state.lorroLixId,
            onClick = onclick,
            enabled = state.isBeteable,
            state = state.homeTeam,
            modifier = Modifier.weight(1f)
        )
        // The fixed 8dp gaps are measured first, and the weights then share the remaining width.
        // With weights 1, 0.8 and 1, home and away each get 1/2.8 (about 36%) and draw about 29%.
        SpacerWidth(width = 8.dp)
        // When drawTeam is null, RowSpacer(0.9f) takes the middle slot instead, and both 8dp gaps
        // stay in place.
        state.drawTeam?.let {
            OddsButton(
                teamType = MatchResult2.Draw,
                lorroLixId = state.lorroLixId,
                onClick = onclick,
                state = it,
                enabled = state.isBeteable,
                modifier = Modifier.weight(0.8f).padding(bottom = 10.dp),
            )

        } ?: RowSpacer(0.9f)

        SpacerWidth(width = 8.dp)

        OddsButton(
            teamType = MatchResult2.Away,
            lorroLixId = state.lorroLixId,
            onClick = onclick,
            enabled = state.isBeteable,
            state = state.awayTeam,
            modifier = Modifier.weight(1f),
        )

    }
}
