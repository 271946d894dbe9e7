/*
 * Holds the list of friends' ranking entries, which is empty by default.
 */
package app.competition.ranking

data class CompetitionLeagueFriendsRankingState(
    val friends: List<CompetitionLeagueRankingUserState> = emptyList()
)
