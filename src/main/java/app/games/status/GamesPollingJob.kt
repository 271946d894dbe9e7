/*
 * Polling loop that runs once a minute while the view model is not paused. Each time, it launches
 * the view model's enabled check on the IO dispatcher, and it starts a RefreshGamesJob only when
 * the game count has grown past the stored tab index.
 */
package app.games.status

import androidx.lifecycle.viewModelScope
import com.selmenix.games.ui.GamesViewModel
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch

internal class GamesPollingJob(
    private val model: GamesViewModel,
    private val forceRefresh: Boolean,
) {
    // Polls once a minute for as long as the scope is active.
    suspend fun run(scope: CoroutineScope) {
        while (scope.isActive) {
            if (!model.paused) {
                model.viewModelScope.launch(Dispatchers.IO) {
                    model.launchIfEnabled()
                }
                val count = model.newGamesManager.count()
                // RefreshGamesJob sets tabIndex to count. For example, with tabIndex 3 and count 5
                // one refresh runs, and a later tick that still sees count 5 skips it.
                if (model.tabIndex < count) {
                    model.viewModelScope.launch {
                        RefreshGamesJob(model, forceRefresh, count).invoke()
                    }
                }
            }
            // The wait also runs while paused, so the loop notices a resume within one minute.
            val delayMillis = TimeUnit.MINUTES.toMillis(1L)
            delay(delayMillis)
        }
    }
}
