/*
 * Disposal result that clears the controller's view reference when disposed.
 */
package app.profile.ui

import androidx.compose.runtime.DisposableEffectResult

fun ControllerDisposable(controller: ShareStatsController) = object : DisposableEffectResult {
    override fun dispose() {
        controller.view = null
    }
}
