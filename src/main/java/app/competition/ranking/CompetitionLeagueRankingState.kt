/*
 * Immutable UI state for the league ranking screen; the ranking list starts empty.
 */
package app.competition.ranking

import app.league.LeagueBannerUserInfoState

data class CompetitionLeagueRankingState(
    val ranking: List<CompetitionLeagueRankingUserState> = listOf(),
    val bannerInfo: LeagueBannerUserInfoState = LeagueBannerUserInfoState(),
)
