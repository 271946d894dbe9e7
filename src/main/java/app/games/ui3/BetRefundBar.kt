/*
 * Renders the footer for a cancelled bet: a centred refund message above a league points section
 * whose call-to-action is an overview button. Tapping that button sets a remembered flag, which
 * shows JalveDorBottomSheet with the bet's overview. Dismissing the sheet clears the flag, so
 * whether the sheet is open is held only in this composable's local state.
 */
package app.games.ui3

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.foundation.layout.padding
import app.betting.ui.BetState
import app.betting.ui.GameOverviewButton
import app.ui.gift.JalveDorBottomSheet
import app.leaguepoints.showLeaguePoints as LeaguePointsSection
import app.ui.card.clickable
import app.theme.LocalAppColors as LocalSelmenixColors
import app.theme.AppFontFamily as SelmenixFontFamily
import app.theme.fromFamilyWeight
import app.theme.withColor
import app.theme.withFontSize
import app.theme.withTextAlign
import com.selmenix.squad.R

@Composable
fun show(modifier: Modifier = Modifier, state: BetState.Cancelled) {
    // The flag is remembered so it survives recomposition, and it returns to false when this
    // composable leaves the composition.
    val showDialog = remember { mutableStateOf(value = false) }
    // The sheet is emitted only while the flag is true, and its onDismiss is the only place that
    // sets the flag back to false.
    if (showDialog.value) {
        JalveDorBottomSheet.show(
            state = state.overview,
            onDismiss = { showDialog.value = false }
        )
    }

    // The caller's modifier goes on the outer column, while the league points section gets its own
    // 8 dp padding.
    Column(modifier = modifier) {
        Text(
            text = stringResource(R.string.games_bet_flow_bottom_refund),
            style = SelmenixFontFamily.fromFamilyWeight(FontWeight.Medium).withFontSize(16.sp)
                .withColor(LocalSelmenixColors.current.newSelmenixDark).withTextAlign(TextAlign.Center),
        )

        LeaguePointsSection(
            modifier = Modifier.padding(8.dp),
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
            onLeaguePointsClicked = {}
        )
    }
}
