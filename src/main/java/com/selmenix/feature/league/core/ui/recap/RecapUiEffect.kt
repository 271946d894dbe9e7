/*
 * The closed set of one-shot effects that the recap view model sends to the screen. Each is
 * handled by RecapEffectHandler.
 */
package com.selmenix.feature.league.core.ui.recap

import app.endperiod.EndPeriodPromoteState
import com.selmenix.libraries.navigation.domain.RewardsUiState

sealed class RecapUiEffect {
    data object GoBack : RecapUiEffect()
    data class DisplayRewards(val rewards: RewardsUiState) : RecapUiEffect()
    data class DisplayPromoteAnimation(val state: EndPeriodPromoteState) : RecapUiEffect()
}
