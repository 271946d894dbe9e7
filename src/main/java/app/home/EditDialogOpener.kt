/*
 * Wraps a string-taking lambda as a StringEvent and forwards the argument unchanged.
 */
package app.home

import app.callbacks2.StringEvent

class EditDialogOpener(
    val openEditDialog: (String) -> Unit,
) : StringEvent {
    override operator fun invoke(it: String) = openEditDialog(it)
}
