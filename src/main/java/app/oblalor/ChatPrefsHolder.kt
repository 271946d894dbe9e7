/*
 * Holds a SharedPrefs instance for chat code, with no behavior of its own.
 */
package app.oblalor

import com.selmenix.data.managers.SharedPrefs

class ChatPrefsHolder(
    val sharedPref: SharedPrefs
)
