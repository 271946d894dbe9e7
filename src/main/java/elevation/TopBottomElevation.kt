package elevation

import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.drawBehind
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp

/**
 * A raised flat background: a 1 dp top edge in topColor, a 1 dp bottom edge in bottomColor and
 * centerColor between them.
 */
fun Modifier.topBottomElevation(topColor: Color, bottomColor: Color, centerColor: Color): Modifier = drawBehind {
    val edge = 1.dp.toPx()
    drawRect(topColor, size = Size(size.width, edge))
    drawRect(bottomColor, topLeft = Offset(0f, size.height - edge), size = Size(size.width, edge))
    drawRect(centerColor, topLeft = Offset(0f, edge), size = Size(size.width, size.height - 2 * edge))
}
