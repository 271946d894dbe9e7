/*
 * Holds a page type plus a flag for showing a dot.
 */
package app.leaguepoints2

data class GameBonusSceenState(
    val type: GamesBoostPageType,
    val showDot: Boolean,
)
