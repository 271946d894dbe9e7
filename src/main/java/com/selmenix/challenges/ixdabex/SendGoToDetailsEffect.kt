/*
 * Sends a GoToDetails effect through the view model with the leaderboard id, always using the
 * leaderboard tab as origin.
 */
package com.selmenix.challenges.ixdabex

import com.selmenix.squad.SquadTab

internal suspend fun sendGoToDetailsEffect(viewModel: PublicChallengesViewModel, leaderboardId: String) =
    viewModel.sendUiEffect(
        IxdaBexEffect.GoToDetails(
            leaderboardId,
            SquadTab.LEADERBOARD_TAB
        )
    )
