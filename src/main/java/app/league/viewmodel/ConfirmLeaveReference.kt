package app.league.viewmodel

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
import q70.a1_2

internal fun DranoVioViewModel.confirmLeave() {
    // Runs in viewModelScope, so the work is cancelled when the view model is cleared.
    viewModelScope.launch(a1_2.a) {
        RankingsLoadLambda(this@confirmLeave)()
    }
}
