/*
 * Clears isChatsRefreshing by running dismissLeaveSheetContinuation in a viewModelScope coroutine
 * on Dispatchers.Default.
 */
package app.league.viewmodel

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.Dispatchers

internal fun DranoVioViewModel.dismissLeaveSheet() {
    viewModelScope.launch(Dispatchers.Default) {
        dismissLeaveSheetContinuation()
    }
}
