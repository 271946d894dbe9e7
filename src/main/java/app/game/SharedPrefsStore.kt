/*
 * Holds a state flow seeded once, at construction, with sharedPrefs.getOddType(); the flow does
 * not read prefs again afterwards.
 */
package app.game

import com.selmenix.data.managers.SharedPrefs
import kotlinx.coroutines.flow.MutableStateFlow

class SharedPrefsStore(
    val sharedPrefs: SharedPrefs,
) {
    private val preferenceState = MutableStateFlow(sharedPrefs.getOddType())

    val preferenceFlow
        get() = preferenceState
}
