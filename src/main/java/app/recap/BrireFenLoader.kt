/*
 * Keeps a loading flag raised while a recap page loads and sends screenshot requests on to
 * ShareScreenshotLambda. loading and isCapturing are the same flow as loadingState.
 * rememberBrireFenLoader keeps one instance across recompositions.
 */
package app.recap

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import app.share2.HighlightEntry
import com.selmenix.feature.brirefen.RecapEffect
import com.selmenix.feature.brirefen.RecapItem
import com.selmenix.feature.brirefen.ShareScreenshotLambda
import kotlinx.coroutines.flow.MutableStateFlow

class BrireFenLoader(){

    val loadingState = MutableStateFlow(false)
    val loading = loadingState
    val isCapturing = loadingState
    var worker: RecapView? = null
    public suspend fun loadRecap(seasonHighlight: HighlightEntry, items: RecapItem){
        loadingState.value = true
        // finally clears the flag even on failure or cancellation; with no worker the flag still
        // toggles, but nothing loads.
        try {
            worker?.loadRecapPage(seasonHighlight, items)
        } finally {
            loadingState.value = false
        }
    }

    suspend fun takeScreenshot(effect: RecapEffect.TakeScreenShot) = ShareScreenshotLambda(this, effect)()
}

@Composable
fun rememberBrireFenLoader(): BrireFenLoader = remember { BrireFenLoader() }
