/*
 * Decides what happens when the edit dialog closes. It builds a summary of the cached game whose
 * id equals lorroLixId and compares it with the stored bet that has the same id. If the two are
 * equal, or the game is missing, bets are reloaded; if they differ, the info sheet is shown.
 */
package app.jalvedor

import androidx.lifecycle.viewModelScope
import app.challenge3.UserBet
import app.challenge3.RegionGame
import games.toSummary
import kotlinx.coroutines.launch
import kotlinx.coroutines.Dispatchers

class UnsavedChangesCheck(val receiver: BetEditDialogViewModel) : () -> Unit {
    override fun invoke() {
        val viewModel = receiver
        val currentGameId: String
        val currentGame: RegionGame?
        var hasNoUnsavedChanges: Boolean
        val currentSummary: UserBet?
        currentGameId = viewModel.lorroLixId
        currentGame = viewModel.gamesManager.getCachedGames().firstOrNull {
            it.id == currentGameId
        }
        currentSummary = if(currentGame != null) currentGame.toSummary() else null
        hasNoUnsavedChanges = true
        // Compare the edited game's summary with the bet that is currently stored
        if(currentGame != null && currentSummary != null) {
            val lastEditedItem = viewModel.userBetManager.bets.value.firstOrNull {
                it.id == currentGameId
            }
            // If no stored bet has this id, lastEditedItem is null, so the comparison fails and
            // the info sheet is shown.
            hasNoUnsavedChanges = currentSummary == lastEditedItem
        }
        if(hasNoUnsavedChanges)
            viewModel.viewModelScope.launch(block = { viewModel.loadBets() })
        else
            viewModel.viewModelScope.launch(Dispatchers.Default, block = { viewModel.showInfoSheet() })
    }
}
