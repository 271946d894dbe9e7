/*
 * Moves the selected index back by one, but only when the index is above zero and the result is a
 * valid highlights index.
 */
package app.bralano.highlights

import com.selmenix.social.bralano.ui.highlights.HighlightsViewModel

class SelectPreviousHighlight(
    private val viewModel: HighlightsViewModel,
) {

    operator fun invoke() = run {
        if (viewModel.selectedIndex.value > 0) {
            // With index 5 and three entries, 4 is out of range, so the selection stays at 5.
            val entries = viewModel.highlights.value
            val selectedIndex = viewModel.selectedIndex
            (selectedIndex.value - 1).takeIf { it in entries.indices }?.let { selectedIndex.value = it }
        }
    }
}
