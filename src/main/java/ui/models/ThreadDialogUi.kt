/*
 * Dialog content in which the message is required and the title may be null.
 */
package ui.models

data class ThreadDialogUi(
    val title: String?,
    val message: String
)
