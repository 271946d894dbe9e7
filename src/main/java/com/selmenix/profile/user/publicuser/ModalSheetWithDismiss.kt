/*
 * Renders a text button whose click runs the given dismiss callback, with its label content taken
 * from ProfileDialogButtons.cancelLambda.
 */
package com.selmenix.profile.user.publicuser

import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import app.publicprofile.ProfileDialogButtons

class ModalSheetWithDismiss(private val onDismiss: () -> Unit) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        TextButton(
            onClick = onDismiss,
            content = ProfileDialogButtons.cancelLambda
        )
    }
}
