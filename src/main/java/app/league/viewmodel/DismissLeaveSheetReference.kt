package app.league.viewmodel

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
import q70.a1_2

internal fun DranoVioViewModel.dismissLeaveSheet() {
    // Runs in viewModelScope and stops when the view model is cleared.
    viewModelScope.launch(a1_2.a) {
        dismissLeaveSheetContinuation()
    }
}
