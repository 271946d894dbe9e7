package app.competition.ui

/**
 * The mapper sets only type and title, so leagueIcon keeps its default.
 */
data class ChangeLeagueDivisionItemHeader(
    val type: LeagueDivisionHeaderType,
    val title: String,
    val leagueIcon: String = "",
)
