package app.jalvedor

/**
 * One-shot effects sent through sendEffect; Dismiss closes the dialog.
 */
sealed class SheetAction {
    object Dismiss : SheetAction()
}
