/*
 * Refresh step that rebuilds the recap from cached games, records count as the tab index, then
 * reloads the subscription and the current season, in that order.
 */
package app.games.status

import com.selmenix.games.ui.GamesViewModel

internal class RefreshGamesJob(
    private val model: GamesViewModel,
    private val forceRefresh: Boolean,
    private val count: Int,
) {

    suspend operator fun invoke() {
        model.bralaNoEventsManager.refreshRecap(model.newGamesManager.getCachedGames(), forceRefresh)
        model.tabIndex = count
        model.userUpdater.loadSubscription()
        model.seasonManager.getCurrentSeason()
    }
}
