package app.jalvedor

/**
 * Confirmation actions. ConfirmChanges carries no data, so one instance is reused everywhere.
 */
sealed class ConfirmAction {
    data object ConfirmChanges : ConfirmAction()
}
