package app.shop6

import androidx.compose.foundation.layout.BoxScope
import androidx.compose.ui.BiasAlignment
import androidx.compose.ui.Modifier

/**
 * Places [modifier]'s element in the [scope] box at the bias (alignmentX, alignmentY): -1 is the
 * start or top edge, 0 the centre and 1 the end or bottom edge.
 */
fun OffsetBox(alignmentX: Float, alignmentY: Float, scope: BoxScope, modifier: Modifier = Modifier): Modifier =
    with(scope) { modifier.align(BiasAlignment(alignmentX, alignmentY)) }
