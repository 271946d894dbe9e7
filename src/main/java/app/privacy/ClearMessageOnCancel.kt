/*
 * Hides the friends dialog by setting the controller's message to null.
 */
package app.privacy

suspend fun ClearMessageOnCancel(controller: FriendsDialogController) {
    controller.messageState.emit(null)
}
