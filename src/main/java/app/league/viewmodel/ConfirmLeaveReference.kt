/*
 * Runs the action that RankingsLoadLambda builds for this view model in a background
 * viewModelScope coroutine.
 */
package app.league.viewmodel

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.Dispatchers

internal fun DranoVioViewModel.confirmLeave() {
    viewModelScope.launch(Dispatchers.Default) {
        RankingsLoadLambda(this@confirmLeave)()
    }
}
