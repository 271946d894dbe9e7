/*
 * Switch handler: passes the id's current debugManager value through BooleanUtils.orFalse, negates
 * it and stores the result. It reads debugManager, not the UI state.
 */
package app.debug2

import com.selmenix.debug.DebugScreenViewModel
import app.util.BooleanUtils

class DebugScreenToggleClick(private val id: String, private val model: DebugScreenViewModel) {
    suspend operator fun invoke() {
        val debugManager = model.debugManager

        // Ids other than these two are ignored.
        when (id) {
            "LEAGUE" -> debugManager.setLeague(BooleanUtils.orFalse(debugManager.leagueFlow.value).not())
            "PRIVATE_CHALLENGE" -> debugManager.setLeagueOverride(BooleanUtils.orFalse(debugManager.leagueOverrideFlow.value).not())
        }
    }
}
