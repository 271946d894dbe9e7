/*
 * Immutable state for the chat input. By default it shows no icon, and input and sending are
 * disabled with zero waiting progress.
 */
package com.selmenix.squad.chat

data class BrimeTraInputViewUiState(
    val icon: InputIcon = InputIcon.Nothing,
    val hint: String = "",
    val inputIsEnable: Boolean = false,
    val canSendMessage: Boolean = false,
    val waitingProgress: Float = 0.0f
)
