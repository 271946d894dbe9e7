package app.layout

import androidx.compose.foundation.layout.BoxScope
import androidx.compose.ui.BiasAlignment
import androidx.compose.ui.Modifier

/**
 * Places a child of the box by bias: -1 is the start (top) edge, 0 the centre, 1 the end (bottom) edge.
 */
fun offset(horizontalBias: Float, verticalBias: Float, scope: BoxScope, modifier: Modifier): Modifier =
    with(scope) { modifier.align(BiasAlignment(horizontalBias, verticalBias)) }
