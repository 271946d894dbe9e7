/*
 * Orders region games by ascending start date, the same way GameScoreComparator does.
 */
package app.cards.usecases

import app.challenge3.RegionGame

class GameSortComparator : Comparator<RegionGame> {
    override fun compare(o1: RegionGame, o2: RegionGame): Int = compareValues(o1.startDate, o2.startDate)
}
