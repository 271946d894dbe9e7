/*
 * Passes the text on, then clears the message. If onConfirm throws, the dialog stays open.
 */
package app.privacy

suspend fun SendTextAndClear(
    onConfirm: (String)->Unit,
    text: String,
    controller: FriendsDialogController
) {
    onConfirm(text)
    controller.messageState.emit(null)
}
