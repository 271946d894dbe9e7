package com.selmenix.beldavex.ui

import app.season.ui.SeasonUi
import seasonui.Selection
import seasonui.SelectionOption

// Swaps in the given option while keeping the current enabled flag.
private class SelectOption(private val option: SelectionOption) : suspend (SeasonUi) -> SeasonUi {
    /**
     * Builds a new state through copy. Every other field is carried over.
     */
    override suspend fun invoke(state: SeasonUi): SeasonUi =
        state.copy(selection = Selection(state.selection.isEnabled, option))
}
