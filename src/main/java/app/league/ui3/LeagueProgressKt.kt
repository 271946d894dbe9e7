/*
 * Draws a pill-shaped progress bar: a purple gradient track with a thin border, over which a
 * Canvas paints the filled part as a light upper half, an orange lower half and a yellow middle
 * band inset by config.progressPadding. The fill width follows an animated copy of progress, so
 * each change glides over 500 ms, and any caller content is laid on top of the drawing inside the
 * same Box.
 */
package app.league.ui3

import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.animation.core.tween
import androidx.compose.foundation.Canvas
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.CornerRadius
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.RoundRect
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Path
import androidx.compose.ui.unit.dp

@Composable
fun LeagueProgress(
    modifier: Modifier,
    progress: Float = 0f,
    config: LeagueProgressConfig = LeagueProgressConfig(),
    content: @Composable BoxScope.() -> Unit = LeagueContentHolder.EmptyContent
) {
    // A NaN progress gives no fill and skips the animation; any other value is tweened toward, and
    // the fill width is the canvas width times this value with no clamping, so 1f fills the whole
    // bar and 0.5f on a 200 px canvas reaches x = 100.
    val animatedProgress =
        if (progress.isNaN()) 0f
        else animateFloatAsState(
            targetValue = progress,
            animationSpec = tween(durationMillis = 500),
            label = "LeagueProgress"
        ).value

    val shape = CircleShape

    val backgroundBrush = Brush.linearGradient(
        colors = listOf(
            Color(0xFF431C86),
            Color(0xFF5425A0)
        )
    )

    // The 1 dp padding shrinks the Canvas to sit inside the 1 dp border, so the fill never paints
    // over the outline.
    Box(
        modifier = modifier
            .background(
                brush = backgroundBrush,
                shape = shape
            )
            .border(1.dp, Color(0xFF47096C), shape)
            .padding(1.dp)  // 스트로크 폭만큼 여유
    ) {

        // 진행 바게이지
        Canvas(
            modifier = Modifier
                .fillMaxSize()

        ) {
            // Upper half of the bar: rounded on the top corners only
            val topPath = Path()
            topPath.addRoundRect(
                RoundRect(
                    left = 0f,
                    top = 0f,
                    right = size.width * animatedProgress,
                    bottom = size.height / 2,
                    topLeftCornerRadius = CornerRadius(size.height * 2, size.height * 2),
                    topRightCornerRadius = CornerRadius(size.height * 2, size.height * 2),
                    bottomRightCornerRadius = CornerRadius(0f, 0f),
                    bottomLeftCornerRadius = CornerRadius(0f, 0f)
                )
            )

            // Lower half of the bar: rounded on the bottom corners only
            val bottomPath = Path()
            bottomPath.addRoundRect(
                RoundRect(
                    left = 0f,
                    top = size.height / 2,
                    right = size.width * animatedProgress,
                    bottom = size.height,
                    topLeftCornerRadius = CornerRadius(0f, 0f),
                    topRightCornerRadius = CornerRadius(0f, 0f),
                    bottomRightCornerRadius = CornerRadius(size.height * 2, size.height * 2),
                    bottomLeftCornerRadius = CornerRadius(size.height * 2, size.height * 2)
                )
            )

            drawPath(topPath, Color(0xFFFEFFA9))
            drawPath(bottomPath, Color(0xFFF09E39))

            // Drawn last so it covers the middle of both halves; on a 20 px tall canvas with 2 px
            // padding it spans y = 2 to 18, leaving 2 px strips of the light top and the orange
            // bottom visible.
            drawRoundRect(
                color = Color(0xFFFAE04F),
                topLeft = Offset(0f, config.progressPadding.toPx()),
                size = Size(
                    size.width * animatedProgress,
                    size.height - config.progressPadding.toPx() * 2
                ),
                cornerRadius = CornerRadius(size.height, size.height * 0.7f)
            )
        }

        // Called after the Canvas, so the content renders above the fill.
        content()
    }

}
