package app.recap

import app.share2.HighlightEntry
import com.selmenix.feature.brirefen.RecapItem
import kotlinx.coroutines.flow.MutableStateFlow

class BrireFenLoader(){

    val loadingState = MutableStateFlow(false)
    /**
     * Same flow instance as loadingState, not a copy.
     */
    val loading = loadingState
    var worker: RecapView? = null
    public suspend fun loadRecap(seasonHighlight: HighlightEntry, items: RecapItem){
        loadingState.value = true
        // With no worker set, nothing loads and the flag goes true, then false.
        worker?.loadRecapPage(seasonHighlight, items)
        loadingState.value = false
    }
}
