/*
 * Composable panel that stacks the team section above the rendered footer state, 16dp apart,
 * inside a top-aligned, start-aligned column. It holds no state. It reads GameUiState and passes
 * the caller's callbacks straight on to TeamSection and renderState, so every interaction goes
 * back to the caller.
 */
package app.stake.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.betting.ui.GameUiState
import app.challenge3.MatchResult2
import app.games.ui3.renderState
import app.team.TeamSection
import games.GameEvent

object StakeInputPanel {

    @Composable
    fun Content(
        modifier: Modifier = Modifier,
        state: GameUiState,
        onClickTeam: (MatchResult2) -> Unit,
        onClickStake: (GameEvent) -> Unit,
        onLongClickStake: (GameEvent) -> Unit,
        onReleaseStake: () -> Unit,
        onClickOnNewBoost: (String) -> Unit,
        onAllIn: (GameEvent) -> Unit,
        onLeaguePointsClicked: () -> Unit,
        showKeyboard: (String) -> Unit,
        onStakeInput: (String) -> Unit = { /*NO OP*/ },
    ) {
        Column(
            modifier = modifier,
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            TeamSection(
                modifier = Modifier,
                state = state,
                onClickTeam = onClickTeam,
            )
            Spacer(modifier = Modifier.height(16.dp))
            // Callbacks are renamed on the way through: onClickOnNewBoost becomes onStakeChange,
            // onClickStake becomes onGameEvent, onLongClickStake becomes onOverviewEvent,
            // onReleaseStake becomes onEdit, onAllIn becomes onBonusEvent, onLeaguePointsClicked
            // becomes onClaim, showKeyboard becomes onPotentialChange and onStakeInput becomes
            // onSelect.
            renderState(
                state = state.footer,
                lorroLixId = state.lorroLixId,
                onStakeChange = onClickOnNewBoost,
                onGameEvent = onClickStake,
                onOverviewEvent = onLongClickStake,
                onEdit = onReleaseStake,
                onBonusEvent = onAllIn,
                onClaim = onLeaguePointsClicked,
                onPotentialChange = showKeyboard,
                onSelect = onStakeInput,
            )
        }
    }
}
