package com.selmenix.settings.league

import account.sync.UserSync
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.map
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
import r9.Event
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

    /** The league settings page's form of [events]: confirm a region, the change is done, or it failed. */
    sealed class State {
        data class Confirm(val selection: Country) : State()
        object Done : State()
        object Error : State()
    }

    val state: LiveData<Event<State>> = events.map { holder ->
        Event(when (val event = holder.value) {
            is RegionEvent.AskforConfirmation -> State.Confirm(event.userRegion)
            RegionEvent.Confirmed -> State.Done
            RegionEvent.ShowError -> State.Error
        })
    }

    fun leagues(): LiveData<List<Country>> = regions

    /** Offers again the regions of the device's locale (the language the page reads), less the user's own. */
    fun loadLeagues(fullLanguage: String, languageTag: String) {
        regions.postValue(LocaleRegions.regionsForLocale().filterNot { it == userManager.getUser().getPlayRegion() })
    }

    /** The confirmed region becomes the user's play region. */
    fun confirm(selection: Country) {
        viewModelScope.launch(exceptionHandler) { changeRegion(this@SettingRegionViewModel, selection) }
    }
}
