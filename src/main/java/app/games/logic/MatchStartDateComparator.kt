/*
 * Orders app.graphql2 RegionGame values by ascending startDate through compareValues.
 */
package app.games.logic

import app.graphql2.RegionGame

class MatchStartDateComparator : Comparator<RegionGame> {
    override fun compare(a: RegionGame, b: RegionGame): Int {
        return compareValues(a.startDate, b.startDate)
    }
}
