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
import coroutines.CoroutineLauncher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import squad2.SquadJoinService

class NameSelectionViewModel(
    private val appContext: Context,
    private val remoteRepository: GraphQlClient,
    deepLinkManager: DeeplinkManager,
    private val stepsManager: InboxManager,
    private val userManager: UserSync,
    private val authManager: LaunchController,
    joinSquadUseCase: SquadJoinService,
    private val dataStoreManager: PreferencesStore,
) : ViewModelBase<NameSelectionUi, NameSelectionEvent>(NameSelectionUi(0)) {
    override fun onResume(coroutineScope: CoroutineScope) {
        // The base resume handling runs before the refresh is launched.
        super.onResume(coroutineScope)
        // This runs on every resume, not only on first display, so returning to this screen
        // refreshes again. It runs in the scope handed to onResume.
        CoroutineLauncher.launch(coroutineScope, Dispatchers.Main) {
            stepsManager.refresh(2)
        }
    }
}
