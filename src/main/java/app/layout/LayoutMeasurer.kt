/*
 * Single-method contract for constraining measurables; lambdas can implement it.
 */
package app.layout

import androidx.compose.ui.layout.Measurable

internal fun interface LayoutMeasurer {
    fun measure(measureScope: ConstrainedModifier, measurables: List<Measurable>)
}
