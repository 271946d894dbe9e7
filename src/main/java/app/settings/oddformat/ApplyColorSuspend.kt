/*
 * Sends one fixed color, with true, to the status-bar default setter.
 */
package app.settings.oddformat

import androidx.compose.ui.graphics.Color
import app.ui.systembar.SystemBarColorSetter

suspend fun applyColorSuspend(store: SystemBarColorSetter) {
    val color = Color(0xFFF8F2F7)
    store.setStatusBarColorDefault(color, true)
}
