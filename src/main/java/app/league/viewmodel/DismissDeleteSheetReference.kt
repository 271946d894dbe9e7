package app.league.viewmodel

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
import q70.a1_2

internal fun DranoVioViewModel.dismissDeleteSheet() {
    // Runs in viewModelScope and is cancelled along with the view model.
    viewModelScope.launch(a1_2.a) {
        dismissDeleteSheetContinuation()
    }
}
