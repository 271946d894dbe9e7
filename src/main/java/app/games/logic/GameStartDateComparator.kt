/*
 * Orders RegionGame values by ascending startDate, earliest first, through compareValues.
 */
package app.games.logic

import app.challenge3.RegionGame

class GameStartDateComparator : Comparator<RegionGame> {
    override fun compare(first: RegionGame, second: RegionGame): Int {
        return compareValues(first.startDate, second.startDate)
    }
}
