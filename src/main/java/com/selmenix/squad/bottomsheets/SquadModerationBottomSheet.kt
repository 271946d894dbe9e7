/*
 * Shows a moderation sheet for one chat message and turns its clicks into sheet events. Each
 * callback launches a coroutine in the composition's scope. Moderation and author clicks emit
 * events built from the shared ChatModerationState, while closing hides the sheet through the
 * given sheet state.
 */
package com.selmenix.squad.bottomsheets

import moderation.ModerationActionType
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import kotlinx.coroutines.launch
import app.modal.BaseSheet
import app.modal.BottomSheetEvent
import chat.moderation.ChatModerationSheet
import chat.moderation.ChatModerationState
import app.graphics.paint.Color2
import app.graphics.paint.sheetBackground
import androidx.compose.foundation.layout.ColumnScope as ModalSheetScope
import androidx.compose.material.ModalBottomSheetState as ProfileDataSource

class SquadModerationBottomSheet(
    private val state: ChatModerationState
) : BaseSheet() {
    
    /**
     * Events passed out through emitEvent; both cases draw their ids from state.
     */
    sealed class Event : BottomSheetEvent {
        data class OnModerationAction(
            val actionType: ModerationActionType,
            val timeToken: String,
            val userId: String
        ) : Event()
        
        data class ShowProfile(val publicId: String) : Event()
    }

    @Composable
    override fun Content(columnScope: ModalSheetScope, sheetState: ProfileDataSource) {
        // The scope is tied to the composition, so pending launches are cancelled when Content
        // leaves it.
        val coroutineScope = rememberCoroutineScope()

        ChatModerationSheet(
            modifier = Modifier.background(Color2.sheetBackground).fillMaxWidth(),
            state = state,
            // The event takes the message token and user from the sheet's state, not from the callback.
            moderationClicked = { type, _, _ ->
                coroutineScope.launch {
                    // If ModerationActionType.from returns null for the clicked type, the launch
                    // ends early and no event is emitted.
                    emitEvent(
                        Event.OnModerationAction(
                            actionType = ModerationActionType.from(type) ?: return@launch,
                            timeToken = state.timeToken,
                            userId = state.publicId
                        )
                    )
                }
            },
            onAuthorClick = {
                coroutineScope.launch {
                    // Uses the same publicId that the moderation event sends as userId.
                    emitEvent(Event.ShowProfile(state.publicId))
                }
            },
            onClose = {
                coroutineScope.launch {
                    // hide suspends, so it must run inside the launched coroutine.
                    sheetState.hide()
                }
            }
        )
    }
}
