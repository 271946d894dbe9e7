/*
 * Previews the screen with isPending true, so the spinner and loading text show over the
 * background, below the title, offset 38.dp from the top.
 */
package app.permissions

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.challenge.ui.DranoVioContactPermissionUi

@PreviewScreen
@Composable
private fun PermissionPreviewGranted() {
    ContactsPermissionScreen(
        modifier = Modifier
            .fillMaxSize()
            .padding(top = 38.dp),
        state = DranoVioContactPermissionUi(isPending = true),
        onPermissionResponse = {},
    )
}
