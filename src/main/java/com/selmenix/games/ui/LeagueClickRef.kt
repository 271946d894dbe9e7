/*
 * Chooses where a league click navigates: the end-of-league recap when the end period must be
 * shown, league details when the user has rewards to claim, otherwise the league ranking.
 */
package com.selmenix.games.ui

import app.util.BooleanUtils

class LeagueClickRef(private val viewModel: GamesViewModel) : () -> Unit {
    override fun invoke() {
        if (viewModel.getEndPeriodMustBeDisplayed.shouldShowEndPeriod()) {
            viewModel.sendUiEffect(effect = GamesUiEffect.GoToEndLeagueRecap)
        } else {
            val userPeriodLeague = viewModel.userManager.getUser().periodLeague
            if (BooleanUtils.isTrue(userPeriodLeague?.hasRewardsToClaim)) {
                val currentPeriodLeague = viewModel.userManager.getUser().periodLeague
                val leagueId = currentPeriodLeague?.league?.id
                // If the current period league or its league id is null, no effect is sent, so the
                // click does nothing.
                if (leagueId != null) {
                    viewModel.sendUiEffect(effect = GamesUiEffect.GoToLeagueDetails(leagueId = leagueId))
                }
            } else {
                viewModel.sendUiEffect(effect = GamesUiEffect.GoToLeagueRanking)
            }
        }
    }
}
