package com.selmenix.games.ui

/**
 * Selects the bet tab using a function reference.
 */
class SelectBetTabReference(
    private val viewModel: GamesViewModel,
) : () -> Unit {

    override fun invoke() {
        // Relies on SelectGameTab's default tab index of 0.
        viewModel.sendUiEffect(GamesUiEffect.SelectGameTab())
    }
}
