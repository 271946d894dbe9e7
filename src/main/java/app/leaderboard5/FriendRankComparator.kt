/*
 * Compares two values, each cast to FriendModel, by the ranking score looked up with its own
 * public id; any other type throws ClassCastException.
 */
package app.leaderboard5

import friends2.FriendModel
import friends2.getRankingScore
import kotlin.comparisons.compareValues

/** Orders friends by their ranking score. */
class FriendRankComparator<T> : Comparator<T> {
    override fun compare(a: T, b: T): Int {
        val rankA = (a as FriendModel).getRankingScore(a.publicId)
        val rankB = (b as FriendModel).getRankingScore(b.publicId)
        return compareValues(rankA, rankB)
    }
}
