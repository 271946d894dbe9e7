/*
 * Sends the region-update mutation; on failure it posts ShowError, and on success it refreshes
 * games, drops the squad cache, sets the analytics play region, refreshes the user and posts
 * Confirmed.
 */
package com.selmenix.settings.league

import app.graphql.UpdateRegionAndroidMutation
import app.logging.Analytics
import app.media.ValueHolder
import com.selmenix.settings.league.SettingRegionViewModel.RegionEvent
import app.locale.Country
import app.locale.getPlayRegion

suspend fun changeRegion(viewModel: SettingRegionViewModel, region: Country) {
    viewModel.remoteRepository.fetchQuery(UpdateRegionAndroidMutation(region.id))
            .onFailure {
                viewModel.events.postValue(ValueHolder(RegionEvent.ShowError))
            }.onSuccess {
                viewModel.gamesManager.refresh()
                viewModel.squadManager.invalidateCache()
                // This reads the user before refreshUser below, so it reports the user as cached
                // at this point.
                Analytics.Tracker.setProperties(mapOf("Play region" to viewModel.userManager.getUser().getPlayRegion().name))
                viewModel.userManager.refreshUser()
                viewModel.events.postValue(ValueHolder(RegionEvent.Confirmed))
            }
}
