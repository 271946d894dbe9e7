package com.selmenix.settings.name

import account.sync.UserDataRepository
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

class SettingNameViewModel(
    val userUpdater: UserDataRepository
) : ViewModel() {

    // Outcome of the latest name update, observed by the screen
    val result: MutableLiveData<SaveResult> = MutableLiveData<SaveResult>()

    /**
     * Either a success, or a failure carrying a string resource id for the message to show.
     */
    sealed class SaveResult {
        object UpdateSuccess : SaveResult()
        data class UserUpdateFailure(val errorResId: Int) : SaveResult()
    }
}
