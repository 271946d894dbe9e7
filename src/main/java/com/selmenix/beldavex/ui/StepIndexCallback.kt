/*
 * Binds a step to a selection callback and passes its rank level parsed as an Int. A non-numeric
 * level throws.
 */
package com.selmenix.beldavex.ui

import app.season.ui.StepUi

private class StepIndexCallback(
    private val onSelect: (Int) -> Unit,
    private val step: StepUi,
) : () -> Unit {
    override fun invoke() = onSelect(step.rank.level.toInt())
}
