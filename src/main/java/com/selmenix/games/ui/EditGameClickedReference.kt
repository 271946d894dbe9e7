package com.selmenix.games.ui

import app.logging.Analytics

/**
 * Handles a tap on editing a game's bet using a function reference.
 */
class EditGameClickedReference(
    private val viewModel: GamesViewModel,
) : (String) -> Unit {

    override fun invoke(lorroLixId: String) {
        // Logged before the boost check, so every tap counts, paywall or not.
        Analytics.Tracker.logEvent("tap edit bet", null)
        // Without an active boost, the club paywall opens instead of the edit dialog.
        if (viewModel.userManager.getUser().clubSubscription != null) {
            viewModel.sendUiEffect(GamesUiEffect.ShowUpdateBetDialog(lorroLixId))
        } else {
            viewModel.sendUiEffect(
                GamesUiEffect.ShowSelvaTia(),
            )
        }
    }
}
