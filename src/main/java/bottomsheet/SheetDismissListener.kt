package bottomsheet

/**
 * Told when a bottom sheet closes: refresh after the sheet changed something, onDismiss otherwise.
 */
interface SheetDismissListener {
    fun refresh()
    fun onDismiss()
}
