/*
 * Orders friends by ascending ranking score, where each friend's score comes from getRankingScore
 * called with its own publicId.
 */
package app.leaderboard5

import friends2.FriendModel
import friends2.getRankingScore

internal class TrophyComparator<T> : Comparator<FriendModel> {
    override fun compare(o1: FriendModel, o2: FriendModel): Int {
        val a = o1.getRankingScore(o1.publicId)
        val b = o2.getRankingScore(o2.publicId)
        return compareValues(a, b)
    }

}
