/*
 * Drives a squad settings screen. setSquadId watches the repository's selected home squads and
 * publishes a UI state for one squad. leaveSquad sends a leave request either to an info bottom
 * sheet for public squads or to a dialog effect for other squads. The collector started in init
 * turns the sheet's leave event into a confirmLeaveSquad call. That call leaves the squad, logs
 * the event, refreshes data and then emits LeaveSquadSuccess.
 */
package com.selmenix.squad.settings

import android.content.Context
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.logging.Analytics
import app.squads.SquadsRepository
import app.squads.toSquadList
import app.modal.BottomSheetController
import account.sync.PubnubInitializer
import account.sync.UserSync
import com.evrobex.library.iziarchitecture.viewmodel.ViewModelBase
import com.selmenix.squad.bottomsheets.PublicSquadLeaveInfoBottomSheet
import com.selmenix.squad.bottomsheets.toInfoBottomSheetUiState
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.mapNotNull
import squad3.SquadModel
import kotlinx.coroutines.launch

class SquadSettingsViewModel(
    private val context: Context,
    val userManager: UserSync,
    private val squadManager: SquadsRepository,
    private val pubnubRepository: PubnubInitializer,
    val modalBottomSheetController: BottomSheetController
) : ViewModelBase<Unit, SquadSettingsUiEffect>(Unit) {

    /**
     * Only the collector in setSquadId writes this state, so observers hold the last matching
     * squad's state.
     */
    private val _state = MutableLiveData<SquadSettingsUiState>()
    val state: LiveData<SquadSettingsUiState> get() = _state

    init {
        // Leaving from the public squad bottom sheet hides it first, then leaves the squad
        viewModelScope.launch {
            // Dismiss events of any other type are ignored.
            modalBottomSheetController.dismissEventsFlow.collect {
                if(it is PublicSquadLeaveInfoBottomSheet.Event.OnLeave){
                    modalBottomSheetController.hideSheet()
                    confirmLeaveSquad(it.publicId)
                }
            }
        }
    }

    fun confirmLeaveSquad(id:String){
        viewModelScope.launch(Dispatchers.IO) {
            // Everything below runs only when the leave succeeds; on failure no event is logged,
            // nothing is reloaded and no effect is sent.
            squadManager.leaveSquad(squadPublicId = id).onSuccess{
                // This is read from the flow's current value after the leave but before
                // fetchHomeSquads runs, so it reflects data that has not been refreshed yet.
                val existsPublicSquad = squadManager.combinedSquadsFlow.value.any {
                    it.squad.publicId == id
                }
                Analytics.Tracker.logEvent(
                    "quit squad",
                    mapOf(
                        "id" to id,
                        "is public squad" to existsPublicSquad
                    )
                )
                squadManager.fetchHomeSquads()
                // This runs after fetchHomeSquads and before the success effect, and takes its
                // squad ids from whatever getUser returns at that point.
                pubnubRepository.init(userManager.getUser().squadIds)
                sendUiEffect(SquadSettingsUiEffect.LeaveSquadSuccess)
            }
        }
    }

    fun leaveSquad(id:String){
        viewModelScope.launch {
            // If the id is not among the user's squads, userSquad is null and the check below is
            // not true, so the dialog branch is taken.
            val userSquad = squadManager.getUserSquads().find { it.publicId == id }

            if(userSquad?.isPublic == true) {
                val squad = squadManager.getUserSquads().first { it.publicId == id }
                modalBottomSheetController.showContent(
                    PublicSquadLeaveInfoBottomSheet(
                        squad.toSquadLightModel().toInfoBottomSheetUiState(context)
                    )
                )
            }else{
                sendUiEffect(SquadSettingsUiEffect.showLeaveSquadDialog(id))
            }
        }
    }

    fun setSquadId(squadId: String) {
        viewModelScope.launch {
            squadManager.getHomeSquadSelectedFlow()
                .mapNotNull {
                    // When an emission has no squad with this id, mapNotNull drops it and the
                    // previous state stays shown.
                    it.toSquadList().find {  it.publicId == squadId }
                }
                .collect {
                    // showOwnersViews is true only when the squad's ownerId equals the current
                    // user's publicId.
                    _state.value = SquadSettingsUiState(
                        showOwnersViews = it.ownerId == userManager.getUser().publicId,
                        squad = it,
                        showPublicSquadStats = it.isPublic,
                        showNotificationsSettings = true
                    )
                }
        }
    }

    data class SquadSettingsUiState(
        val showOwnersViews: Boolean = false,
        val squad: SquadModel,
        val showPublicSquadStats: Boolean = false,
        val showNotificationsSettings: Boolean = true
    )


}
