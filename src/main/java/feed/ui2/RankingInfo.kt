/*
 * A ranking value held either as points or as coins.
 */
package feed.ui2

sealed class RankingInfo {

    data class Points(val points: Int) : RankingInfo()

    data class Coins(val coins: Int) : RankingInfo()
}
