/*
 * Copies the current HighlightsUi with isLoading and topBanner cleared, then sends it together
 * with the given event as a StateUpdateEvent effect.
 */
package app.bralano.highlights

import app.highlights.HighlightsUi
import app.share2.HighlightEntry
import com.selmenix.social.bralano.ui.highlights.HighlightsViewModel

class UpdateHighlightsState(
    private val viewModel: HighlightsViewModel,
    private val event: HighlightEntry
){
    suspend operator fun invoke() {
        // The cast throws if the state is any other type.
        val currentState = viewModel.uiStateFlow.value as HighlightsUi
        val updatedUi = currentState.copy(isLoading = null, topBanner = null)
        viewModel.sendEffect(StateUpdateEvent(event = event, state = updatedUi))
    }
}
