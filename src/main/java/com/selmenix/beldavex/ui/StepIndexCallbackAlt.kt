/*
 * Passes the step's rank level, parsed with toInt, to onSelect. A non-numeric level throws.
 */
package com.selmenix.beldavex.ui

import app.season.ui.StepUi

private class StepIndexCallbackAlt(
    private val onSelect: (Int) -> Unit,
    private val step: StepUi,
) : () -> Unit {
    override fun invoke() = onSelect(step.rank.level.toInt())
}
