package app.leaderboard

import friends2.FriendModel
import friends2.getRankingScore

/**
* Compares two friends using the score value associated with the provided key.
*/
class FieldOrderComparator<T>(
    private val sortKey: String
) : Comparator<T> {
    override fun compare(a: T, b: T): Int {
        // Both elements must be FriendModel, otherwise this throws ClassCastException. The order
        // is ascending by the score stored under sortKey.
        val aValue = (a as FriendModel).getRankingScore(sortKey)
        val bValue = (b as FriendModel).getRankingScore(sortKey)
        return compareValues(aValue, bValue)
    }
}
