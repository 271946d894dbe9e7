/*
 * Nulls the controller's message, which removes the dialog from composition.
 */
package app.privacy

suspend fun ClearMessageOnDismiss(controller: FriendsDialogController) {
    controller.messageState.emit(null)
}
