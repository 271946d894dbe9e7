/*
 * Callable that sends the DismissBoostBottomSheet UI effect through the view model.
 */
package com.selmenix.games.ui

class DismissBoostBottomSheetRef(private val viewModel: GamesViewModel) : () -> Unit {
    override fun invoke() {
        viewModel.sendUiEffect(GamesUiEffect.DismissBoostBottomSheet)
    }
}
