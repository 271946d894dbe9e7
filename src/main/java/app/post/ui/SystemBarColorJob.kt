/*
 * Coroutine body that sets the status bar to transparent and the navigation bar to white through
 * SystemBarColorSetter, passing true to both calls.
 */
package app.post.ui

import kotlinx.coroutines.CoroutineScope
import app.ui.systembar.SystemBarColorSetter
import androidx.compose.ui.graphics.Color

class SystemBarColorJob(private val systemBarColorSetter: SystemBarColorSetter) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        systemBarColorSetter.setStatusBarColorDefault(Color.Transparent, true)
        systemBarColorSetter.setNavigationBarColorDefault(Color.White, true)
    }
}
