/*
 * Turns each RecapUiEffect into a UI action. The action is a rewards callback, an update to the
 * promote-animation state, or a go-back callback. The handler is itself a function, so it can be
 * passed wherever a (RecapUiEffect) -> Unit is expected.
 */
package com.selmenix.feature.league.core.ui.recap

import app.endperiod.EndPeriodPromoteState
import com.selmenix.libraries.navigation.domain.RewardsUiState
import androidx.compose.runtime.MutableState

internal class RecapEffectHandler(
    private val promoteState: MutableState<EndPeriodPromoteState?>,
    private val onGoBack: () -> Unit,
    private val onRewards: (RewardsUiState) -> Unit,
) : (RecapUiEffect) -> Unit {
    override fun invoke(effect: RecapUiEffect) {
        // The when covers every subclass of the sealed RecapUiEffect, so a new effect forces a
        // compile error here.
        when (effect) {
            is RecapUiEffect.DisplayRewards -> {
                val state = effect.rewards
                onRewards(state)
            }
            is RecapUiEffect.DisplayPromoteAnimation -> {
                // Writing this Compose state is how the animation is shown. This handler never
                // clears it.
                promoteState.value = effect.state
            }
            RecapUiEffect.GoBack -> onGoBack()
        }
    }
}
