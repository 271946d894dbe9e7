/*
 * Wraps ControllerDisposable in the effect-lambda shape that DisposableEffect accepts, so disposal
 * clears the controller's view.
 */
package app.profile.ui

import androidx.compose.runtime.DisposableEffectResult
import androidx.compose.runtime.DisposableEffectScope

fun ControllerDisposeEffect(controller: ShareStatsController): DisposableEffectScope.() -> DisposableEffectResult =
    { ControllerDisposable(controller) }
