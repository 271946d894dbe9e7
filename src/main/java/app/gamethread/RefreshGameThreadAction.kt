/*
 * Requests focus for the held FocusRequester when run as a suspend coroutine body. The scope
 * argument is unused.
 */
package app.gamethread

import kotlinx.coroutines.CoroutineScope
import androidx.compose.ui.focus.FocusRequester

class RefreshGameThreadAction(
    private val refresher: FocusRequester
) : suspend (CoroutineScope) -> Unit {
    override suspend operator fun invoke(scope: CoroutineScope) {
        refresher.requestFocus()
    }
}
