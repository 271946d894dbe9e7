package layout

import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.windowInsetsPadding
import androidx.compose.ui.BiasAlignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import androidx.constraintlayout.compose.Dimension

// Compose layout names under the names that their callers use: a button's content scope, padding values,
// bias alignment in a Box, insets padding, and the ConstraintLayout dimension and chain that the sheet's
// constraint sets name.

typealias TextButtonScope = RowScope
typealias PaddingValuesBase = PaddingValues
typealias ChainStyle = androidx.constraintlayout.compose.ChainStyle

fun ContentPadding(start: Dp, end: Dp, top: Dp, bottom: Dp): PaddingValues = PaddingValues(start, top, end, bottom)

/** The dimension that fills the parent (the sheet's constraint sets give it to what spans the parent). */
object WrapDimension { val a: Dimension get() = Dimension.matchParent }

/** A chain that a constraint set registers: its id, its references in chain order and its style. */
class ChainSpec(val id: Int, val refs: Array<ConstrainedLayoutReference>, val style: ChainStyle)

fun Modifier.alignWithBias(scope: BoxScope, horizontalBias: Float, verticalBias: Float): Modifier =
    with(scope) { align(BiasAlignment(horizontalBias, verticalBias)) }

object AlignOutline {
    fun biasAlign(horizontalBias: Float, verticalBias: Float, scope: BoxScope, modifier: Modifier): Modifier =
        modifier.alignWithBias(scope, horizontalBias, verticalBias)
}

object ThemeModifiers {
    fun insetsPadding(modifier: Modifier, insets: WindowInsets): Modifier = modifier.windowInsetsPadding(insets)
}
