package invite

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.drawscope.DrawScope

// Draws the circle behind the badge count, shifted slightly downwards.
internal object DrawBehindIndicator : (DrawScope) -> Unit {
    override fun invoke(drawScope: DrawScope) {
        // The radius is the smaller side plus 6px, so a 10×12 text box gives radius 16, reaching
        // past the digits.
        drawScope.drawCircle(
            color = Color(0xFFDEC5FF),
            radius = drawScope.size.minDimension + 6f,
            center = drawScope.center.copy(
                y = drawScope.center.y + 2f,
            ),
        )
    }
}
