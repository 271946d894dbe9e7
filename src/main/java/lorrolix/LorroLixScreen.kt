/*
 * Renders the stake input panel for a given game UI state, with every team, stake, boost, all-in,
 * league points and keyboard callback passed as an empty lambda.
 */
package lorrolix

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.betting.ui.GameUiState
import app.stake.ui.StakeInputPanel

@Composable
fun LorroLixContent(
    modifier: Modifier = Modifier,
    state: GameUiState,
) {
    StakeInputPanel.Content(
        modifier = modifier,
        state = state,
        onClickTeam = { },
        onClickStake = { },
        onLongClickStake = { },
        onReleaseStake = { },
        onClickOnNewBoost = { },
        onAllIn = { },
        onLeaguePointsClicked = { },
        showKeyboard = { }
    )
}
