package app.jalvedor

/**
 * A non-null value in infoBottomSheetFlow shows the confirm sheet.
 */
sealed class ConfirmAction {
    object ConfirmChanges : ConfirmAction()
}
