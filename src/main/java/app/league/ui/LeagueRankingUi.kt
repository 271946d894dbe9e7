/*
 * State for a league ranking view, made of a header plus a list of ranked users.
 */
package app.league.ui

import app.competition.ranking.CompetitionLeagueRankingUserState
import app.graphics.paint.Color2
import app.graphics.paint.DefaultPrimary
import app.graphics.paint.DefaultSecondary

data class LeagueRankingUi(
    val header: LeagueRankingHeaderUi = LeagueRankingHeaderUi(
        name = "",
        playersAccount = "",
        leagueColorPrimary = Color2.DefaultPrimary,
        leagueColorSecondary = Color2.DefaultSecondary
    ),
    val ranking: List<CompetitionLeagueRankingUserState> = emptyList()
)
