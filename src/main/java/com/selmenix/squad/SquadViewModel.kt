package com.selmenix.squad

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.squads.SquadsRepository
import com.evrobex.library.iziarchitecture.viewmodel.ViewModelBase
import com.selmenix.squad.usecases.GetSquadItemUiState
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.launch
import logging.LogWriter
import r9.Event
import squad3.HomeSquadModel
import squad3.SquadModel
import squad3.SquadUserLight

/**
 * The squads tab: the user's squads, loaded from the server, and one-time states for the screen
 * (the fragment reads the live data, the Compose screen the ui state and effects).
 */
class SquadViewModel(
    private val squadManager: SquadsRepository,
    private val getSquadItemUiState: GetSquadItemUiState,
) : ViewModelBase<SquadScreenUiState, SquadViewModelUiEffect>(SquadScreenUiState()) {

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
            updateUiState {
                copy(squads = squads.map { getSquadItemUiState(it.toHomeSquadModel(), emptyList(), emptyList()) }, showEmptyView = squads.isEmpty())
            }
            if (squads.isEmpty()) _state.value = Event(State.showEmptyView)
        }
    }

    fun onSquadClicked(squadId: String) {
        _state.value = Event(State.showSquadDetail(squadId))
    }

    override fun onStart(coroutineScope: kotlinx.coroutines.CoroutineScope) = refreshSquads()

    fun onClickOnSquad(squadId: String) {
        sendUiEffect(SquadViewModelUiEffect.ShowSquadDetail(squadId))
    }

    fun seeLessCliked() = updateUiState { copy(showSeeLessDialog = true) }

    fun dismissDialog() = updateUiState { copy(showSeeLessDialog = false) }

    fun dismissTrendModal() = updateUiState { copy(showSeeLessDialog = false, showTrendingSquads = false) }

    private fun SquadModel.toHomeSquadModel() = HomeSquadModel(
        publicId, name, usersCount, squadAvatar, isPublic, isHide, isOfficial, lastMessageDate?.let { h90.h_2(it) },
        notification, users.map { SquadUserLight(it.publicId, it.name, it.avatar) },
    )

    sealed class State {
        data class showSquadDetail(val squadId: String) : State()
        object showEmptyView : State()
        object onServerError : State()
        data class debug(val message: String) : State()
    }
}
