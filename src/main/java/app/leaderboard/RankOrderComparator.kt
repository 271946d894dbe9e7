package app.leaderboard

import app.friends.model.UserRankingArchiveModel

/**
* Compares two [UserRankingArchiveModel] instances by their rank.
*/
class RankOrderComparator<T> : Comparator<T> {
    /**
     * Sorts ascending by rank; any element that is not a UserRankingArchiveModel throws
     * ClassCastException.
     */
    override fun compare(a: T, b: T): Int =
        compareValues((a as UserRankingArchiveModel).rank, (b as UserRankingArchiveModel).rank)
}
