/*
 * Opens the confirm-changes sheet, which re-emits the dialog state with infoBottomSheetState set.
 */
package app.jalvedor

internal fun BetEditDialogViewModel.showInfoSheet() {
    infoBottomSheetFlow.value = ConfirmAction.ConfirmChanges
}
