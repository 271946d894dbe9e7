/*
 * Draws a centered grey handle bar 32dp wide and 4dp tall, with 4dp of space above and below, so
 * it takes 12dp of height in total.
 */
package app.branodor

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp

/**
 * Declared on ColumnScope so the bar can call align(Alignment.CenterHorizontally) inside the
 * calling column.
 */
@Composable
fun ColumnScope.ShopBranodorSeparator() {
    Spacer(modifier = Modifier.height(4.dp))
    // CircleShape on a 4dp-tall box rounds both ends fully into a pill.
    Box(
        modifier = Modifier
            .height(4.dp)
            .width(32.dp)
            .align(Alignment.CenterHorizontally)
            .background(
                color = Color(0xFFE7DFE5),
                shape = CircleShape
            )
    )
    Spacer(modifier = Modifier.height(4.dp))
}
