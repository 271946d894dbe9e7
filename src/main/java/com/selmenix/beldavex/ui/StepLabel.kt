/*
 * Maps a step to its label, which is the rank level string unchanged.
 */
package com.selmenix.beldavex.ui

import app.season.ui.StepUi

internal object StepLabel : (StepUi) -> String {
    override fun invoke(step: StepUi) = step.rank.level
}
