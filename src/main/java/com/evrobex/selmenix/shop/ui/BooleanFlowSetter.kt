package com.evrobex.selmenix.shop.ui

import androidx.compose.material.ModalBottomSheetState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import kotlinx.coroutines.CoroutineScope
import shopstate.ShopScreenState

internal class BooleanFlowSetter(
    private val controller: ModalBottomSheetState,
    private val shopState: State<ShopScreenState>,
    private val flagState: MutableState<Boolean>,
) {
    suspend fun invoke(coroutineScope: CoroutineScope) {
        val details = shopState.value.cardPackDetails
        // The flag follows whether card pack details exist; controller.hide() runs only when they are
        // null.
        if (details == null) {
            controller.hide()
        }
        // Written after controller.hide() returns, so the flag turns false only after that call.
        flagState.value = details != null
    }
}
