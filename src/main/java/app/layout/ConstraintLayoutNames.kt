package app.layout

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import androidx.constraintlayout.compose.ConstraintLayoutBaseScope
import androidx.constraintlayout.compose.Dimension
import androidx.constraintlayout.compose.HorizontalAnchorable
import androidx.constraintlayout.compose.VerticalAnchorable
import java.util.WeakHashMap
import layout.ChainSpec

// ConstraintLayout (Compose) under the names that the header's constraint sets use. Sizes and margins come as dp
// numbers. Their anchor names are turned: a "horizontal" anchor there is a start/end (vertical) one here; so are their
// size names: width there sets the height here (the separator's 0.5, the tab row's TabRowHeight) and height the width.

typealias ConstraintScope = ConstrainScope
typealias ConstraintSetScope = androidx.constraintlayout.compose.ConstraintSetScope
typealias ConstraintAnchors = ConstrainedLayoutReference
typealias TopAnchorRef = VerticalAnchorable
typealias ConstrainedModifier = androidx.constraintlayout.compose.State

fun DimensionDp(dp: Float): Dimension = Dimension.value(dp.dp)

val FillToConstraints: Dimension get() = Dimension.fillToConstraints
val WrapContent: Dimension get() = Dimension.wrapContent

/** The two dimensions that the constraint sets name as anchors, given as such or through their value a. */
object ParentAnchor { val a: Dimension get() = Dimension.fillToConstraints }
object BottomAnchor { val a: Dimension get() = Dimension.wrapContent }

fun DimensionValue(anchor: ParentAnchor): Dimension = anchor.a
fun DimensionValue(anchor: BottomAnchor): Dimension = anchor.a

/** The parent, whose anchors the constraint sets link to. */
val ConstrainScope.anchors: ConstrainedLayoutReference get() = parent

fun ConstrainScope.width(dimension: Dimension) {
    height = dimension
}

fun ConstrainScope.height(dimension: Dimension) {
    width = dimension
}

fun ConstrainScope.setWidth(dimension: Dimension) {
    width = dimension
}

fun ConstrainScope.setHeight(dimension: Dimension) {
    height = dimension
}

fun ConstrainScope.setBias(bias: Float) {
    verticalBias = bias
}

/** Centres between the four anchors, given top, start, bottom, end. */
fun ConstrainScope.center(
    top: ConstraintLayoutBaseScope.HorizontalAnchor,
    start: ConstraintLayoutBaseScope.VerticalAnchor,
    bottom: ConstraintLayoutBaseScope.HorizontalAnchor,
    end: ConstraintLayoutBaseScope.VerticalAnchor,
) = linkTo(start = start, top = top, end = end, bottom = bottom)

fun VerticalAnchorable.linkTo(anchor: ConstraintLayoutBaseScope.VerticalAnchor, margin: Float, goneMargin: Float = 0f) =
    linkTo(anchor, margin.dp, goneMargin.dp)

fun HorizontalAnchorable.linkTo(anchor: ConstraintLayoutBaseScope.HorizontalAnchor, margin: Float, goneMargin: Float = 0f) =
    linkTo(anchor, margin.dp, goneMargin.dp)

fun ConstraintSetScope.createAnchor(id: Any): ConstrainedLayoutReference = createRefFor(id)

fun ConstraintSetScope.createRef(id: Any): ConstrainedLayoutReference = createRefFor(id)

/** constrain with the block taking the scope as its argument. */
fun ConstraintSetScope.constrain(ref: ConstrainedLayoutReference, block: (ConstrainScope) -> Unit): ConstrainScope =
    constrain(ref) { block(this) }

private val chainIds = WeakHashMap<ConstraintSetScope, Int>()

/** The id that the next chain registered on this scope takes. */
var ConstraintSetScope.nextId: Int
    get() = chainIds[this] ?: 0
    set(value) {
        chainIds[this] = value
    }

/** The chains of a scope: adding one creates it as a horizontal chain of its references, in their order. */
class ScopeChains(private val scope: ConstraintSetScope) {
    fun add(chain: ChainSpec): Boolean {
        scope.createHorizontalChain(*chain.refs, chainStyle = chain.style)
        return true
    }
}

val ConstraintSetScope.chains: ScopeChains get() = ScopeChains(this)

/**
 * The helpers hash of the scope; ConstraintLayout keeps it internal, and createHorizontalChain (chains.add) already
 * mixes each chain's references and style into it, so there is nothing left to add here.
 */
@Suppress("UNUSED_PARAMETER")
fun ConstraintSetScope.addHash(value: Int) {
}

fun ConstraintSetScope.createVerticalAnchor(offset: Float): ConstraintLayoutBaseScope.VerticalAnchor =
    createGuidelineFromStart(offset.dp)

fun ConstraintSetScope.createGuidelineFromTop(offset: Float): ConstraintLayoutBaseScope.HorizontalAnchor =
    createGuidelineFromTop(offset.dp)

/** The top/bottom links with a margin; the flags are those of the call that left the gone margin out. */
object HorizontalLinker {
    fun linkTo(
        anchorable: HorizontalAnchorable,
        anchor: ConstraintLayoutBaseScope.HorizontalAnchor,
        margin: Float = 0f,
        flags: Int = 0,
    ) = anchorable.linkTo(anchor, margin.dp)

    fun applyDefaults(anchorable: HorizontalAnchorable, anchor: ConstraintLayoutBaseScope.HorizontalAnchor, margin: Float = 0f) =
        linkTo(anchorable, anchor, margin)
}
