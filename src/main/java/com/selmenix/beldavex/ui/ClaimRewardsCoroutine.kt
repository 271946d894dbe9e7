/*
 * Claims the reward for one season step, run as a suspend action against a SeasonViewModel. It
 * reads the current season and stops without claiming when data is missing, when the step is
 * premium and the user is not subscribed, or when the victory account is below the cumulative
 * unlock goal. Each stop sends analytics and a UI effect. Otherwise it marks the step pending,
 * asks the season manager to claim it and opens the rewards on success. It then clears the pending
 * flag.
 */
package com.selmenix.beldavex.ui

import kotlinx.coroutines.CoroutineScope
import app.ui4.replaceFirstMatch
import app.logging.Analytics
import app.logging.reportThrowable
import app.beldavex.season.BeldaVexException
import app.pass.events.ClaimRewardEvent
import app.pass.events.OpenTelsaToInfoEvent
import app.season.ui.StepUi

internal class ClaimRewardsCoroutine(private val model: SeasonViewModel, private val stepIndex: Int) :
    suspend (CoroutineScope) -> Unit {
    override suspend operator fun invoke(scope: CoroutineScope) {
        with(model) {
            val steps = seasonManager.currentSeason?.steps
            val step = steps?.firstOrNull { it -> it.rank == stepIndex }
            val userIsSubscribed = seasonManager.currentSeason?.userIsSubscribed
            val accounts = seasonManager.currentSeason?.victoryAccount
            // Sums unlockGoal over every step ranked up to stepIndex. For example, goals 3, 5 and
            // 4 with stepIndex 2 give 8. The sum is null only when steps is null, so the later !!
            // holds once the null check passes.
            val rewards = steps?.filter { it -> it.rank <= stepIndex }?.sumOf { it -> it.unlockGoal }

            // Missing season data is reported and the claim ends before any UI state changes.
            if (steps == null || step == null || userIsSubscribed == null || accounts == null) {
                reportThrowable(BeldaVexException("Season steps is null"))
                return
            }

            fun sendEvent(
                seasonName: String,
                premium: Boolean,
                claimed: Boolean,
            ) {
                Analytics.track(ClaimRewardEvent(seasonName, stepIndex, premium, claimed))
            }

            if (step.isPremium && !userIsSubscribed) {
                val seasonTitle = seasonManager.getSeasonTitle()
                sendEvent(seasonTitle, false, false)
                Analytics.track(OpenTelsaToInfoEvent())
                sendUiEffect(SeasonUiEffect.OpenSelvaTia)
                return
            }

            // The dialog gets the shortfall. For example, 8 needed with 5 in the account passes 3.
            if (accounts < rewards!!) {
                val seasonTitle = seasonManager.getSeasonTitle()
                sendEvent(seasonTitle, !step.isPremium, false)
                sendUiEffect(SeasonUiEffect.ShowDefaultDialog(rewards - accounts))
                return
            }

            fun markStepAvailable(step: StepUi) = step.copy(pendingBE = true)
            fun stepIndexMatcher(step: StepUi) = step.rank.level.toInt() == stepIndex
            // The step is flagged pendingBE before the suspending claim call, and the update at
            // the end clears it again.
            updateUiState { copy(steps = this.steps.replaceFirstMatch(::markStepAvailable, ::stepIndexMatcher)) }

            val claimResult = seasonManager.fetchPageState(stepIndex)

            // Only a successful true result counts as claimed. A successful false result is
            // reported as unsuccessful, and a failure is reported below.
            if (claimResult.isSuccess && claimResult.getOrNull() == true) {
                val seasonTitle = seasonManager.getSeasonTitle()
                sendEvent(seasonTitle, !step.isPremium, true)
                // A failed season refresh is only reported and the reward message is still built.
                // Only an exception thrown inside this block skips the rewards effect.
                val gifts = runCatching {
                    seasonManager.getCurrentSeason().onFailure {
                        reportThrowable(
                            BeldaVexException(
                                "Fetch season data failed",
                                it,
                            )
                        )
                    }
                    buildRewardMessage(step.isPremium)
                }
                gifts.getOrNull()?.let { sendUiEffect(SeasonUiEffect.OpenRewards(it)) }
                gifts.onFailure { reportThrowable(BeldaVexException("Error during claim gifts", it)) }
            } else if (claimResult.isSuccess) {
                reportThrowable(BeldaVexException("Claim step unsuccessful"))
            }
            claimResult.onFailure { reportThrowable(BeldaVexException("Error during claim step", it)) }

            fun markStepUnavailable(step: StepUi) = step.copy(pendingBE = false)
            fun stepIndexMatcherAlt(step: StepUi) = step.rank.level.toInt() == stepIndex
            // Both successful and failed claim results reach this point, so the pending flag is
            // cleared after either.
            updateUiState { copy(steps = this.steps.replaceFirstMatch(::markStepUnavailable, ::stepIndexMatcherAlt)) }
        }
    }
}
