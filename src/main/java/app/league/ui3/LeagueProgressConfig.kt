/*
 * Holds the vertical inset that LeagueProgress applies to its middle fill band.
 */
package app.league.ui3

import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

data class LeagueProgressConfig(
    val progressPadding: Dp = 2.dp
)
