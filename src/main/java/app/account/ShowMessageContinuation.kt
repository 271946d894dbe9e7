/*
 * Shows a snackbar for a UiEffect.
 */
package app.account

import androidx.compose.material3.SnackbarHostState
import app.cardflow.UiEffect

suspend fun SnackbarHostState.showMessageContinuation(event: UiEffect) {
    // Any other UiEffect subtype throws here.
    event as UiEffect.ShowSnackbar
    showSnackbar(event.text)
}
