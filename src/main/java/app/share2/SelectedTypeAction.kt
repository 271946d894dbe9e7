package app.share2

class SelectedTypeAction(
    val onSelect: (ShareType) -> Unit,
    val shareButtonsState: ShareButtonsState,
) : () -> Unit {
    /**
     * Reads type on each call, so the value current at tap time is used.
     */
    override fun invoke() {
        onSelect(shareButtonsState.type)
    }
}
