/*
 * Builds a betting panel that stacks a league points section, a stake and bet section, and a
 * bonuses row, each fed from one part of a BetState.Betting. The caller's callbacks pass straight
 * through to these sections, with the no-op objects as defaults. One remembered flag is shared
 * between the hint icon and a bottom sheet: the icon's ShowBonusHintAction sets it, which shows
 * the sheet, and the sheet's dismissal clears it.
 */
package app.games.ui3

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import app.ui.card.clickable
import app.ui.gift.JalveDorBottomSheet
import app.ui.gift.BonusHintIcon
import app.leaguepoints.showLeaguePoints as LeaguePointsSection
import app.nornefen.BetSection
import app.betting.ui.BetState
import app.media.surface
import app.league3.LeagueBonuses
import games.GameEvent

/**
 * Callback names do not match the child parameters they feed: onOverviewClick becomes the stake
 * click, onBonusClick the quick stake click, onCellSelect the stake change, and onCellClick serves
 * both the bonus row click and adding bonuses.
 */
@Composable
fun LeagueBonusPanel(
    modifier: Modifier = Modifier,
    state: BetState.Betting,
    lorroLixId: String,
    onOverviewClick: (GameEvent) -> Unit = NoopGameCellAction,
    onBonusClick: (GameEvent) -> Unit = NoopBonusAction,
    onCellSelect: (GameEvent) -> Unit = NoopCellSelectAction,
    onPlaceBet: () -> Unit = NoopUnitAction,
    onCellClick: (String) -> Unit = NoopStringAction,
    onLeaguePointsClick: () -> Unit = NoopRetryAction,
    onTextChange: (String) -> Unit = NoopTextAction,
) {
    // Whether the bonus hint sheet is shown.
    val showSheet = remember { mutableStateOf(false) }
    // The sheet is emitted only while the flag is true, so clearing it in onDismiss removes the
    // sheet and lets a later icon tap reopen it.
    if (showSheet.value) {
        JalveDorBottomSheet.show(
            state = state.overview,
            onDismiss = { showSheet.value = false },
        )
    }
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        // The click action is remembered without keys, so the same ShowBonusHintAction, holding
        // the same flag, is reused across recompositions.
        LeaguePointsSection(
            modifier = Modifier,
            state = state.potential,
            cta = {
                BonusHintIcon(
                    modifier = Modifier
                        .wrapContentSize()
                        .clickable(onClick = remember { ShowBonusHintAction(showSheet) }),
                )
            },
            onLeaguePointsClicked = onLeaguePointsClick,
        )
        Spacer(Modifier.height(8.dp))
        BetSection(
            modifier = Modifier,
            balance = state.stake,
            lorroLixId = lorroLixId,
            onStakeClick = onOverviewClick,
            onQuickStakeClick = onBonusClick,
            onConfirm = onPlaceBet,
            onStakeChange = onCellSelect,
            onTextChange = onTextChange,
        )
        Spacer(Modifier.height(16.dp))
        // The row's click passes lorroLixId to onCellClick, and the bonuses also get
        // onCellClick. The tag includes the game id, so each game's row tag differs.
        LeagueBonuses(
            modifier = Modifier
                .height(43.dp)
                .clickable(
                    tag = lorroLixId + " clickOnBonusesInGameCell",
                    onClick = { onCellClick(lorroLixId) },
                )
                .surface(RoundedCornerShape(8.dp), Color(4294112248))
                .padding(start = 8.dp, end = 16.dp),
            lorroLixId = lorroLixId,
            state = state.bonuses,
            onAddBonuses = onCellClick,
        )
    }
}
