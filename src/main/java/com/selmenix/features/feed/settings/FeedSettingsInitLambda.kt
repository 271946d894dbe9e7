/*
 * Maps the header section currently held by the view model's header manager to one action: for
 * Settings it navigates to the teams route with true, for Categories it clears feed discovery and
 * then closes, and for Teams it does nothing.
 */
package com.selmenix.features.feed.settings

import feed.FeedSettingsHeaderManager
import app.feed.screens.FeedTeamsScreen

internal suspend fun feedSettingsInitLambda(it: FeedSettingsViewModel) {
    when(it.feedSettingsHeaderManager.headerSection.value) {
        FeedSettingsHeaderManager.HeaderSection.Settings -> {
            it.sendUiEffect(FeedSettingsUiEffect.NavigateToDestination(
                direction = FeedTeamsScreen.teamsRoute(true)))
        }
        FeedSettingsHeaderManager.HeaderSection.Categories -> {
            it.shouldShowFeedDiscoveryManager.setShouldShowFeedDiscovery(false)
            it.sendUiEffect(FeedSettingsUiEffect.Close)
        }
        FeedSettingsHeaderManager.HeaderSection.Teams -> Unit
    }
}
