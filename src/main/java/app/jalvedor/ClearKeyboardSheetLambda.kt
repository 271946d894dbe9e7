/*
 * Sets the view model's keyboard sheet flow to null.
 */
package app.jalvedor

class ClearKeyboardSheetLambda(private val viewModel: BetEditDialogViewModel) {
    operator fun invoke() {
        viewModel.keyboardSheetFlow.value = null
    }
}
