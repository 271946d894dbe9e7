package com.evrobex.selmenix.shop.ui

import app.dialog.y8_2
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

internal class LaunchRunThen(
    private val controller: y8_2,
    private val onDone: () -> Unit,
    private val scope: CoroutineScope,
) : () -> Unit {
    /**
     * Returns at once; the callback runs later in a coroutine on scope.
     */
    override fun invoke() {
        scope.launch { runThenCallback(controller, onDone) }
    }
}
