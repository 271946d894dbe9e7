/*
 * Renders a text button whose click runs the given action, with its label content taken from
 * ProfileDialogButtons.deleteLambda.
 */
package com.selmenix.profile.user.publicuser

import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import app.publicprofile.ProfileDialogButtons

class ModalSheetWithAction(private val onAction: () -> Unit) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        TextButton(
            onClick = onAction,
            content = ProfileDialogButtons.deleteLambda
        )
    }
}
