/*
 * Models what a rank screen shows as a closed set of three variants, BestRank, Goat and Rank.
 * Every property has a default, so each variant can be built with no arguments.
 */
package app.rank.ui

import app.rewards2.TrophyPlace

sealed class RankState {

    /**
     * Each variant overrides this, so a caller can read the avatar without first matching on the
     * subtype.
     */
    abstract val avatar: String

    data class BestRank(
        override val avatar: String = "",
        val betWinRatePercent: Float = 0f,
        val rank: TrophyPlace = TrophyPlace.FIRST,
        val coinsWin: Int = 0,
        val diamondsClaimed: Int = 0
    ) : RankState()

    data class Goat(
        val name: String = "",
        override val avatar: String = "",
        val squadRank: Int = 0,
        val globalRank: Int = 0,
        val playerCount: Int = 0,
        val coin: Int = 0,
        val squadName: String = ""
    ) : RankState()

    data class Rank(
        override val avatar: String = "",
        val betWinRatePercent: Float = 0f,
        val coinsWin: Int = 0,
        val diamondsRankClaim: Int? = null,
        val diamondsWeekClaim: Int = 0,
        val rank: Int = 0
    ) : RankState()
}
