package app.layout

import androidx.constraintlayout.compose.ConstraintLayoutBaseScope

object MeasureDefaults {
    fun applyDefaults(
        layoutReference: TopAnchorRef,
        horizontalAnchor: ConstraintLayoutBaseScope.VerticalAnchor,
        verticalAnchor: Float = 0f,
    ) {
        // The third argument is always zero; only verticalAnchor varies, defaulting to 0f.
        layoutReference.linkTo(horizontalAnchor, verticalAnchor, 0f)
    }

    /** The same link as called with the flags of the call that left the gone margin out. */
    fun applyDefaults(
        layoutReference: TopAnchorRef,
        horizontalAnchor: ConstraintLayoutBaseScope.VerticalAnchor,
        verticalAnchor: Float,
        flags: Int,
    ) = applyDefaults(layoutReference, horizontalAnchor, verticalAnchor)
}
