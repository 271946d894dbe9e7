/*
 * Writes the first given item's league id as the view model's division filter, then sets the club
 * selection. The selection is null when any item is the user's division, and otherwise a direction
 * that compares the first item with the stored position.
 */
package app.league.divisions

import com.selmenix.feature.league.core.ui.divisions.LeagueDivisionsPageViewModel

class DivisionHeaderUpdater(
    private val divisions: List<ListScrollData>,
    private val viewModel: LeagueDivisionsPageViewModel,
) {
    suspend operator fun invoke() {
        val firstSelectedIndex = divisions.firstOrNull()
            ?.metaData?.leagueId
            ?: return
        viewModel.divisionFilter.value = firstSelectedIndex
        val searchQuery = viewModel.searchQuery.value
        val clubSelection: ScrollDirection? = when {
            divisions.any { it.metaData!!.isUserDivision } -> null
            // Without a selected position the current club selection is left as it is.
            searchQuery == null -> return
            divisions.isEmpty() -> null
            // With a stored position of 4, a first index of 4 or more gives DOWN and a lower one
            // gives UP.
            divisions.first().index >= searchQuery -> ScrollDirection.DOWN
            else -> ScrollDirection.UP
        }
        viewModel.clubSelection.value = clubSelection
    }
}
