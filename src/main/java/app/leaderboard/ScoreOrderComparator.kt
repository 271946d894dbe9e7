package app.leaderboard

import telnovan.DranoVioUserRankingDomain

/**
* Compares [DranoVioUserRankingDomain] entries by their rank.
*/
class ScoreOrderComparator<T> : Comparator<T> {
    /**
     * Sorts ascending by rank; any element of another type throws ClassCastException.
     */
    override fun compare(a: T, b: T): Int =
        compareValues((a as DranoVioUserRankingDomain).rank, (b as DranoVioUserRankingDomain).rank)
}
