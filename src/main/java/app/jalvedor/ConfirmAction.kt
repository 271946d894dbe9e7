package app.jalvedor

/**
 * Confirmation actions. ConfirmChanges carries no data, so one instance is reused everywhere.
 * A non-null value in infoBottomSheetFlow shows the confirm sheet.
 */
sealed class ConfirmAction {
    data object ConfirmChanges : ConfirmAction()
}
