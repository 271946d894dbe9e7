package leaderboard.mapping

/** What a ranking ranks in: the app's side of the GraphQL RankingType ([toLeaderboardType]). */
enum class RankingType {
    Region,
    Leaderboard,
    CompetitionLeague,
    Unknown;

    companion object
}
