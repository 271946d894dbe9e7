/*
 * Groups an indicator's colour and height with a type, which defaults to Resized.
 */
package app.dialog4

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.Dp

data class IndicatorState(
    val color: Color,
    val height: Dp,
    val type: IndicatorType = IndicatorType.Resized,
)
