/*
 * Clears focus through the FocusManager without forcing it when run as a coroutine body. The scope
 * argument is unused.
 */
package app.gamethread

import kotlinx.coroutines.CoroutineScope
import androidx.compose.ui.focus.FocusManager

class HideLoadingAction(
    private val loader: FocusManager
) : suspend (CoroutineScope) -> Unit {
    override suspend operator fun invoke(scope: CoroutineScope) {
        loader.clearFocus(false)
    }
}
