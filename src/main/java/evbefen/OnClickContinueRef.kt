/*
 * Sends the dismiss-boost-bottom-sheet event on the view model's event channel from a coroutine on
 * Dispatchers.Default, so invoke returns at once and the send is cancelled with viewModelScope.
 */
package evbefen

import androidx.lifecycle.viewModelScope
import app.game.UiEvent
import kotlinx.coroutines.launch
import kotlinx.coroutines.Dispatchers

class OnClickContinueRef(private val viewModel: GameCardsViewModel): Function0<Unit> {

    override fun invoke() {
        viewModel.viewModelScope.launch(Dispatchers.Default) {
            viewModel.gamesEventManager.send(UiEvent.DismissBoostBottomSheet)
        }
    }

}
