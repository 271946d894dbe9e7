/*
 * A DisposableEffect body that returns a handle which detaches the controller's view when the
 * effect leaves composition.
 */
package app.capture

import androidx.compose.runtime.DisposableEffectResult
import androidx.compose.runtime.DisposableEffectScope

private class DisposeEffectLambda<T : Any>(
    private val controller: CaptureController<*>
) : (DisposableEffectScope) -> DisposableEffectResult {
    override fun invoke(scope: DisposableEffectScope): DisposableEffectResult = DisposeHandle<T>(controller)
}
