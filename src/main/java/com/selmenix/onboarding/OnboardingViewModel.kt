/*
 * Drives the onboarding header. It logs two analytics events on creation. On each resume it
 * collects the shared InboxManager's step flow and turns every emitted step into a label and a
 * progress fraction for the UI state.
 */
package com.selmenix.onboarding

import android.content.Context
import app.experiment.RegionSelectionAbTest
import app.logging.Analytics
import app.trophy.LocaleRegions
import com.evrobex.library.iziarchitecture.viewmodel.ViewModelBase
import com.selmenix.squad.R
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import onboarding.InboxManager
import onboarding.OnboardingUiState

class OnboardingViewModel(
    private val appContext: Context,
    val stepsManager: InboxManager,
    regionSelectionABTest: RegionSelectionAbTest,
    getLeagueRegions: LocaleRegions,
) : ViewModelBase<OnboardingUiState, Unit>(OnboardingUiState()) {

    init {
        Analytics.logEvent("user_first_seen", null)
        Analytics.logEvent("onboarding_appear", null)
    }

    override fun onResume(coroutineScope: CoroutineScope) {
        super.onResume(coroutineScope)
        coroutineScope.launch(Dispatchers.Default) {
            stepsManager.stepProgress.collect { step ->
                val stepTitle = appContext.getString(R.string.common_step)

                // With totalSteps 4, step 0 shows 1/4 and step 6 shows 4/4, while the raw step
                // still drives progress below.
                val currentStepNumber = step
                    .coerceIn(1, stepsManager.totalSteps)
                val stepLabel = "$stepTitle $currentStepNumber/${stepsManager.totalSteps}"
                // Step 3 of 4 gives 0.75; step 0 is tested first so it stays 0, and higher steps
                // are capped at 1.
                val progress = if (step == 0) 0f else (step.toFloat() / stepsManager.totalSteps)
                    .coerceIn(0f, 1f)
                updateUiState {
                    OnboardingUiState(false, stepLabel, progress)
                }
            }
        }
    }
}
