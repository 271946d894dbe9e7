/*
 * For each challenge id, launches a coroutine in the given scope that submits the confirm dialog
 * controller, then passes the id to onResult.
 */
package com.selmenix.features.home.ui

import app.dialog.ConfirmDialogController
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class ChallengeClickHandler(
    private val repository: ConfirmDialogController,
    private val onResult: (String) -> Unit,
    private val scope: CoroutineScope
) : (String) -> Unit {
    override fun invoke(challengePublicId: String) {
        scope.launch {
            // onResult runs only after submit returns without throwing.
            repository.submit()
            onResult(challengePublicId)
        }
    }
}
