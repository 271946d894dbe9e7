/*
 * Zero-argument action that passes the button state's type to onSelect.
 */
package app.share2

class SelectedTypeAction(
    val onSelect: (HighlightEntry) -> Unit,
    val shareButtonsState: ShareButton,
) : () -> Unit {
    override fun invoke() {
        onSelect(shareButtonsState.type)
    }
}
