/*
 * Leaderboard screen state, which starts with ten loading placeholder rows and the empty view
 * hidden.
 */
package com.selmenix.squad.detail.league

import app.competition.ranking.CompetitionLeagueRankingUserState

data class SquadLeagueLeaderboardUiState(
    val ranking: List<CompetitionLeagueRankingUserState> = List(10) { CompetitionLeagueRankingUserState(isLoading = true) },
    val displayEmptyView: Boolean = false
)
