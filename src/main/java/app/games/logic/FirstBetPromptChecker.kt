/*
 * Shows the first-bet prompt only when the DID_FIRST_BET preference is unset or false and no game
 * kept for this week has a bet.
 */
package app.games.logic

import app.challenge3.RegionGame
import com.selmenix.data.managers.SharedPrefs

class FirstBetPromptChecker(
    val sharedPrefs: SharedPrefs,
    val getFilterGames: GameFilters,
) {
    fun shouldShowFirstBetPrompt(games: List<RegionGame>): Boolean {
        val thisWeeksGames = getFilterGames.filterByCurrentUser(games)
        val firstBet = !sharedPrefs.prefs.getBoolean("DID_FIRST_BET", false)
        // True for an empty week, but hasUpcoming is then false, so the prompt still stays hidden.
        val allEmpty = thisWeeksGames.all { it.bet == null }
        val hasUpcoming = thisWeeksGames.any { it.startDate.isAfter(h90.h_2.K().raw) }
        // No upcoming game this week hides the prompt, whatever the stored flag.
        if (!hasUpcoming) return false
        return firstBet && allEmpty
    }
}
