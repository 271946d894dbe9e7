package app.post.ui

import kotlinx.coroutines.CoroutineScope
import app.ui.systembar.SystemBarColorSetter
import app.graphics.paint.*

/**
 * Used as a launch block; the scope it receives is never used.
 */
class SystemBarColorJob(private val cache: SystemBarColorSetter) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        cache.setStatusBarColorDefault(k1_2.n, true)
        cache.setNavigationBarColorDefault(k1_2.g, true)
    }
}
