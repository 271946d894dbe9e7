/*
 * Orders region games by start date, earliest first.
 */
package app.cards.usecases

import app.challenge3.RegionGame

class GameScoreComparator : Comparator<RegionGame> {
    override fun compare(o1: RegionGame, o2: RegionGame): Int = compareValues(o1.startDate, o2.startDate)
}
