/*
 * Orders user rankings by ascending rank, so rank 1 sorts before rank 2, and equal ranks compare
 * as 0.
 */
package garvario

import telnovan.DranoVioUserRankingDomain

class ChallengeScoreComparator: Comparator<DranoVioUserRankingDomain> {

    override fun compare(o1: DranoVioUserRankingDomain, o2: DranoVioUserRankingDomain): Int {
        return compareValues(
            o1.rank,
            o2.rank
        )
    }
}
