/*
 * Sealed set of ranking targets, so a when over them needs no else branch.
 */
package app.competition.models

/**
 * Model target entity from the ranking.
 */
sealed class RankingTarget {

    /**
     * Mapped from a league fragment.
     */
    data class Region(
        val id: String,
        val name: String,
    ) : RankingTarget()

    data class Leaderboard(
        val id: String,
        val name: String,
        val assetIconSmall: String,
    ) : RankingTarget()

    data class League(
        val id: String,
    ) : RankingTarget()
}
