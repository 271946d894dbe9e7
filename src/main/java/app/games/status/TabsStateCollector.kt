/*
 * Emits the tab list from the view model's current UI state into the given collector once, without
 * observing later changes.
 */
package app.games.status

import app.dialog4.TabState
import com.selmenix.games.ui.GamesViewModel
import kotlinx.coroutines.flow.FlowCollector

internal class TabsStateCollector(
    private val model: GamesViewModel
) {
    suspend fun collect(
        sink: FlowCollector<List<TabState>>
    ) {
        val tabs = model.uiStateFlow.value
            .tabStates
            .tabs

        sink.emit(tabs)
    }
}
