package com.selmenix.settings.name

import account.sync.UserDataRepository
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.map
import kotlinx.coroutines.launch
import kotlinx.coroutines.GlobalScope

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

    /**
     * Saves the name in the app's scope (UserSync's): the page goes home as soon as the save starts,
     * which clears this view model; [state] and [result] tell the outcome while it lives.
     */
    fun saveName(text: String) {
        GlobalScope.launch { saveName(name = text) }
    }
}
