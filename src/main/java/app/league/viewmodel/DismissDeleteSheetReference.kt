/*
 * Clears isSettingsSaving by running dismissDeleteSheetContinuation in a viewModelScope coroutine
 * on Dispatchers.Default.
 */
package app.league.viewmodel

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.Dispatchers

internal fun DranoVioViewModel.dismissDeleteSheet() {
    viewModelScope.launch(Dispatchers.Default) {
        dismissDeleteSheetContinuation()
    }
}
