package com.selmenix.settings.league

import account.sync.UserSync
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import api.GraphQlClient
import app.listener.ResultListener
import app.media.ValueHolder
import app.squads.SquadsRepository
import app.trophy.LocaleRegions
import games.GamesRepository
import app.locale.Country
import app.locale.getPlayRegion

class SettingRegionViewModel(
        val userManager: UserSync,
        val remoteRepository: GraphQlClient,
        val gamesManager: GamesRepository,
        val squadManager: SquadsRepository,
        getLeagueRegions: LocaleRegions
) : ViewModel(), ResultListener {
    val regions = MutableLiveData<List<Country>>()
    val events = MutableLiveData<ValueHolder<RegionEvent>>()

    init {
        // Offer every region except the one the user already plays in
        val regionsList = getLeagueRegions.regionsForLocale().filterNot { it == userManager.getUser().getPlayRegion() }
        regions.postValue(regionsList)
    }

    /**
     * Choosing a country only asks for confirmation; the region is not changed here.
     */
    override fun onResult(country: Country) {
        events.postValue(ValueHolder(RegionEvent.AskforConfirmation(country)))
    }

    /**
     * One-shot screen events: ask to confirm a country, show the failure toast, or report a
     * completed change.
     */
    sealed class RegionEvent {
        data class AskforConfirmation(val userRegion: Country) : RegionEvent()
        object ShowError : RegionEvent()
        object Confirmed : RegionEvent()
    }

    /**
     * Used as a coroutine context element; failures in those coroutines are logged, not rethrown.
     */
    val exceptionHandler = RegionExceptionHandler()
}
