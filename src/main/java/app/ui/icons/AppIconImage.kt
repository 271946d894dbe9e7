/*
 * Draws an AppIconConfig as a Compose Image sized to the config's DpSize, and offers fixed small,
 * medium and large square sizes of 24, 32 and 48 dp.
 */
package app.ui.icons

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.BlendMode
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.DpSize
import androidx.compose.ui.unit.dp

object AppIconImage {
    val SmallSize: DpSize = DpSize(24.dp, 24.dp)
    val MediumSize: DpSize = DpSize(32.dp, 32.dp)
    val LargeSize: DpSize = DpSize(48.dp, 48.dp)

    @Composable
    fun show(
        modifier: Modifier,
        config: AppIconConfig,
        tint: Color? = null,
    ) {
        // An explicit tint wins over config.tint; when both are null, no color filter is applied
        // and the drawable keeps its own colors.
        val resolvedTint = tint ?: config.tint
        val colorFilter =
            resolvedTint?.let {
                // SrcIn keeps the drawable's shape and alpha but replaces its colors with the
                // tint.
                ColorFilter.tint(it, BlendMode.SrcIn)
            }

        Image(
            painter =
                painterResource(
                    config.res,
                ),
            contentDescription = null,
            modifier = modifier.size(config.size),
            colorFilter = colorFilter,
        )
    }
}
