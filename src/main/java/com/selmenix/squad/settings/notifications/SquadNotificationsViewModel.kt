/*
 * Drives a squad's notification settings screen: start fills the UI state from the squad's public
 * flag and the user's notification stop keys, and saveNotifs sends the toggles back through the
 * squads repository, reporting the outcome as one-shot effects. Public squads expose only the chat
 * toggle, while private squads expose activity and chat.
 */
package com.selmenix.squad.settings.notifications

import androidx.lifecycle.viewModelScope
import com.evrobex.library.iziarchitecture.viewmodel.ViewModelBase
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import app.squads.SquadsRepository
import account.sync.PubnubInitializer
import account.sync.UserSync

class SquadNotificationsViewModel(private val userManager: UserSync,
                                  private val squadManager: SquadsRepository,
                                  private val pubnubRepository: PubnubInitializer):
    ViewModelBase<SquadNotificationsUiState, SquadNotificationsViewModel.Effect>(SquadNotificationsUiState()) {

    /**
     * Set by start and null until then, which makes hasNotifStop report true and saveNotifs return
     * early.
     */
    private var selectedSquadId: String? = null

    fun hasNotifStop(notifType: NotifType): Boolean {
        if (selectedSquadId == null) return true
        val squad = squadManager.getAllSquads().firstOrNull { it.publicId == selectedSquadId }
        // A squad missing from the repository is treated as private, so its key is built without
        // the public form.
        val isPublic = squad?.isPublic ?: false
        return userManager.getUser().notificationStops.contains(notifType.getTypeString(this.selectedSquadId!!, isPublic))
    }

    fun start(id: String) {
        this.selectedSquadId = id
        val currentSquad = squadManager.getAllSquads().firstOrNull { it.publicId == selectedSquadId }
        currentSquad?.also{
            if (it.isPublic) {
                updateUiState {
                    // For public squads the activity toggle is hidden and off, and chat mirrors
                    // the squad's own notification flag rather than the user's stops.
                    copy(activityEnable = false, chatEnable = it.notification, displayActivityToggle = false)
                }
            } else {
                updateUiState {
                    // A type counts as enabled when its key is absent from the user's notification
                    // stops.
                    copy(activityEnable = !hasNotifStop(NotifType.ACTU),
                    chatEnable = !hasNotifStop(NotifType.CHAT), displayActivityToggle = true)
                }
            }
        }
    }

    fun saveNotifs(actuCheck: Boolean, chatCheck: Boolean) {
        val squadId = this.selectedSquadId ?: return
        // Runs on Dispatchers.Default, and a squad not found at that point takes the private path.
        viewModelScope.launch(Dispatchers.Default) {
            val currentSquad = squadManager.getAllSquads().firstOrNull { it.publicId == squadId }
            if(currentSquad?.isPublic == true) {
                savePublicNotifs(squadId, chatCheck)
            } else {
                savePrivateNotifs(actuCheck, chatCheck)
            }
        }
    }

    private suspend fun savePublicNotifs(squadId: String, chatCheck: Boolean) {
        val chatKey = listOf(NotifType.CHAT.getTypeString(squadId, true))
        // Same argument order as the private path: an unchecked chat key goes in the first list
        // and a checked one in the second.
        val result = if (chatCheck) squadManager.fetchFilteredSquads(emptyList(), chatKey) else squadManager.fetchFilteredSquads(chatKey, emptyList())
        if(result.isSuccess) {
            sendUiEffect(Effect.OnSuccessSave)
        }
        if (result.isFailure){
            sendUiEffect(Effect.OnErrorSave)
        }
    }

    private suspend fun savePrivateNotifs(actuCheck: Boolean, chatCheck: Boolean) {
        val listUnlock = mutableListOf<String>()
        val listBlock = mutableListOf<String>()

        // Each key goes in the first list when unchecked and in the second when checked, so
        // activity off and chat on gives ([activity key], [chat key]).
        if(!actuCheck){
            listUnlock.add(NotifType.ACTU.getTypeString(this.selectedSquadId!!))
        }else {
            listBlock.add(NotifType.ACTU.getTypeString(this.selectedSquadId!!))
        }

        if(!chatCheck){
            listUnlock.add(NotifType.CHAT.getTypeString(this.selectedSquadId!!))
        }else{
            listBlock.add(NotifType.CHAT.getTypeString(this.selectedSquadId!!))
        }
        val result = squadManager.fetchFilteredSquads(
            listUnlock, listBlock
        )

        if (result.isFailure) sendUiEffect(Effect.OnErrorSave)
        if (result.isSuccess) {
            // Only after a successful save does this re-sync push subscriptions for every squad
            // id, using the user's current stop list.
            this.pubnubRepository.subscribeOrUnsubscribeNotifs(squadManager.getSquadIds(), userManager.getUser().notificationStops)
            sendUiEffect(Effect.OnSuccessSave)
        }
    }

    sealed class Effect{
        object OnSuccessSave: Effect()
        object OnErrorSave: Effect()
    }
}
