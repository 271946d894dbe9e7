package com.selmenix.settings.name

import account.sync.UserDataRepository
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.map
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch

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

    /** The latest update's outcome as the name settings page reads it. */
    enum class State { Success, Error }

    val state: LiveData<State> = result.map { if (it == SaveResult.UpdateSuccess) State.Success else State.Error }

    /** Saves the name in the view model's scope; [state] and [result] tell the outcome. */
    fun saveName(text: String) {
        viewModelScope.launch { saveName(name = text) }
    }
}
