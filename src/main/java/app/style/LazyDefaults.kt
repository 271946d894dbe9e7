/*
 * Composition local that supplies the shared EmptyMarker instance when no provider is set.
 */
package app.style

import androidx.compose.runtime.staticCompositionLocalOf

object LazyDefaults {

    val defaultValue = staticCompositionLocalOf<EmptyMarker> { EmptyMarker.instance }

}
