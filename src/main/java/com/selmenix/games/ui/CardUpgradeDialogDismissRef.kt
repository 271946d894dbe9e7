/*
 * Declines a card upgrade: logs an answer event with wantUpgrade false, then marks the given card
 * as upgraded in the view model.
 */
package com.selmenix.games.ui

import gameplay.AnswerPossibleCardUpgrade
import app.logging.Analytics

class CardUpgradeDialogDismissRef(private val viewModel: GamesViewModel) : (String) -> Unit {
    override fun invoke(userPlayingCardId: String) {
        Analytics.Tracker.trackEvent(event = AnswerPossibleCardUpgrade(wantUpgrade = false))
        viewModel.markCardUpgraded(userPlayingCardId)
    }
}
