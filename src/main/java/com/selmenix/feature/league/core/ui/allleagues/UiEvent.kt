/*
 * Single-use screen events, where ShowSnackbar carries the message text to display.
 */
package com.selmenix.feature.league.core.ui.allleagues

sealed class UiEvent {
    data class ShowSnackbar(val text: String) : UiEvent()
}
