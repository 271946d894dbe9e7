/*
 * Keeps the feed settings header state in step with the header manager's current section and the
 * showDiscovery flag from the discovery prefs. Once started, it combines both flows and writes a
 * title and showOnboarding into the ui state through FeedSettingsTitleUpdate. The screen reads
 * that state for its header text and its nested start route.
 */
package com.selmenix.features.feed.settings

import app.feed.settings.FeedSettingsState
import com.evrobex.library.iziarchitecture.viewmodel.ViewModelBase
import feed.FeedDiscoveryPrefs
import feed.FeedSettingsHeaderManager
import kotlinx.coroutines.CoroutineScope
import app.ui4.launchCollection
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.combine

internal class FeedSettingsViewModel(
    val shouldShowFeedDiscoveryManager: FeedDiscoveryPrefs,
    val feedSettingsHeaderManager: FeedSettingsHeaderManager
) :
    ViewModelBase<FeedSettingsState, FeedSettingsUiEffect>(
        initialUIState = FeedSettingsState(),
    ) {

    override fun onStart(coroutineScope: CoroutineScope) {
        super.onStart(coroutineScope)
        // combine emits only after both flows have produced a value, then again whenever either
        // one changes.
        feedSettingsHeaderManager.headerSection
            .combine(
                shouldShowFeedDiscoveryManager.showDiscovery
            ) { section, showOnboarding ->
                val title = when (section) {
                    // Each section maps to a fixed title. For example, Teams with showDiscovery
                    // true yields the title FeedTeamScreen with showOnboarding true.
                    FeedSettingsHeaderManager.HeaderSection.Categories -> "FeedCategoryScreen"
                    FeedSettingsHeaderManager.HeaderSection.Teams -> "FeedTeamScreen"
                    FeedSettingsHeaderManager.HeaderSection.Settings -> "Settings"
                }
                // The state is replaced through a reducer, so ctaText and canSkip survive each
                // title change.
                updateUiState(
                    FeedSettingsTitleUpdate(
                        title,
                        showOnboarding
                    )
                )
            }
            .launchCollection(coroutineScope, Dispatchers.Default)
    }

}
