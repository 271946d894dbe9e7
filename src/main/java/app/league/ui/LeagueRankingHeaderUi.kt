/*
 * League ranking header: name, playersAccount text and two league colours.
 */
package app.league.ui

import app.graphics.paint.Color2

data class LeagueRankingHeaderUi(
    val name: String,
    val playersAccount: String,
    val leagueColorPrimary: Color2,
    val leagueColorSecondary: Color2
)
