/*
 * Lays out the sheet screen in three steps: create a reference for every element, give each one a
 * size and edge links, then record logo and title as a spread chain. Every ref exists before any
 * constrain block runs, so a block may link to an element constrained later, as InfoRow does with
 * title.
 */
package app.sheet

import app.layout.BottomAnchor
import layout.ChainSpec
import layout.ChainStyle
import app.layout.ConstraintSetScope
import app.layout.DimensionDp
import app.layout.HorizontalLinker
import app.layout.MeasureDefaults
import app.layout.ParentAnchor
import app.layout.addHash
import app.layout.anchors
import app.layout.chains
import app.layout.constrain
import app.layout.createRef
import app.layout.height
import app.layout.nextId
import app.layout.width
import layout.WrapDimension

/**
 * Constraint set of the sheet screen: places the bottom sheet, info row, tab row, separator,
 * settings, background and back arrow, and chains logo and title horizontally.
 */
internal class ScreenConstraintSet(private val spacing: Float) : (ConstraintSetScope) -> Unit {
    override fun invoke(constraintSetScope: ConstraintSetScope) {
        // The local names do not follow the strings: iconButton is "BottomSheet", label is
        // "FrontBackground", spacer is "BackArrow", modifier is "Settings", column is "TabRow" and
        // fillScope is "Separator".
        val logo = constraintSetScope.createRef("Logo")
        val title = constraintSetScope.createRef("Title")
        val iconButton = constraintSetScope.createRef("BottomSheet")
        val label = constraintSetScope.createRef("FrontBackground")
        val spacer = constraintSetScope.createRef("BackArrow")
        val contentRef = constraintSetScope.createRef("InfoRow")
        val modifier = constraintSetScope.createRef("Settings")
        val column = constraintSetScope.createRef("TabRow")
        val fillScope = constraintSetScope.createRef("Separator")


        constraintSetScope.constrain(iconButton) { constraints ->
            constraints.width(ParentAnchor.a)
            constraints.height(WrapDimension.a)
            val anchors = constraints.anchors
            MeasureDefaults.applyDefaults(constraints.start, anchors.start)
            MeasureDefaults.applyDefaults(constraints.end, anchors.end)
            HorizontalLinker.applyDefaults(constraints.top, anchors.top)
            HorizontalLinker.applyDefaults(constraints.bottom, anchors.bottom)
        }
        // InfoRow sits directly below the title with no gap and is linked to both parent sides.
        constraintSetScope.constrain(contentRef) { constraints ->
            constraints.width(BottomAnchor.a)
            constraints.height(BottomAnchor.a)
            val anchors = constraints.anchors
            MeasureDefaults.applyDefaults(constraints.start, anchors.start)
            MeasureDefaults.applyDefaults(constraints.end, anchors.end)
            HorizontalLinker.applyDefaults(constraints.top, title.bottom)
        }
        constraintSetScope.constrain(column) { constraints ->
            constraints.width(DimensionDp(0.0f))
            constraints.height(BottomAnchor.a)
            val anchors = constraints.anchors
            MeasureDefaults.applyDefaults(constraints.start, anchors.start)
            MeasureDefaults.applyDefaults(constraints.end, anchors.end)
            // The tab row starts 16 below InfoRow. The separator's top is tied to this row's
            // bottom, so moving this row also moves the separator.
            HorizontalLinker.applyDefaults(constraints.top, contentRef.bottom, 16f)
        }
        constraintSetScope.constrain(fillScope) { constraints ->
            constraints.width(DimensionDp(0.5f))
            constraints.height(WrapDimension.a)
            val anchors = constraints.anchors
            MeasureDefaults.applyDefaults(constraints.start, anchors.start)
            MeasureDefaults.applyDefaults(constraints.end, anchors.end)
            HorizontalLinker.applyDefaults(constraints.top, column.bottom)
        }
        // Settings gets the same links as ColumnConstraints with firstRef title and secondRef
        // logo: 20 from the parent's end, between logo's bottom and title's top.
        constraintSetScope.constrain(modifier) { constraints ->
            constraints.width(BottomAnchor.a)
            constraints.height(BottomAnchor.a)
            val anchors = constraints.anchors
            MeasureDefaults.applyDefaults(constraints.end, anchors.end, 20f)
            HorizontalLinker.applyDefaults(constraints.bottom, title.top)
            HorizontalLinker.applyDefaults(constraints.top, logo.bottom)
        }
        constraintSetScope.constrain(label) { constraints ->
            constraints.width(DimensionDp(this.spacing))
            constraints.height(WrapDimension.a)
            val anchors = constraints.anchors
            MeasureDefaults.applyDefaults(constraints.start, anchors.start)
            MeasureDefaults.applyDefaults(constraints.end, anchors.end)
            HorizontalLinker.applyDefaults(constraints.top, anchors.top)
        }
        // The back arrow is a fixed 24 by 24 box linked to the parent's top and bottom and set 20
        // from the parent's start, with no end link.
        constraintSetScope.constrain(spacer) { constraints ->
            constraints.width(DimensionDp(24.0f))
            constraints.height(DimensionDp(24.0f))
            val anchors = constraints.anchors
            HorizontalLinker.applyDefaults(constraints.top, anchors.top)
            HorizontalLinker.applyDefaults(constraints.bottom, anchors.bottom)
            MeasureDefaults.applyDefaults(constraints.start, anchors.start, 20f)
        }
        // Logo and title link to each other, each with 8: logo's end points at title's start and
        // title's start at logo's end. This pairing is what the chain registered below groups.
        constraintSetScope.constrain(logo) { constraints ->
            constraints.width(DimensionDp(32.0f))
            constraints.height(DimensionDp(32.0f))
            val anchors = constraints.anchors
            HorizontalLinker.applyDefaults(constraints.top, anchors.top)
            HorizontalLinker.applyDefaults(constraints.bottom, anchors.bottom)
            MeasureDefaults.applyDefaults(constraints.start, anchors.start)
            MeasureDefaults.applyDefaults(constraints.end, title.start, 8f)
        }
        constraintSetScope.constrain(title) { constraints ->
            constraints.width(BottomAnchor.a)
            constraints.height(BottomAnchor.a)
            val anchors = constraints.anchors
            HorizontalLinker.applyDefaults(constraints.top, anchors.top)
            HorizontalLinker.applyDefaults(constraints.bottom, anchors.bottom)
            MeasureDefaults.applyDefaults(constraints.start, logo.end, 8f)
            // Logo's start has no margin and title's end is 16 from the parent's end, so the pair
            // runs from the parent's start to 16 before its end.
            MeasureDefaults.applyDefaults(constraints.end, anchors.end, 16f)
            HorizontalLinker.applyDefaults(constraints.top, anchors.top)
            HorizontalLinker.applyDefaults(constraints.bottom, anchors.bottom)
        }
        // Horizontal chain of logo and title
        val refs = arrayOf(logo, title)
        val chainStyle = ChainStyle.Spread
        // nextId is read and then advanced before the chain is added, so a later chain in this
        // scope gets the following id. For example, if this chain gets 3, the next one gets 4.
        val id = constraintSetScope.nextId
        constraintSetScope.nextId = id + 1
        constraintSetScope.chains.add(ChainSpec(id, refs, chainStyle))
        // The constant, then each ref's hashCode in chain order, then the style's hashCode go to
        // addHash in that order. Swapping logo and title in refs therefore changes the sequence
        // passed.
        constraintSetScope.addHash(16)
        for (ref in refs) {
            constraintSetScope.addHash(ref.hashCode())
        }
        constraintSetScope.addHash(chainStyle.hashCode())
    }
}
