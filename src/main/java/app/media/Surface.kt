package app.media

import android.graphics.Color
import androidx.compose.animation.core.tween
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color as ComposeColor
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import app.log.AppLog
import com.google.accompanist.placeholder.PlaceholderHighlight
import com.google.accompanist.placeholder.placeholder
import com.google.accompanist.placeholder.shimmer

/**
 * Checks whether a given color string represents a dark color based on its relative luminance.
 *
 * Uses the formula:
 * `L = (0.2126 * R) + (0.7152 * G) + (0.0722 * B)`
 *
 * The color string should be in hex format (e.g., `"#FF0000"`).
 * If the string is invalid, the function will return `false` and log an error.
 *
 * @return `true` if the color is considered dark (luminance < 0.5), otherwise `false`.
 */
fun String.isDarkColor(): Boolean {
    // parseColor throws on formats it doesn't know. Such strings are logged and count as not dark.
    // Alpha is ignored.
    val color = try {
        Color.parseColor(this)
    } catch (e: Exception) {
        AppLog.forest.logError("Invalid color format.")
        return false
    }

    // Channels are scaled to 0..1 without linearization. #808080 gives 0.502 (not dark), while
    // #7F7F7F gives 0.498 (dark).
    val red = Color.red(color) / 255.0
    val green = Color.green(color) / 255.0
    val blue = Color.blue(color) / 255.0

    // Luminance formula
    val luminance = 0.2126 * red + 0.7152 * green + 0.0722 * blue

    // If luminance is less than 0.5, the color is dark
    return (luminance < 0.5)
}

/** Returns [times] letters "a" if the string is empty, otherwise the string itself. */
fun String.repeatIfEmpty(times: Int) = if (isEmpty()) "a".repeat(times) else this

/** Returns [times] letters "a" if r is true, otherwise the string itself. */
fun String.repeatIf(times: Int, r: Boolean) = if (r) "a".repeat(times) else this

/**
 * Surface modifier with a custom [Brush] backgroundBrush instead of a flat color.
 *
 * - Applies shape, elevation shadow and an optional border.
 * - Clips the content to [shape].
 */
fun Modifier.surfaceWithBrush(
    shape: Shape = RectangleShape,
    backgroundBrush: Brush,
    border: BorderStroke? = null,
    elevation: Dp = 0.dp,
): Modifier {
    // The shadow does not clip. The clip comes last, so it limits only the content, not the
    // shadow, border or background.
    val surfaceStyle: Modifier = this.shadow(
        elevation = elevation,
        shape = shape,
        clip = false,
    )
    // Without a border this adds the empty Modifier, which changes nothing in the chain.
    val baseModifier = if (border != null) Modifier.border(border, shape) else Modifier

    return surfaceStyle
        .then(baseModifier)
        .background(brush = backgroundBrush, shape = shape)
        .clip(shape)
}

/**
 * Surface styling modifier with optional shape, color, border, elevation, and clipping.
 *
 * Applies an elevation shadow, the optional border, the background color and
 * clips the content to [shape].
 *
 * @param elevation Elevation shadow value.
 * @param shape The [Shape] to apply to the modifier.
 * @param color Background color.
 */
fun Modifier.surface(
    shape: Shape = RectangleShape,
    color: ComposeColor,
    border: BorderStroke? = null,
    elevation: Dp = 0.dp,
): Modifier {
    val surfaceStyle: Modifier = this.shadow(
        elevation = elevation,
        shape = shape,
        clip = false,
    )

    val baseModifier = if (border != null) Modifier.border(border, shape) else Modifier

    return surfaceStyle
        .then(baseModifier)
        .background(color = color, shape = shape)
        .clip(shape)
}


/**
 * Shimmer-like placeholder modifier that renders a skeleton animation over the component.
 *
 * @param isLoading Toggles the shimmer effect on and off.
 * @param shape Shape of the placeholder. Defaults to rounded corners of 8 percent; null means a rectangle.
 * @param dividerColor Color of the skeleton placeholder. Defaults to a light gray.
 * @param shimmerColor Highlight color of the shimmer effect.
 */
fun Modifier.placeholder(
    isLoading: Boolean,
    shape: Shape? = RoundedCornerShape(8),
    dividerColor: ComposeColor = ComposeColor(0xFFC9C9C9),
    shimmerColor: ComposeColor = ComposeColor.White,
): Modifier {
    // A null shape falls back to a rectangle. Both fades last 500 ms.
    val shimmerEffectBrush = PlaceholderHighlight.shimmer(shimmerColor)

    // The named argument visible selects the placeholder library's overload rather than this
    // function.
    return this.placeholder(
        visible = isLoading,
        color = dividerColor,
        shape = shape ?: RectangleShape,
        highlight = shimmerEffectBrush,
        placeholderFadeTransitionSpec = { tween(durationMillis = 500) },
        contentFadeTransitionSpec = { tween(durationMillis = 500) },
    )
}
