/*
 * Immutable chat screen state that combines messages, optional paging and the nested input state.
 * By default it is empty, has no paging delegate and hides the empty view.
 */
package com.selmenix.squad.chat

import gl.PagingDelegate
import nw.ChatMessage

data class BrimeTraUiState(
    val messages: List<ChatMessage> = emptyList(),
    val messagesSize: Int = 0,
    val isAutoScrollSuspend: Boolean = false,
    val pagingDelegate: PagingDelegate? = null,
    val inputViewUiState: BrimeTraInputViewUiState = BrimeTraInputViewUiState(),
    val showEmptyView: Boolean = false
)
