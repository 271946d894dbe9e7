/*
 * Renders a full-size pass card that states how many wins remain until the next step. The card is
 * selected when the header shows premium. As an AnimatedVisibilityScope extension, Content can
 * only be called inside an animated-visibility content block.
 */
package com.selmenix.beldavex.ui

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.pluralStringResource
import com.selmenix.squad.R
import app.season.ui.SeasonUi
import app.season.ui.StepUi
import app.telsato.ui.PassCard

class NextStepContent(
    private val step: StepUi,
    private val state: SeasonUi,
) {
    @Composable
    fun AnimatedVisibilityScope.Content() {
        // The nested receivers let progress and header resolve from the step or the state without
        // qualifiers.
        with(state) {
            with(step) {
                // progress.remainingWins is passed twice: once to pick the plural form, once as the format
                // argument.
                PassCard(
                    modifier = Modifier.fillMaxSize(),
                    text = pluralStringResource(R.plurals.super_pass_next_step, progress.remainingWins, progress.remainingWins),
                    selected = header.showPremium,
                )
            }
        }
    }
}
