/*
 * Draws a raised, rounded button face behind the given content: a translucent shadow layer, a
 * solid bottom layer and a top face, each the same rounded rectangle with its bottom edge pushed
 * further down. All drawing happens inside drawBehind, so the content, inset by config.padding, is
 * laid over the painted layers. Layers are drawn back to front (shadow, bottom, face fill, face
 * outline), so each later one covers the top part of the earlier ones. Every dp value in the
 * config is turned into pixels on each draw pass.
 */
package app.button

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.drawBehind
import androidx.compose.ui.geometry.CornerRadius
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.geometry.RoundRect
import androidx.compose.ui.geometry.center
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Path
import androidx.compose.ui.graphics.drawscope.Stroke
import androidx.compose.ui.unit.dp

/**
 * The shadow and bottom layers reach past the measured height, and drawBehind does not clip, so
 * they paint below the box without the layout reserving room for them.
 */
@Composable
fun borderedBox(
    modifier: Modifier = Modifier,
    config: HeaderComponentConfig,
    content: @Composable BoxScope.() -> Unit = FilledButtonPreviews.content
) {
    // The padding comes after drawBehind in the chain, so the layers span the full box while only
    // the content is inset.
    Box(
        modifier = modifier
            .drawBehind {
                // The face covers the whole drawing area from the top-left origin.
                val outline = Rect(
                    offset = Offset.Zero,
                    size = size,
                )

                // Each corner uses the same radius on both axes, giving circular corners; for
                // example a 12.dp topLeft at density 2 becomes 24px horizontally and vertically.
                val corners = RoundRect(
                    rect = outline,
                    topLeft = CornerRadius(
                        config.cornerRadius.topLeft.toPx(),
                        config.cornerRadius.topLeft.toPx()
                    ),
                    topRight = CornerRadius(
                        config.cornerRadius.topRight.toPx(),
                        config.cornerRadius.topRight.toPx()
                    ),
                    bottomLeft = CornerRadius(
                        config.cornerRadius.bottomLeft.toPx(),
                        config.cornerRadius.bottomLeft.toPx()
                    ),
                    bottomRight = CornerRadius(
                        config.cornerRadius.bottomRight.toPx(),
                        config.cornerRadius.bottomRight.toPx()
                    )
                )

                val bottomSizePx = config.bottomSize.toPx()
                val shadowSizePx = config.shadowSize.toPx()

                // The lower layers are the same shape with the bottom edge pushed further down
                val shadowBottomPath = Path()
                // Example: height 100px, bottomSize 8px and shadowSize 4px put the shadow's bottom
                // at 112 and the bottom layer's at 108, while the face ends at 100, so 8px of
                // bottom colour and 4px of shadow show below the face.
                shadowBottomPath.addRoundRect(
                    corners.copy(
                        bottom = corners.bottom + bottomSizePx + shadowSizePx
                    )
                )

                val bottomPath = Path()
                bottomPath.addRoundRect(
                    corners.copy(
                        bottom = corners.bottom + bottomSizePx
                    )
                )

                val topPath = Path()
                topPath.addRoundRect(corners)

                // A zero or negative shadow size skips this layer entirely.
                if (shadowSizePx > 0f) {
                    drawPath(
                        path = shadowBottomPath,
                        color = Color(0xFF4E0070).copy(alpha = 0.2f)
                    )
                }

                // The bottom layer is likewise skipped when its size is zero or negative.
                if (bottomSizePx > 0f) {
                    drawPath(
                        path = bottomPath,
                        color = config.bottom
                    )
                }

                // The radial gradient centre is horizontally centred but sits a quarter of the
                // height above the top edge; a 200x80px box gives (100, -20).
                val centerOfShape = Offset(
                    x = size.center.x,
                    y = -size.center.y / 2
                )

                // Any background kind not matched here leaves the face unfilled, though the layers
                // beneath still show.
                when (val backgroundBrush = config.background) {
                    is BackgroundBrush.SolidColor -> {
                        drawPath(
                            path = topPath,
                            color = backgroundBrush.color
                        )
                    }

                    is BackgroundBrush.GradientColors -> {
                        // The radial radius is a fixed 250 pixels, not scaled by density or box
                        // size; the vertical gradient runs over the full drawing height by
                        // default.
                        val brush: Brush = if (backgroundBrush.isRadial) {
                            Brush.radialGradient(
                                colors = backgroundBrush.colors,
                                center = centerOfShape,
                                radius = 250f
                            )
                        } else {
                            Brush.verticalGradient(colors = backgroundBrush.colors)
                        }
                        drawPath(
                            path = topPath,
                            brush = brush
                        )
                    }

                    is BackgroundBrush.GradientPairs -> {
                        // Each entry is spread as a colour stop carrying its own position instead
                        // of being spaced evenly.
                        val brush: Brush = if (backgroundBrush.isRadial) {
                            Brush.radialGradient(
                                *backgroundBrush.colors.toTypedArray(),
                                center = centerOfShape,
                                radius = 250f
                            )
                        } else {
                            Brush.verticalGradient(*backgroundBrush.colors.toTypedArray())
                        }
                        drawPath(
                            path = topPath,
                            brush = brush
                        )
                    }

                    else -> {

                    }
                }

                // The stroke is centred on the face outline, so half of its width falls outside
                // the face.
                val strokeWidth = 1.dp.toPx()

                // The border repeats the background branches on the top face only, but its radial
                // gradient uses a fixed 220-pixel radius.
                when (val borderBrush = config.border) {
                    is BackgroundBrush.SolidColor -> {
                        drawPath(
                            path = topPath,
                            color = borderBrush.color,
                            style = Stroke(width = strokeWidth)
                        )
                    }

                    is BackgroundBrush.GradientColors -> {
                        val brush: Brush = if (borderBrush.isRadial) {
                            Brush.radialGradient(
                                colors = borderBrush.colors,
                                center = centerOfShape,
                                radius = 220f
                            )
                        } else {
                            Brush.verticalGradient(colors = borderBrush.colors)
                        }
                        drawPath(
                            path = topPath,
                            brush = brush,
                            style = Stroke(width = strokeWidth)
                        )
                    }

                    is BackgroundBrush.GradientPairs -> {
                        val brush: Brush = if (borderBrush.isRadial) {
                            Brush.radialGradient(
                                *borderBrush.colors.toTypedArray(),
                                center = centerOfShape,
                                radius = 220f
                            )
                        } else {
                            Brush.verticalGradient(*borderBrush.colors.toTypedArray())
                        }
                        drawPath(
                            path = topPath,
                            brush = brush,
                            style = Stroke(width = strokeWidth)
                        )
                    }

                    else -> {

                    }
                }
            }
            .padding(config.padding),
        content = content
    )
}
