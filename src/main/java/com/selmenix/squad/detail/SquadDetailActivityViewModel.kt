/*
 * Backs a squad detail screen: it loads one squad from the squad manager, turns it into a display
 * model that carries its ranking name, and publishes the results through LiveData. setSquadId is
 * the entry point. It reports either squadNotFound or, in order, the screen type, a setUpUi state
 * and the model. Later calls refresh the model or switch panels through the same state stream.
 * Leaving a squad sends a GraphQL mutation and, on success, reloads squads and user and
 * disconnects messaging before it emits leaveSquadSuccess.
 */
package com.selmenix.squad.detail

import aa.ScreenType
import aa.SquadList
import aa.toSquadModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import j9.await
import k9.PubNubRepository
import k9.SquadManager
import k9.UserManager
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.launch
import logging.LogWriter
import analytics.AppLogger
import r9.Event
import u9.LeaveSquadMutation
import u9.RemoteRepository
import u9.getErrorMessages
import w9.Squad

class SquadDetailActivityViewModel(
    private val squadManager: SquadManager,
    private val remoteRepository: RemoteRepository,
    private val userManager: UserManager,
    private val pubnubRepository: PubNubRepository,
) : ViewModel() {
    /**
     * Carried by State.updateUi to tell the view which panel to show.
     */
    enum class SCREENS { SETTINGS, MAIN }

    // if inside a squad, the id is defined
    private var selectedSquad: String = ""
    private val _state = MutableLiveData<State>()
    private val _squadModel = MutableLiveData<SquadList.Squad>()
    private val _screenType = MutableLiveData<Event<ScreenType>>()
    var screenType: LiveData<Event<ScreenType>> = _screenType

    val state: LiveData<State> get() = _state
    val squadModel: LiveData<SquadList.Squad> get() = _squadModel

    /**
     * Every launch here uses this handler, so an exception in one of these coroutines is only
     * logged, and the LiveData it would have set keeps its previous value.
     */
    private val handler = CoroutineExceptionHandler { context, exception ->
        LogWriter.error(exception, "😡exception $exception")
    }

    /**
     * All view changes share this one stream, so each new value replaces the last and an observer
     * that attaches late sees only the latest state.
     */
    sealed class State {
        object squadNotFound : State()
        object leaveSquadSuccess : State()

        data class setUpUi(val isOwner: Boolean, val hasUnreadActivities: Boolean) : State()

        data class updateUi(val screen: SCREENS) : State()

        data class updateHeaderVisibility(val y: Int) : State()
    }

    fun leaveSquad(id: String) {
        viewModelScope.launch(handler) {
            val apolloCall =
                remoteRepository.apolloClient.mutate(
                    LeaveSquadMutation(
                        id = id,
                    )
                )
            val response = apolloCall.await()
            // On failure the messages are only logged, joined with pipes (for example ["a", "b"]
            // becomes "a|b"); no state is emitted, so the view gets no failure signal.
            if (response.hasErrors()) {
                val errors: List<String> = response.getErrorMessages()
                AppLogger.error("error server", mapOf("code" to errors.joinToString("|")))
            } else {
                AppLogger.info("quit squad")
                // Squads and user are reloaded and messaging is disconnected before success is
                // emitted.
                squadManager.loadSquads()
                userManager.reloadUser()
                pubnubRepository.disconnect()
                _state.value = State.leaveSquadSuccess
            }
        }
    }

    fun reloadSquad(squadId: String) {
        viewModelScope.launch(handler) {
            squadManager.reset()
            val foundSquad = squadManager.findSquad(squadId)
            // A missing squad emits nothing here, unlike setSquadId, which reports squadNotFound.
            foundSquad?.let {
                val ranking = squadManager.getRankingRow(it.id)
                _squadModel.value = it.toSquadModel(ranking?.name)
            }
        }
    }

    fun setSquadId(squadId: String, screenType: ScreenType) {
        viewModelScope.launch(handler) {
            squadManager.reset()
            val foundSquad = squadManager.findSquad(squadId)
            if (foundSquad == null) {
                _state.value = State.squadNotFound
            } else {
                AppLogger.error(
                    "open squad",
                    mapOf(
                        "nbMembers" to foundSquad.members.size,
                        "isInfluencer" to foundSquad.isInfluencer,
                        "id" to foundSquad.id
                    )
                )
                selectedSquad = squadId
                _screenType.value = Event(screenType)
                val ranking = squadManager.getRankingRow(foundSquad.id)
                val squadModel = foundSquad.toSquadModel(ranking?.name)
                val unreadActivities = pubnubRepository.hasUnreadActivities(squadModel.channel)
                _state.value = State.setUpUi(
                    userManager.user.id == foundSquad.owner.id || foundSquad.isInfluencer,
                    unreadActivities
                )
                // The model is set after setUpUi, so the view is configured before it receives the
                // data.
                _squadModel.value = squadModel
            }
        }
    }

    fun showMainUi() {
        _state.value = State.updateUi(SCREENS.MAIN)
    }

    fun showSettingsUi() {
        _state.value = State.updateUi(SCREENS.SETTINGS)
    }

    fun simpleRefreshSquad() {
        // Returns silently if no model is loaded, if the model has no squadId, or if the cached
        // squads list lacks that id; unlike the other loaders, it does not call reset first.
        val selectedSquad = _squadModel.value ?: return
        val squadId = selectedSquad.squadId ?: return
        val squad = squadManager.squads.firstOrNull { it.id == squadId } ?: return
        viewModelScope.launch(handler) {
            val ranking = squadManager.getRankingRow(squadId)
            _squadModel.value = squad.toSquadModel(ranking?.name)
        }
    }

    fun unsubscribe() {
        // Unsubscribes the client from all channels, not only this squad's.
        pubnubRepository.pubNub.unsubscribeAll()
    }

    fun updateViewHeight(y: Int) {
        // Passes the raw vertical offset through; the view decides header visibility from it.
        _state.value = State.updateHeaderVisibility(y)
    }
}
