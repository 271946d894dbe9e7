/*
 * Shows and renames one squad. setSquadId must be called first: it stores the id and copies that
 * squad's cached name into the UI state. updateSquadName sends a GraphQL mutation for that id. On
 * success it writes the returned name into the cached squad and posts UpdateSuccess. On a failed
 * result it posts OnError.
 */
package com.selmenix.squad.settings.name

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.graphql.UpdateSquadNameAndroidMutation
import app.inputs.SquadInput
import api.GraphQlClient
import app.squads.SquadsRepository
import i9.d0_2 as Optional
import com.evrobex.library.iziarchitecture.viewmodel.ViewModelBase
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.launch
import timber.log.Timber

class SquadNameSettingsViewModel(
    private val remoteRepository: GraphQlClient,
    private val squadManager: SquadsRepository,
) : ViewModelBase<SquadNameSettingUiState, Unit>(SquadNameSettingUiState()) {


    /**
     * Only logs exceptions thrown inside the launched coroutine, so observers of state get no
     * OnError for them.
     */
    private val handler = CoroutineExceptionHandler { _, exception ->
        Timber.d(exception, "😡exception $exception")
    }

    /**
     * updateSquadName reads this when its coroutine runs, so the id must already be set.
     */
    private var squadId: String = ""

    fun setSquadId(newSquadId: String) {
        squadId = newSquadId
        val squad = squadManager.getAllSquads().firstOrNull {
            it.publicId == squadId
        }

        // An id with no cached squad leaves the UI state unchanged.
        if (squad != null) {
            updateUiState {
                copy(name = squad.squadName)
            }
        }


    }

    fun updateSquadName(name: String) {
        viewModelScope.launch(handler) {
            remoteRepository.fetchQuery(
                UpdateSquadNameAndroidMutation(
                    SquadInput(
                        publicId = Optional.presentIfNotNull(squadId),
                        name = Optional.presentIfNotNull(name),
                        avatarId = Optional.Absent
                    )
                )
            ).onFailure {
                _state.postValue(State.OnError)
            }.getOrNull()?.let {
                val squad = squadManager.getAllSquads().firstOrNull {
                    it.publicId == squadId
                }

                // If the squad is no longer cached, nothing is posted, even though the server
                // accepted the rename.
                if (squad != null) {
                    squadManager.updateSquad(
                        squad.copy(
                            name = it.squadUpdate?.name ?: ""
                        )
                    )
                    _state.postValue(State.UpdateSuccess(squadId));
                }
            }
        }
    }


    sealed class State {
        data class UpdateSuccess(val squadId: String) : State()
        object OnError : State()
    }

    private val _state = MutableLiveData<State>()
    val state: LiveData<State>
        get() = _state


}
