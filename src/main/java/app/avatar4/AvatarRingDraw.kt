package app.avatar4

import androidx.compose.ui.geometry.CornerRadius
import androidx.compose.ui.graphics.drawscope.ContentDrawScope
import androidx.compose.ui.graphics.drawscope.Stroke
import androidx.compose.ui.unit.dp
import app.theme.SelmenixColors

/**
 * Draw block of a badge pill: a dark pill behind the (light) content, ringed in the accent colour
 * when [selected].
 */
class AvatarRingDraw(private val selected: Boolean) : (ContentDrawScope) -> Unit {
    override fun invoke(scope: ContentDrawScope) = with(scope) {
        val colors = SelmenixColors()
        val radius = CornerRadius(size.height / 2, size.height / 2)
        drawRoundRect(color = colors.appDark, cornerRadius = radius)
        if (selected) {
            drawRoundRect(color = colors.accent, cornerRadius = radius, style = Stroke(2.dp.toPx()))
        }
        drawContent()
    }
}
