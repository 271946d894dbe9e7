/*
 * Supplies a composable that draws only a 90 dp vertical gap, used as the challenge list's footer.
 */
package challenges.dranovio.ui

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

val challengesPreview: @Composable () -> Unit = {
  Spacer(Modifier.height(90.dp))
}
