/*
 * Drives an invitation screen with an optional friends step followed by a share step. onStart
 * combines the repository's friends list with a local step index into UI state. onClickNext either
 * advances that index or, once the share step is showing, sends the completion effect.
 */
package com.selmenix.squad.ui.create

import android.content.Context
import androidx.lifecycle.viewModelScope
import com.evrobex.library.iziarchitecture.viewmodel.ViewModelBase
import com.selmenix.squad.R
import ui.launchCollection
import friends2.FriendsRepository2
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.onEach

class SquadInvitationViewModel(
    private val context: Context,
    private val squadId: String,
    private val friendsManager: FriendsRepository2
) : ViewModelBase<SquadInvitationUiState, SquadInvitationUiEffects>(SquadInvitationUiState()) {

    /**
     * Step index: 0 is the friends step and any other value is the share step, so only the first
     * increment changes what is shown.
     */
    private val currentIndex = MutableStateFlow(0)

    fun onClickNext() {
        viewModelScope.launch(Dispatchers.Main) {
            val state = uiStateFlow.value

            // Decides from the last published state rather than from currentIndex, so finishing
            // only happens on the step the user is shown.
            if(state.showShareUi) {
                sendUiEffect(SquadInvitationUiEffects.SquadCompleted(squadId))
            }
            else {
                // Example: on the friends step the index goes from 0 to 1, and the combine in
                // onStart then switches to the share step with the finish label.
                currentIndex.emit(currentIndex.value + 1)
            }
        }
    }

    override fun onStart(coroutineScope: CoroutineScope) {
        // Re-emits whenever either the friends list or the index changes, so an empty friends list
        // also leads straight to the share step.
        friendsManager.friendsStateFlow
            .combine(
                currentIndex
            )  { friends, currentIndex ->
                // The share step is shown directly when there are no friends, otherwise after the first step
                val showShareUi = friends.isEmpty() || currentIndex != 0

                SquadInvitationUiState(
                    isLoading = false,
                    showShareUi = showShareUi,
                    nextBtntext = if (showShareUi) context.getString(
                        R.string.common_finish
                    ) else context.getString(
                        R.string.common_next
                    ),
                )
            }.onEach { state ->
                updateUiState { copy(
                    isLoading = state.isLoading,
                    showShareUi = state.showShareUi,
                    nextBtntext = state.nextBtntext
                ) }
            }.launchCollection(coroutineScope, Dispatchers.Main)
    }

    /**
     * Builds a view model for a given squad id; the other constructor arguments are left to the
     * implementer.
     */
    interface Factory {
        fun create(squadId: String): SquadInvitationViewModel
    }
}
