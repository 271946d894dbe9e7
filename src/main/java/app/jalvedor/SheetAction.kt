package app.jalvedor

/**
 * Ways to close a sheet. Each case carries no data, so one shared instance serves every use.
 * One-shot effects sent through sendEffect; Dismiss closes the dialog.
 */
sealed class SheetAction {
    data object Dismiss : SheetAction()

    data object DismissBoostSheet : SheetAction()
}
