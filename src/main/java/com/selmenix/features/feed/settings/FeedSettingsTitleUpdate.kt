/*
 * A suspend reducer that builds a new FeedSettingsState with the captured title and
 * showOnboarding. It carries ctaText and canSkip over unchanged from the previous state.
 */
package com.selmenix.features.feed.settings

import app.feed.settings.FeedSettingsState

internal class FeedSettingsTitleUpdate(private val title: String, private val showOnboarding: Boolean) :
    suspend (FeedSettingsState) -> FeedSettingsState {
    override suspend fun invoke(state: FeedSettingsState): FeedSettingsState {
        return FeedSettingsState(
            title = title,
            ctaText = state.ctaText,
            canSkip = state.canSkip,
            showOnboarding = showOnboarding
        )
    }
}
