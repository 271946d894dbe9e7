package app.layout

object MeasureDefaults {
    fun applyDefaults(
        layoutReference: TopAnchorRef,
        horizontalAnchor: LayoutBaseScope.HorizontalAnchor,
        verticalAnchor: Float = 0f,
    ) {
        // The third argument is always zero; only verticalAnchor varies, defaulting to 0f.
        layoutReference.linkTo(horizontalAnchor, verticalAnchor, 0f)
    }
}
