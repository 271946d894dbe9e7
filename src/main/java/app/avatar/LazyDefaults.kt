package app.avatar

import androidx.compose.ui.geometry.Offset

/**
 * Holds shared fraction and offset constants, each computed once on first access through Kotlin's
 * lazy.
 */
object LazyDefaults {
    val halfFraction = lazy { 0.5f }
    val centerOffset = lazy { Offset(0.5f, 0.5f) }
    val thresholdFraction = lazy { 0.59f }
    val lowerOffset = lazy { Offset(0.5f, 0.74f) }
}
