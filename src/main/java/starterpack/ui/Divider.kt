/*
 * Divider is only a Spacer, so its size comes entirely from the caller's modifier.
 */
package starterpack.ui

import androidx.compose.foundation.layout.Spacer
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

@Composable
fun Divider(modifier: Modifier = Modifier) {
    Spacer(modifier = modifier)
}
