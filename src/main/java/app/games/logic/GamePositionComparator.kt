/*
 * Orders RegionGame values by ascending position, using compareValues on position.
 */
package app.games.logic

import app.challenge3.RegionGame

class GamePositionComparator : Comparator<RegionGame> {
    override fun compare(a: RegionGame, b: RegionGame): Int {
        return compareValues(a.position, b.position)
    }
}
