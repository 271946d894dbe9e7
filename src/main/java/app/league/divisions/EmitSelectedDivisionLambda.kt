/*
 * Sends a ScrollTo effect for the view model's stored search query position, and does nothing when
 * no position is stored.
 */
package app.league.divisions

import app.league.divisions.DivisionsEvent.ScrollTo
import com.selmenix.feature.league.core.ui.divisions.LeagueDivisionsPageViewModel

class EmitSelectedDivisionLambda(
    val viewModel: LeagueDivisionsPageViewModel
) {

    suspend operator fun invoke() {
        val searchQuery = viewModel.searchQuery.value ?: return
        viewModel.sendEffect(ScrollTo(searchQuery))
    }
}
