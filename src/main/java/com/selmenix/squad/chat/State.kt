/*
 * Commands the chat screen reacts to: clear the input field, or show the empty view.
 */
package com.selmenix.squad.chat

sealed class State {
    object clearEditText : State()
    object showEmptyView : State()
}
