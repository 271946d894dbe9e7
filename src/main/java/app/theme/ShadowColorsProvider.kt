/*
 * Static composition local for ShadowColors; with no provider above, reads get ShadowColors().
 */
package app.theme

import androidx.compose.runtime.ProvidableCompositionLocal
import androidx.compose.runtime.staticCompositionLocalOf

object ShadowColorsProvider {
    val defaultShadowColors: ProvidableCompositionLocal<ShadowColors> = staticCompositionLocalOf { ShadowColors() }
}
