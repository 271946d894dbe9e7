/*
 * Refreshes the stored game config for this game item's region game id through the view model's
 * data store.
 */
package app.brateno

import com.selmenix.games.daily.BrateNoScreenViewModel
import games.ui.state.ScreenState

class BetResultSyncJob(
    private val model: BrateNoScreenViewModel,
    private val request: ScreenState.GameItem,
) {
    suspend fun run() {
        model.gamesDataStore.updateGameConfig(request.regionGameId)
    }
}
