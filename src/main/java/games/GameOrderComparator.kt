/*
 * Orders region games by start date, earliest first, using compareValues.
 */
package games

import app.challenge3.RegionGame

class GameOrderComparator : Comparator<RegionGame> {
    override fun compare(g1: RegionGame, g2: RegionGame): Int {
        return compareValues(g1.startDate, g2.startDate)
    }
}
