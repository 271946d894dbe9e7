/*
 * Shows an icon slot and a value slot side by side in one full-width row, size dp tall, with an
 * optional highlight behind them.
 */
package app.ui2

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp

@Composable
fun IconValue(size: Float = 28f, icon: @Composable () -> Unit, enabled: Boolean, value: @Composable () -> Unit) {
    // enabled only toggles the rounded 4dp background and does not block input. The background
    // comes before padding, so it spans the full width, including the 2dp edges.
    Row(
        modifier = Modifier.fillMaxWidth().height(size.dp).then(
            if (enabled) Modifier.background(Color(4280822095), RoundedCornerShape(4.dp)) else Modifier
        ).padding(horizontal = 2.dp),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically
    ) {
        icon()
        // A fixed 6dp gap sits between the slots; neither slot is weighted, so both pack from the
        // start.
        Spacer(modifier = Modifier.width(6.dp))
        value()
    }
}
