package com.evrobex.selmenix.shop.ui

import androidx.compose.material.ModalBottomSheetState

/**
 * The action runs only after hide() returns; an exception skips it.
 */
suspend fun runThenCallback(dialog: ModalBottomSheetState, action: () -> Unit) {
    dialog.hide()
    action()
}
