/*
 * Backs the name-selection onboarding step: on each resume it refreshes the steps manager, and
 * saveNameAndContinue delegates the save-and-continue flow to SaveNameAction, which receives this
 * view model itself.
 */
package com.selmenix.onboarding.name

import android.content.Context
import account.sync.UserSync
import api.GraphQlClient
import app.data.PreferencesStore
import app.deeplink2.DeeplinkManager
import app.launch.LaunchController
import com.evrobex.library.iziarchitecture.viewmodel.ViewModelBase
import onboarding.InboxManager
import onboarding.nameselection.NameSelectionEvent
import onboarding.nameselection.NameSelectionUi
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.launch
import onboarding.nameselection.SaveNameAction
import squad2.SquadJoinService

/**
 * Dependencies declared val are exposed as public properties of the instance handed to
 * SaveNameAction.
 */
class NameSelectionViewModel(
    val appContext: Context,
    val remoteRepository: GraphQlClient,
    deepLinkManager: DeeplinkManager,
    val stepsManager: InboxManager,
    val userManager: UserSync,
    val authManager: LaunchController,
    joinSquadUseCase: SquadJoinService,
    val dataStoreManager: PreferencesStore,
) : ViewModelBase<NameSelectionUi, NameSelectionEvent>(NameSelectionUi()) {
    override fun onResume(coroutineScope: CoroutineScope) {
        // The base class's resume handling runs before the refresh is launched.
        super.onResume(coroutineScope)
        coroutineScope.launch(Dispatchers.Main) {
            // Launched in the caller's scope rather than viewModelScope, so its lifetime follows
            // that scope.
            stepsManager.refresh(2)
        }
    }

    /** Registers the user under the typed name, then moves on to the welcome screen (see SaveNameAction). */
    suspend fun saveNameAndContinue() = coroutineScope { with(SaveNameAction(this@NameSelectionViewModel)) { saveName() } }
}
