/*
 * Stores the given string in the owner's keyboardSheetFlow value when this suspend action is
 * invoked.
 */
package app.jalvedor

import kotlinx.coroutines.CoroutineScope

class SetKeyboardSheetAction(
    private val owner: BetEditDialogViewModel,
    private val value: String,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        with(owner) { keyboardSheetFlow.value = value }
    }
}
