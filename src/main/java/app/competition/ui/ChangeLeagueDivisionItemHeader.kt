/*
 * Describes a division row's header: its move direction, title text and league icon.
 */
package app.competition.ui

import league.ui2.MoveType

data class ChangeLeagueDivisionItemHeader(
    val type: MoveType,
    val title: String,
    val leagueIcon: String = "",
)
