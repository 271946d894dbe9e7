/*
 * Loads highlights on the IO dispatcher, then, back on the caller's context, sends a refresh event
 * to the view model.
 */
package app.bralano.highlights

import com.selmenix.social.bralano.ui.highlights.HighlightsViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun CoroutineScope.HighlightsLoadLambda(
    viewModel: HighlightsViewModel
) {
    withContext(Dispatchers.IO) {
        viewModel.loadHighlights()
    }
    viewModel.send2(AssetAvatarAdapter.RefreshEvent)
}
