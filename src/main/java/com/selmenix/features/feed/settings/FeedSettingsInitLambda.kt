package com.selmenix.features.feed.settings

import feed.FeedSettingsHeaderManager
import app.feed.screens.FeedTeamsScreen

suspend fun feedSettingsInitLambda(it: FeedSettingsViewModel) {
    // The section is set by whichever settings screen last started; the competitions screen sets
    // Category.
    when(it.feedSettingsHeaderManager.section.value) {
        FeedSettingsHeaderManager.HeaderSection.Home -> {
            it.sendUiEffect(FeedSettingsUiEffect.NavigateToDestination(
                route = FeedTeamsScreen.teamsRoute(true)))
        }
        FeedSettingsHeaderManager.HeaderSection.Category -> {
            // Turn off discovery before closing, so it is already off when the screen goes.
            it.shouldShowFeedDiscoveryManager.update(false)
            it.sendUiEffect(FeedSettingsUiEffect.Close)
        }
    }
}
