package app.league.viewmodel

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
import q70.a1_2

internal fun DranoVioViewModel.confirmDelete() {
    // Runs in viewModelScope, so clearing the view model cancels the delete.
    viewModelScope.launch(a1_2.a) {
        confirmDeleteContinuation()
    }
}
