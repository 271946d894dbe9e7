/*
 * Shows a light grey circular progress indicator, centred at the top of a 12dp-high, full-width
 * box.
 */
package app.feed7

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp

@Composable
fun LoadingRow(
    modifier: Modifier = Modifier,
) {
    // The caller's modifier is applied first, and the fixed height and full width are appended
    // after it.
    Box(
        modifier = modifier
            .height(12.dp)
            .fillMaxWidth(),
        contentAlignment = Alignment.TopCenter
    ) {
        CircularProgressIndicator(
            color = Color(0xFFF3F3F3)
        )
    }
}
