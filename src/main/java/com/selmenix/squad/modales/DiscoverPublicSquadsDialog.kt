package com.selmenix.squad.modales

import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.selmenix.squad.R

/** Tells the user that public squads can be joined; any dismissal marks the dialog as seen (onDismiss). */
@Composable
fun DiscoverPublicSquadsDialog(onDismiss: () -> Unit) {
    AlertDialog(
        onDismissRequest = onDismiss,
        confirmButton = { TextButton(onClick = onDismiss) { Text(stringResource(R.string.common_ok)) } },
        title = { Text(stringResource(R.string.squad_discover_public_dialog_title)) },
        text = { Text(stringResource(R.string.squad_discover_public_dialog_message)) },
    )
}
