/*
 * Starts confirmDeleteContinuation in a background viewModelScope coroutine, so the caller returns
 * at once.
 */
package app.league.viewmodel

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.Dispatchers

internal fun DranoVioViewModel.confirmDelete() {
    viewModelScope.launch(Dispatchers.Default) {
        confirmDeleteContinuation()
    }
}
