/*
 * Click action that sets the state's sheet-visible flow to true, switching ShareButton to its
 * target row.
 */
package app.share2

class ShowSheetAction(
    val shareState: ShareState,
) : () -> Unit {
    override fun invoke() {
        shareState.isSheetVisible.value = true
    }
}
