/*
 * Sets the view model's error message flow to null.
 */
package app.jalvedor

class ClearErrorMessageLambda(private val viewModel: BetEditDialogViewModel) {
    operator fun invoke() {
        viewModel.errorMessageFlow.value = null
    }
}
