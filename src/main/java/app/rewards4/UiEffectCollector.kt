/*
 * Turns view-model UI effects into activity actions: collect feeds the effect flow into an inner
 * emitter, which either starts the card-pack opening screen with the gift-unlock state or copies
 * the OpenUrl terms to the clipboard through ClipboardHelper.
 */
package app.rewards4

import android.app.Activity
import android.content.Intent
import app.ui4.ClipboardHelper
import com.selmenix.libraries.cards.ui.opening.CardPackOpeningFullScreen
import com.selmenix.libraries.navigation.domain.RewardsUiState
import kotlinx.coroutines.flow.FlowCollector

class UiEffectCollector(
    private val viewModel: LeaderboardViewModel,
    private val activity: Activity,
) {
    // The effect flow never completes, so this suspends until cancelled.
    suspend fun collect() {
        val uiEffectFlow = viewModel.uiEffectFlow
        val rewardsUiEffectCollector = UiEffectEmitter(activity)
        // Effects are handled one at a time inside emit, on the coroutine that called collect.
        uiEffectFlow.collect(rewardsUiEffectCollector)
    }

    class UiEffectEmitter(
        private val activity: Activity,
    ) : FlowCollector<RewardsUiEffect> {
        override suspend fun emit(value: RewardsUiEffect) {
            when (value) {
                is RewardsUiEffect.ShowGiftUnlock -> startActivity(value.state)

                is RewardsUiEffect.OpenUrl -> ClipboardHelper.copy(activity, value.terms)
            }
        }

        private fun startActivity(state: RewardsUiState) {
            val intent = Intent(activity, CardPackOpeningFullScreen::class.java)
            // The opening screen must read the state back under this same extra key.
            intent.putExtra("OpeningPackCardsUiState", state)
            activity.startActivity(intent)
        }
    }
}
