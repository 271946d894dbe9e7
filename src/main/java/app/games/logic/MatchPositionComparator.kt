/*
 * Orders app.graphql2 RegionGame values by ascending position through compareValues.
 */
package app.games.logic

import app.graphql2.RegionGame

class MatchPositionComparator : Comparator<RegionGame> {
    override fun compare(a: RegionGame, b: RegionGame): Int {
        return compareValues(a.position, b.position)
    }
}
