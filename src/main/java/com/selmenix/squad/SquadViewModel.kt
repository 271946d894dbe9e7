package com.selmenix.squad

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.squads.SquadsRepository
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.launch
import logging.LogWriter
import r9.Event
import squad3.SquadModel

/**
 * The squads tab: the user's squads, loaded from the server, and one-time states for the screen.
 */
class SquadViewModel(private val squadManager: SquadsRepository) : ViewModel() {

    private val _squads = MutableLiveData<List<SquadModel>>(squadManager.getSquads())
    val squads: LiveData<List<SquadModel>> get() = _squads

    private val _state = MutableLiveData<Event<State>>()
    val state: LiveData<Event<State>> get() = _state

    /** A failed load is logged and shown as a server error; the last squads stay. */
    private val handler = CoroutineExceptionHandler { _, exception ->
        LogWriter.d(exception, "squads: $exception")
        _state.value = Event(State.onServerError)
    }

    fun refresh() = refreshSquads()

    /** Fetches the squads again; an empty result shows the empty view. */
    fun refreshSquads() {
        viewModelScope.launch(handler) {
            val squads = squadManager.refreshSquads()
            _squads.value = squads
            if (squads.isEmpty()) _state.value = Event(State.showEmptyView)
        }
    }

    fun onSquadClicked(squadId: String) {
        _state.value = Event(State.showSquadDetail(squadId))
    }

    sealed class State {
        data class showSquadDetail(val squadId: String) : State()
        object showEmptyView : State()
        object onServerError : State()
        data class debug(val message: String) : State()
    }
}
