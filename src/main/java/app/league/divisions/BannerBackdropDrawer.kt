/*
 * Paints a rounded backdrop behind a row, inset from the left edge so the row's leading content
 * can overhang it. It is passed directly to drawBehind as a draw lambda.
 */
package app.league.divisions

import androidx.compose.ui.geometry.CornerRadius
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.unit.dp

object BannerBackdropDrawer : (DrawScope) -> Unit {
    override fun invoke(drawScope: DrawScope) {
        with(drawScope) {
            val color = Color(0xFFF2F3F8)
            // Converted from dp in the current density, so the corner radius scales with the
            // screen.
            val cornerRadius = CornerRadius(4.dp.toPx())
            // Starts 12dp in from the left edge and spans the remaining width
            drawRoundRect(
                color = color,
                topLeft = Offset(12.dp.toPx(), 0f),
                size = size.copy(width = size.width - 12.dp.toPx()),
                cornerRadius = cornerRadius,
            )
        }
    }
}
