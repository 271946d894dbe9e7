/*
 * Renders the league points footer for a placed bet, using the same flow in which the overview
 * button opens a bottom sheet through a remembered flag, plus an optional edit entry. Taps on
 * league points and on edit are passed straight to the caller's callbacks.
 */
package app.games.ui3

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import app.betting.ui.BetState
import app.betting.ui.GameOverviewButton
import app.ui.gift.JalveDorBottomSheet
import app.leaguepoints.showLeaguePoints as LeaguePointsSection
import app.ui.card.clickable
import ui.autosize.SpacerWidth

@Composable
fun show(
    modifier: Modifier = Modifier,
    state: BetState.BetSummary,
    onLeaguePointsClick: () -> Unit,
    goToEdit: () -> Unit
) {
    // Holds whether the overview sheet is open: the overview button sets it and the sheet's
    // onDismiss clears it.
    val showDialog = remember { mutableStateOf(value = false) }
    if (showDialog.value) {
        JalveDorBottomSheet.show(
            state = state.overview,
            onDismiss = { showDialog.value = false }
        )
    }

    // The caller's modifier is applied to the league points section, not to this column.
    Column {
        LeaguePointsSection(
            modifier = modifier,
            state = state.summary,
            cta = {
                GameOverviewButton(
                    modifier = Modifier
                        .wrapContentWidth()
                        .clickable(
                            onClick = {
                                showDialog.value = true
                            }
                        )
                )
            },
            onLeaguePointsClicked = onLeaguePointsClick
        )

        // The spacer and the edit entry appear only when the summary's showEdit is true, and a tap
        // on the entry calls goToEdit.
        if (state.showEdit) {
            SpacerWidth(width = 4)
            BetModifySection(
                onClick = goToEdit
            )
        }
    }
}
