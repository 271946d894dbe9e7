/*
 * Tracks which region games the user has seen and decides when to raise a recap. refreshRecap
 * filters games through the helper's shouldNotify, emits ShowBralaNo and sets isLoading.
 * markGamesSeen later clears isLoading, stores the newest finished game's id in shared preferences
 * and zeroes unseenCount. Between those two calls, isLoading blocks repeat recap events. The state
 * flows give observers the unseen count and whether any recap games exist.
 */
package games

import app.challenge3.RegionGame
import com.selmenix.data.managers.SharedPrefs
import org.threeten.bp.LocalDateTime as DateTime
import org.threeten.bp.format.DateTimeFormatter
import flow.EventFlowFactory
import flow.StateFlowFactory

class BralaNoViewModel2(
    private val bralaNoHelper: LorroLixFilter,
    private val sharedPrefs: SharedPrefs,
) {

    private val _events = EventFlowFactory.createEventFlow<RecapEvent>()
    val events = _events

    internal val unseenCount = StateFlowFactory.createStateFlow(0)
    internal val hasRecapGames = StateFlowFactory.createStateFlow(false)
    internal val isLoading = StateFlowFactory.createStateFlow(false)

    class GameDateComparator : Comparator<RegionGame> {
        override fun compare(g1: RegionGame, g2: RegionGame): Int {
            return compareValues(g1.startDate, g2.startDate)
        }
    }

    suspend fun markGamesSeen(games: List<RegionGame>) {
        isLoading.value = false
        // Sorting ascending and then taking findLast picks the latest game that has started and
        // has a result.
        val lastStartedGame =
            games.sortedWith(GameDateComparator()).findLast { it.startDate.isBefore(DateTime.now()) && it.result != null }
        // If no game qualifies, nothing is stored, but isLoading has already been cleared.
        lastStartedGame ?: return

        val shouldMarkStory = bralaNoHelper.hasUnseenStoryGame(games)
        if (shouldMarkStory) {
            val seasonStart = bralaNoHelper.getSeasonStartDate()
            if (seasonStart != null) {
                sharedPrefs.prefs.edit().putString(
                    "LAST_STORY_GAME_SEEN",
                    seasonStart.format(DateTimeFormatter.ofPattern("yyyy-MM-dd"))
                ).apply()
            }
        }

        sharedPrefs.prefs.edit().putString("LAST_GAME_SEEN", lastStartedGame.id).apply()
        unseenCount.value = 0
    }

    suspend fun refreshRecap(games: List<RegionGame>, isRecapShowing: Boolean) {

        val hasActiveStoryGames = bralaNoHelper.hasUnseenStoryGame(games)
        val currentRecapGames = games.filter { bralaNoHelper.shouldNotify(it, games) }
        val currentGames = currentRecapGames.sortedWith(GameOrderComparator())
        // The condition reduces to this: at least one game qualifies, no recap is loading, and
        // none is showing.
        if (!((currentGames.isEmpty() && (currentGames.isEmpty() || !hasActiveStoryGames)) || isLoading.value || isRecapShowing)) {
            _events.emit(RecapEvent.ShowBralaNo)
            isLoading.value = true
        }
        val recapGames = games.filter { bralaNoHelper.shouldNotify(it, games) }

        bralaNoHelper.getUnseenActiveGames(games)
        val unseenGames = bralaNoHelper.getUnseenActiveGames(games)
        // These counts refresh on every call, whether or not an event was emitted.
        unseenCount.value = unseenGames.size
        hasRecapGames.value = recapGames.isNotEmpty()
    }
}
