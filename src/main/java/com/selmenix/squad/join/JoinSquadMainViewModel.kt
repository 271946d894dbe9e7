/*
 * Keeps the join-squad screen state in step with pending invitations, the discover-dialog flag and
 * the current user. On creation it combines the three flows. On every combined emission it
 * rebuilds the tab list with the received-invitation count, decides whether the discover dialog
 * shows, and copies both values into the UI state. dismissDiscoverDialog marks the dialog as seen
 * through the same manager that supplies the flag.
 */
package com.selmenix.squad.join

import androidx.lifecycle.viewModelScope
import app.squads.SquadInvitationRepository
import account.sync.UserSync as UserManager
import com.evrobex.library.iziarchitecture.viewmodel.ViewModelBase
import com.selmenix.squad.manager.ShowSquadDiscoverManager
import com.selmenix.squad.usecases.GetIsPublicSquadEnabled
import ui.launchCollection
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import app.locale.getPlayRegion

class JoinSquadMainViewModel(
    private val squadPendingInvitationManager: SquadInvitationRepository,
    private val showSquadDiscoverManager: ShowSquadDiscoverManager,
    private val userManager: UserManager,
    private val getIsPublicSquadEnabled: GetIsPublicSquadEnabled,
) : ViewModelBase<JoinSquadMainUiState, JoinSquadMainEffects>(JoinSquadMainUiState()) {
    init {
        launchCollection(
            combine(
                squadPendingInvitationManager.pendingStateFlow,
                showSquadDiscoverManager.showDiscoverFlow,
                userManager.userFlow,
            ) { stateList, showDiscover, user ->
                val isPublicSquadsEnabled = getIsPublicSquadEnabled(
                    league = user.getPlayRegion(),
                )
                JoinSquadMainUiState(
                    pagerTabs = listOf(
                        JoinSquadTab.Discovery,
                        JoinSquadTab.Invites(count = stateList.receivedInvitations.size),
                    ),
                    showDiscoverDialog = showDiscover && isPublicSquadsEnabled,
                )
            }.onEach { uiState ->
                updateUiState {
                    copy(
                        pagerTabs = uiState.pagerTabs,
                        showDiscoverDialog = uiState.showDiscoverDialog,
                    )
                }
            },
            viewModelScope,
            Dispatchers.Default,
        )
    }

    fun dismissDiscoverDialog() {
        // The call runs in a coroutine on viewModelScope, so it is cancelled if the view model is
        // cleared first.
        viewModelScope.launch {
            showSquadDiscoverManager.dialogHasBeenSeen()
        }
    }
}
