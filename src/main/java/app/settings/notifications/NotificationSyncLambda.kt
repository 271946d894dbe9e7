/*
 * Each call resets the status bar to Color2.defaultColor through owner; the scope argument is not
 * used.
 */
package app.settings.notifications

import app.graphics.paint.Color2
import app.graphics.paint.defaultColor
import app.ui.systembar.SystemBarColorSetter
import kotlinx.coroutines.CoroutineScope

class NotificationSyncLambda(
    private val owner: SystemBarColorSetter
) {
    suspend operator fun invoke(scope: CoroutineScope) {
        SystemBarColorSetter.setStatusBarColorDefault(owner, Color2.defaultColor, true)
    }
}
