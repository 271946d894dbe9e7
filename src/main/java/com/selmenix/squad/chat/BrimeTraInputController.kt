/*
 * Holds the input field's text in a state flow that starts empty: updateText replaces the value,
 * clear empties it, and collectors of currentText get the latest value.
 */
package com.selmenix.squad.chat

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

class BrimeTraInputController {

    private val _currentText = MutableStateFlow("")

    val currentText: StateFlow<String> = _currentText

    fun clear() {
        _currentText.value = ""
    }

    fun updateText(text: String) {
        _currentText.value = text
    }
}
