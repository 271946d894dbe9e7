/*
 * Sets the view model's stake error toast flow to null.
 */
package app.jalvedor

class ClearErrorStakeToastLambda(private val viewModel: BetEditDialogViewModel) {
    operator fun invoke() {
        viewModel.showErrorStakeToastFlow.value = null
    }
}
