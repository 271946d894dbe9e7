/*
 * Picks subsets of RegionGame lists: filterByCurrentUser keeps games whose day equals
 * UserSync.getWeekEnd() and sorts them by position, while the other filters split games into open
 * (starts after the reference time, no bet), settled (has a result) and pending (bet placed, no
 * result), each kept in input order.
 */
package app.games.logic

import app.challenge3.RegionGame
import account.sync.UserSync

class GameFilters(
    val userManager: UserSync,
) {
    fun filterByCurrentUser(games: List<RegionGame>): List<RegionGame> {
        val thisWeek = mutableListOf<RegionGame>()
        games.forEach {
            when {
                // Only exact equality counts, and getWeekEnd() is called anew for every game.
                it.day == userManager.getWeekEnd() -> {
                    thisWeek.add(it)
                }
            }
        }
        // sortedWith is stable, so games sharing a position keep their input order.
        return thisWeek.sortedWith(GamesByPositionComparator())
    }

    // SORT DATA SETS
    class GamesByPositionComparator : Comparator<RegionGame> {
        override fun compare(first: RegionGame, second: RegionGame): Int {
            return compareValues(first.position, second.position)
        }
    }

        // FILTER DATA SETS
        fun filterOpenGames(games: List<RegionGame>): ArrayList<RegionGame> {
            val openGames = ArrayList<RegionGame>()
            games.forEach {
                when {
                    it.startDate.isAfter(h90.h_2.K().raw) && it.bet == null -> {
                        openGames.add(it)
                    }
                }
            }
            return openGames
        }

        fun filterSettledGames(games: List<RegionGame>): ArrayList<RegionGame> {
            val settledGames = ArrayList<RegionGame>()
            games.forEach {
                when {
                    // A Cancel result counts as settled too, since only a null result is left out.
                    it.result != null -> {
                        settledGames.add(it)
                    }
                }
            }
            return settledGames
        }

        fun filterPendingGames(games: List<RegionGame>): ArrayList<RegionGame> {
            val pendingGames = ArrayList<RegionGame>()
            games.forEach {
                when {
                    // A game with both a bet and a result goes to settled instead, so pending and
                    // settled never share a game.
                    it.bet != null && it.result == null -> {
                        pendingGames.add(it)
                    }
                }
            }
            return pendingGames
        }
}
