package com.selmenix.settings.blockedusers

import androidx.lifecycle.viewModelScope
import app.blockedusers.BlockedUsersViewModel
import app.blockedusers.SettingBlockedUsersUiState
import com.evrobex.library.iziarchitecture.viewmodel.ViewModelBase
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class SettingBlockedUsersViewModel(private val blockedUsersManager: BlockedUsersViewModel): ViewModelBase<SettingBlockedUsersUiState, Any>(SettingBlockedUsersUiState()) {
    lateinit var selectedUser: String

    /**
     * Loading and collecting run as separate coroutines, so collecting starts without waiting for
     * the load; both are cancelled with viewModelScope.
     */
    init {
        viewModelScope.launch(Dispatchers.IO) {
            blockedUsersManager.loadBlockedUsers()
        }
        viewModelScope.launch(Dispatchers.IO) {
            blockedUsersManager.blockedUsersFlow.collect(BlockedUsersCollector(this@SettingBlockedUsersViewModel))
        }
    }

}
