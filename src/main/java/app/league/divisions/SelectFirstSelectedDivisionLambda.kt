/*
 * Finds the user's division row in the page state and stores its position as the view model's
 * search query. When that position differs from the stored one, it also requests an initial
 * scroll.
 */
package app.league.divisions

import app.league.divisions.DivisionsEvent.InitScrollTo
import com.selmenix.feature.league.core.ui.divisions.LeagueDivisionsPageViewModel

class SelectFirstSelectedDivisionLambda(
    private val source: LeagueDivisionsPageState,
    private val viewModel: LeagueDivisionsPageViewModel
) {

    suspend operator fun invoke() {
        val currentSelection = source.items.indexOfFirst { it.metadata.isUserDivision }
        if (currentSelection == -1) return
        val currentQuery = viewModel.searchQuery.value
        if (currentQuery == null || currentQuery != currentSelection) {
            viewModel.sendEffect(
                InitScrollTo(
                    toIndex = currentSelection,
                    startIndex = (currentSelection - 2).coerceAtLeast(0),
                )
            )
        }
        viewModel.searchQuery.value = currentSelection
    }
}
