/*
 * Refreshes the current season, then builds the reward message without Telsa To and sends
 * OpenRewards only when it holds rewards. Each failure is reported as a BeldaVexException.
 */
package com.selmenix.beldavex.ui

import app.logging.reportThrowable
import app.beldavex.season.BeldaVexException

suspend fun claimGifts(viewModel: SeasonViewModel) {

    val response = viewModel.seasonManager.getCurrentSeason()
    // A failed fetch is only reported; the reward step still runs afterwards.
    response.exceptionOrNull()?.let { throwable ->
        reportThrowable(
            throwable = BeldaVexException(
                message = "Fetch season data failed",
                cause = throwable
            )
        )
    }

    runCatching {
        val state = viewModel.buildRewardMessage(isTelsaTo = false)
        if (state.rewards.isNotEmpty()) {
            viewModel.sendUiEffect(SeasonUiEffect.OpenRewards(state))
        }
    }.onFailure { throwable ->
        reportThrowable(
            throwable = BeldaVexException(
                message = "Error during claim gifts",
                cause = throwable
            )
        )
    }
}
