/*
 * Shows the bet area for one item by branching on the BetState subtype. The betting state gets the
 * full panel wired to every callback. The summary gets a view with an edit action, a cancelled
 * state gets a plain view, and any other state draws nothing. Every callback defaults to a no-op,
 * so callers pass only the ones they handle.
 */
package app.games.ui3

import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.betting.ui.BetState
import games.GameEvent

@Composable
fun renderState(
    state: BetState,
    lorroLixId: String,
    onStakeChange: (String) -> Unit = {},
    onGameEvent: (GameEvent) -> Unit = {},
    onOverviewEvent: (GameEvent) -> Unit = {},
    onEdit: () -> Unit = {},
    onBonusEvent: (GameEvent) -> Unit = {},
    onClaim: () -> Unit = {},
    onPotentialChange: (String) -> Unit = {},
    onSelect: (String) -> Unit = {},

    ) {
    when (state) {
        is BetState.Betting -> {
            // The callbacks are passed under different names, so changes must follow this mapping:
            // onGameEvent feeds onOverviewClick, onOverviewEvent feeds onBonusClick, onBonusEvent
            // feeds onCellSelect, onEdit feeds onPlaceBet and onStakeChange feeds onCellClick.
            LeagueBonusPanel(
                Modifier
                    .fillMaxWidth()
                    .fillMaxHeight()
                    .padding(bottom = 8.dp),
                state = state,
                lorroLixId = lorroLixId,
                onOverviewClick = onGameEvent,
                onBonusClick = onOverviewEvent,
                onCellSelect = onBonusEvent,
                onPlaceBet = onEdit,
                onCellClick = onStakeChange,
                onLeaguePointsClick = onClaim,
                onTextChange = onPotentialChange,
            )
        }

        is BetState.BetSummary -> {
            // goToEdit binds lorroLixId into onSelect, so the summary view never handles the id
            // itself; this branch leaves out fillMaxHeight.
            show(
                Modifier
                    .fillMaxWidth()
                    .padding(bottom = 8.dp),
                state = state,
                onLeaguePointsClick = onClaim,
                goToEdit = { onSelect(lorroLixId) }

            )
        }

        is BetState.Cancelled -> {
            // Bet refunded
            show(
                modifier = Modifier
                    .fillMaxWidth()
                    .fillMaxHeight()
                    .padding(bottom = 8.dp),
                state = state
            )
        }

        else -> {}
    }
}
