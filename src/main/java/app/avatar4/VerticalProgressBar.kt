/*
 * Draws a vertical bar whose inner box fills the outer box from the bottom by a fraction of its
 * height. The fill colour depends on ProgressBarStyle, and all colours come from the app theme.
 */
package app.avatar4

import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.unit.dp
import app.theme.LocalAppColors

/** Highlighted fills the bar with the primary colour (a winner's bar), Regular with the secondary text colour. */
enum class ProgressBarStyle { Regular, Highlighted }

/**
 * A bar filled from the bottom up to [progress] (0 to 1), with the percentage on top when [showValue].
 */
@Composable
fun VerticalProgressBar(
    modifier: Modifier = Modifier,
    progress: Float,
    showValue: Boolean = false,
    animated: Boolean = false,
    rounded: Boolean = false,
    style: ProgressBarStyle = ProgressBarStyle.Regular,
) {
    // The animation always follows the clamped value, even when animated is false, so switching
    // animated on starts from the latest progress rather than from zero.
    val animatedProgress by animateFloatAsState(progress.coerceIn(0f, 1f), label = "progress")
    val shown = if (animated) animatedProgress else progress.coerceIn(0f, 1f)
    val shape = if (rounded) RoundedCornerShape(8.dp) else RectangleShape
    val colors = LocalAppColors.current
    // BottomCenter anchors the fill at the bottom, so a progress of 0.3 fills the lower 30% of the
    // bar.
    Box(modifier.background(colors.surface, shape), contentAlignment = Alignment.BottomCenter) {
        Box(
            Modifier
                .fillMaxWidth()
                .fillMaxHeight(shown)
                .background(if (style == ProgressBarStyle.Highlighted) colors.primary else colors.textSecondary, shape)
        )
        if (showValue) {
            // The label uses the raw progress, so 1.2 reads "120%" while the bar is full.
            // Truncation makes 0.999 read "99%".
            Text("${(progress * 100).toInt()}%", Modifier.align(Alignment.TopCenter).padding(top = 8.dp), color = colors.textPrimary)
        }
    }
}
