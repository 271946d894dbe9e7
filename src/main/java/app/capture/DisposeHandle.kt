/*
 * On disposal, clears the controller's view, so later captures become no-ops.
 */
package app.capture

import androidx.compose.runtime.DisposableEffectResult

internal class DisposeHandle<T : Any>(private val controller: CaptureController<*>) :
    DisposableEffectResult {

    override fun dispose() {
        controller.view = null
    }
}
