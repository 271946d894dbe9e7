package dialog

/** Listener of a dialog's closing; refresh asks the host to reload what the dialog changed. */
interface DialogCallback {
    fun refresh()
    fun onDismiss()
}
