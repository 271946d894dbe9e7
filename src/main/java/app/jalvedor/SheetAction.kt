package app.jalvedor

/**
 * Ways to close a sheet. Each case carries no data, so one shared instance serves every use.
 */
sealed class SheetAction {
    data object Dismiss : SheetAction()

    data object DismissBoostSheet : SheetAction()
}
