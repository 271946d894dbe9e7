/*
 * Suspending step that first sets the view model's secondStateFlow to null and then clears its
 * deep link manager.
 */
package app.home

import com.selmenix.features.home.ui.HomeViewModel
import kotlinx.coroutines.CoroutineScope

class HomeRefreshCoroutine(
    val viewModel: HomeViewModel,
) : suspend (CoroutineScope) -> Unit {
    override suspend operator fun invoke(scope: CoroutineScope) {
        viewModel.secondStateFlow.value = null
        viewModel.deepLinkManager.clear()
    }
}
