/*
 * Sets the view model's bonuses sheet flow to null.
 */
package app.jalvedor

class ClearPendingValueLambda(private val viewModel: BetEditDialogViewModel) {
    operator fun invoke() {
        viewModel.bonusesSheetFlow.value = null
    }
}
