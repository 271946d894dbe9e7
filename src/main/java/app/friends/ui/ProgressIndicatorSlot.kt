/*
 * Composable slot drawing a Material 3 circular progress indicator fixed at 72 dp. It is a
 * top-level value, so every caller shares one lambda instance.
 */
package app.friends.ui

import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.compose.material3.CircularProgressIndicator as ProgressIndicator

val ProgressIndicatorLambda: @Composable () -> Unit = {
    ProgressIndicator(
        modifier = Modifier.size(72.dp)
    )
}
