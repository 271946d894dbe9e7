/*
 * Wraps a composable of the same name in a `BaseSheet`. It passes the `state` through and turns
 * each click into hiding the sheet, then emitting a `DismisWarningModale` event. The event carries
 * one of the three `ClickEvent` values: `Banned`, `LastWarning` or `Revoke`.
 */
package com.selmenix.squad.bottomsheets

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.material.ModalBottomSheetState as SheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.rememberCoroutineScope
import kotlinx.coroutines.launch
import app.modal.BaseSheet
import app.modal.BottomSheetEvent

class PublicSquadWarningBottomSheet(
    private val state: PublicSquadWarningBottomSheetState,
) : BaseSheet() {

    sealed class Event : BottomSheetEvent {
        data class DismisWarningModale(val clickType: ClickEvent) : Event()
    }

    enum class ClickEvent() {
        Banned, LastWarning, Revoke
    }

    @Composable
    override fun Content(columnScope: ColumnScope, sheetState: SheetState) {
        val coroutineScope = rememberCoroutineScope()
        // The click argument `it` is a `ClickEvent` and is forwarded unchanged.
        PublicSquadWarningBottomSheet(
            state = state,
            onClick = {
                coroutineScope.launch {
                    sheetState.hide()
                    // This runs only after `hide()` returns. If the scope is cancelled during
                    // hiding, the event is not emitted.
                    emitEvent(Event.DismisWarningModale(it))
                }
            }
        )
    }
}
