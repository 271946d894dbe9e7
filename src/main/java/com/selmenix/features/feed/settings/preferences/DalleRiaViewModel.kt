/*
 * Sets the feed settings header to its Settings section when this view model starts; the UI state
 * stays at its default DalleRiaUiState.
 */
package com.selmenix.features.feed.settings.preferences

import com.evrobex.library.iziarchitecture.viewmodel.ViewModelBase
import feed.FeedSettingsHeaderManager
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import dalleria.DalleRiaUiState

internal class DalleRiaViewModel(
    private val feedSettingsHeaderManager:FeedSettingsHeaderManager
) : ViewModelBase<DalleRiaUiState, Unit>(DalleRiaUiState()) {


    override fun onStart(coroutineScope: CoroutineScope) {
        super.onStart(coroutineScope)
        // Launched in the scope passed to onStart, after the base class has handled it.
        coroutineScope.launch {
            feedSettingsHeaderManager.updateSection(
                FeedSettingsHeaderManager.HeaderSection.Settings
            )
        }
    }

}
