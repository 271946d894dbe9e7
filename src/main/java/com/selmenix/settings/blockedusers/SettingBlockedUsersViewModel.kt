/*
 * Starts two IO coroutines on construction: one asks the manager to load blocked users, and the
 * other collects its flow into the UI state through BlockedUsersCollector.
 */
package com.selmenix.settings.blockedusers

import androidx.lifecycle.viewModelScope
import app.blockedusers.BlockedUsersViewModel
import app.blockedusers.SettingBlockedUsersUiState
import com.evrobex.library.iziarchitecture.viewmodel.ViewModelBase
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class SettingBlockedUsersViewModel(val blockedUsersManager: BlockedUsersViewModel): ViewModelBase<SettingBlockedUsersUiState, Any>(SettingBlockedUsersUiState()) {
    var selectedUser: String? = null

    init {
        viewModelScope.launch(Dispatchers.IO) {
            blockedUsersManager.loadBlockedUsers()
        }
        // This is its own coroutine, so the collection starts without waiting for the load; both
        // are cancelled with viewModelScope.
        viewModelScope.launch(Dispatchers.IO) {
            blockedUsersManager.blockedUsersFlow.collect(BlockedUsersCollector(this@SettingBlockedUsersViewModel))
        }
    }

}
