/*
 * Suspending wrapper that calls confirm on the given dialog controller when run.
 */
package com.selmenix.games.ui

import app.dialog.ConfirmDialogController

class DelayedActionCoroutine(private val controller: ConfirmDialogController) {
    suspend fun run() {
        controller.confirm()
    }
}
