/*
 * Moves the selection one step forward when the view model allows it; otherwise it runs
 * InitialHighlightsLoad and sends RefreshEvent.
 */
package app.bralano.highlights

import com.selmenix.social.bralano.ui.highlights.HighlightsViewModel
import q70.a1_2
import q70.g_2

class SelectNextHighlight(
    private val viewModel: HighlightsViewModel
) {

    suspend fun invoke() {
        if (viewModel.canSelectNext()) {
            // The step applies only inside the highlights bounds, so with three entries at index
            // 2, index 3 is rejected and nothing changes.
            val entries = viewModel.highlights.value
            val selectedIndex = viewModel.selectedIndex
            (selectedIndex.value + 1).takeIf { it in entries.indices }?.let { selectedIndex.value = it }
        } else {
            g_2.d(a1_2.a) { InitialHighlightsLoad(viewModel).invoke() }
            viewModel.sendEffect(RefreshEvent)
        }
    }
}
