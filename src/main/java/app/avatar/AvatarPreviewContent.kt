/*
 * Holds composable content showing an AnimatedActionButton that is always visible and sized 56 by
 * 180 dp.
 */
package app.avatar

import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

object AvatarPreviewContent {
    val content: @Composable () -> Unit = {
        AnimatedActionButton(modifier = Modifier.height(56.dp)
        .width(180.dp), visible = true)
    }
}
