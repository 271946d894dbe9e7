/*
 * Converts between app.inputs.RankingType and the local RankingType in both directions. A round
 * trip is not the identity, because League becomes Region.
 */
package leaderboard.mapping

fun app.inputs.RankingType.toLeaderboardType(): RankingType {
    return when (this) {
        // The local type has no League, so mapping the result back gives Region.
        app.inputs.RankingType.League -> RankingType.Region
        app.inputs.RankingType.Region -> RankingType.Region
        app.inputs.RankingType.Leaderboard -> RankingType.Leaderboard
        app.inputs.RankingType.CompetitionLeague -> RankingType.CompetitionLeague
        // Both unknown variants from app.inputs, including the generated UNKNOWN__, collapse to
        // the single local Unknown.
        app.inputs.RankingType.Unknown, app.inputs.RankingType.UNKNOWN__ -> RankingType.Unknown
    }
}

fun RankingType.toRankingType(): app.inputs.RankingType = when (this) {
    RankingType.Region -> app.inputs.RankingType.Region
    RankingType.Leaderboard -> app.inputs.RankingType.Leaderboard
    RankingType.CompetitionLeague -> app.inputs.RankingType.CompetitionLeague
    RankingType.Unknown -> app.inputs.RankingType.Unknown
}
