/*
 * Lays out the three stat tiles side by side in a fixed order: win rate, best position, then
 * matches played. Each tile receives exactly one field of the passed state, and nulls pass through
 * unchanged for the tiles to render as placeholders.
 */
package selmenix.presentation.userinfo

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

/**
 * Every tile has weight 1, so the width left after the two 8 dp gaps is split equally among the
 * three. fillMaxHeight makes each tile as tall as the row allows, so the caller's modifier sets
 * the tile height.
 */
@Composable
fun UserInfosSection(
    modifier: Modifier,
    state: BranodorPresentationUserInfosState
) = Row(
    modifier = modifier,
    horizontalArrangement = Arrangement.Start,
    verticalAlignment = Alignment.Top,
    content = {
        MatchesWon(
            modifier = Modifier
                .fillMaxHeight()
                .weight(1f),
            percent = state.matchWonPercent
        )
        Spacer(modifier = Modifier.width(8.dp))
        BestPosition(
            modifier = Modifier
                .fillMaxHeight()
                .weight(1f),
            position = state.bestPosition
        )
        Spacer(modifier = Modifier.width(8.dp))
        MatchesPlayed(
            modifier = Modifier
                .fillMaxHeight()
                .weight(1f),
            count = state.matchPlayed
        )
    }
)
