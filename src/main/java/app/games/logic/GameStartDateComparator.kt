package app.games.logic

import app.challenge3.RegionGame

class GameStartDateComparator : Comparator<RegionGame> {
    override fun compare(p0: RegionGame, p1: RegionGame): Int {
        // Sorts ascending by startDate, so the earliest game comes first.
        return compareValues(p0.startDate, p1.startDate)
    }
}
