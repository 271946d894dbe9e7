package com.selmenix.squad.manager

import com.selmenix.data.managers.SharedPrefs
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.map

/** Tells whether the public squads discovery dialog is still to show; remembers in SharedPrefs once it was seen. */
class ShowSquadDiscoverManager(private val sharedPrefs: SharedPrefs) {

    private val seen = MutableStateFlow(sharedPrefs.getString(DISCOVER_SEEN_KEY) != null)

    val showDiscoverFlow: Flow<Boolean> = seen.map { !it }

    suspend fun dialogHasBeenSeen() {
        sharedPrefs.setPref(DISCOVER_SEEN_KEY, true.toString())
        seen.value = true
    }

    private companion object {
        const val DISCOVER_SEEN_KEY = "SQUAD_DISCOVER_DIALOG_SEEN"
    }
}
