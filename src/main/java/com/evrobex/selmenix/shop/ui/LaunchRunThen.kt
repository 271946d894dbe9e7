/*
 * Wraps hide-then-callback as a plain function; invoke launches it in scope and returns before
 * onDone runs.
 */
package com.evrobex.selmenix.shop.ui

import androidx.compose.material.ModalBottomSheetState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

internal class LaunchRunThen(
    private val controller: ModalBottomSheetState,
    private val onDone: () -> Unit,
    private val scope: CoroutineScope,
) : () -> Unit {
    override fun invoke() {
        scope.launch { runThenCallback(controller, onDone) }
    }
}
