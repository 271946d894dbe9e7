/*
 * Shows the text of a snackbar event on the given host, suspending until the snackbar is gone.
 */
package com.selmenix.feature.league.core.ui.allleagues

import androidx.compose.material3.SnackbarHostState

internal class ShowSnackbarLambda(
    private val snackbarHost: SnackbarHostState,
    private val event: UiEvent
) {
    suspend operator fun invoke() {
        val message = (event as UiEvent.ShowSnackbar).text
        snackbarHost.showSnackbar(message)
    }
}
