/*
 * Checkbox handler: for a known id, it reads the matching nullable debugManager value and writes
 * either null or the value currently shown in uiStateFlow.
 */
package app.debug2

import com.selmenix.debug.DebugScreenViewModel

class DebugScreenEnableClick(private val id: String, private val model: DebugScreenViewModel) {
    // Clears a manually set value if there is one, otherwise pins the currently shown value
    suspend operator fun invoke() {
        val debugManager = model.debugManager

        // Any id other than these two keys does nothing.
        when (id) {
            "LEAGUE" -> {
                // For example, if leagueFlow holds false it becomes null. If it is null while the
                // row shows true, true is stored.
                val manualSet = debugManager.leagueFlow.value
                if (null != manualSet)
                    debugManager.setLeague(null)
                else
                    debugManager.setLeague(model.uiStateFlow.value.league.state)
            }
            "PRIVATE_CHALLENGE" -> {
                // This id is paired with leagueOverrideFlow and the dranoVio row.
                val manualSet = debugManager.leagueOverrideFlow.value
                if (null != manualSet)
                    debugManager.setLeagueOverride(null)
                else
                    debugManager.setLeagueOverride(model.uiStateFlow.value.dranoVio.state)
            }
        }
    }
}
