package app.feed2

/** Matches selections whose item's parent is a backgrounds entry. */
object ActiveItemFilter : (AvatarItemSelection) -> Boolean {
    /**
     * Only the parent's isBackgrounds flag is checked; nothing else matters.
     */
    override fun invoke(selection: AvatarItemSelection): Boolean =
        selection.item.parent.isBackgrounds
}
