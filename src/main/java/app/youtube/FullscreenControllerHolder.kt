/*
 * A composition local that carries the FullscreenController read by showVideo. Reading it with no
 * provider above calls MissingFullscreenControllerProvider, which throws.
 */
package app.youtube

import androidx.compose.runtime.ProvidableCompositionLocal
import androidx.compose.runtime.staticCompositionLocalOf

object FullscreenControllerHolder {
    @JvmField
    val fullscreenController: ProvidableCompositionLocal<FullscreenController> = staticCompositionLocalOf(MissingFullscreenControllerProvider.instance)
}
