/*
 * Pairs a HeaderComponentConfig with a disabled color and defines four preset button styles.
 * Settings a preset leaves out take the config's defaults. As a result, outlined keeps a 2.dp
 * shadowSize and 3.dp bottomSize, while filled and tonal set both to zero.
 */
package app.button

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp

/**
 * disableColor defaults to black at 60% alpha, and none of the presets below change it.
 */
data class ButtonsType(
    val config: HeaderComponentConfig,
    val disableColor: Color = Color.Black.copy(alpha = 0.6f)
) {
    companion object {
        val filled = ButtonsType(
            config = HeaderComponentConfig(
                background = BackgroundBrush.SolidColor(Color(0xFFF2E0FF)),
                cornerRadius = Corner(16.dp, 16.dp, 16.dp, 16.dp),
                shadowSize =  0.dp,
                bottomSize = 0.dp
            )
        )

        /**
         * The border's list repeats one color, so its gradient has a single hue. shadowSize and
         * bottomSize are not set, leaving 2.dp and 3.dp.
         */
        val outlined = ButtonsType(
            config = HeaderComponentConfig(
                background = BackgroundBrush.GradientColors(
                    colors = listOf(
                        Color(0xFFE548D9),
                        Color(0xFFC4389B)
                    ),
                    isRadial = false
                ),
                border = BackgroundBrush.GradientColors(
                    colors = listOf(
                        Color(0xFFED0AE9),
                        Color(0xFFED0AE9)
                    ),
                    isRadial = true
                ),
                bottom = Color(0xFF991E7F),
                cornerRadius = Corner(16.dp, 16.dp, 16.dp, 16.dp)
            )
        )

        val tonal = ButtonsType(
            config = HeaderComponentConfig(
                background = BackgroundBrush.SolidColor(Color(0xFF6B28E6)),
                cornerRadius = Corner(16.dp, 16.dp, 16.dp, 16.dp),
                shadowSize =  0.dp,
                bottomSize = 0.dp
            )
        )

        /**
         * The background lists two stops at 0.5f with different colors, which gives a hard edge at
         * the midpoint instead of a blend. The border keeps its first color up to 0.2f and has
         * Color.Unspecified from 0.3f to 0.7f. Its last color runs from 0.8f to 1f.
         */
        val text = ButtonsType(
            config = HeaderComponentConfig(
                background = BackgroundBrush.GradientPairs(
                    colors = listOf(
                        0f to Color(0xFF4D4E97),
                        0.5f to Color(0xFF383976),
                        0.5f to Color(0xFF28294F),
                        1f to Color(0xFF2E2E61)
                    )
                ),
                border = BackgroundBrush.GradientPairs(
                    colors = listOf(
                        0f to Color(0xFF9C97C7),
                        0.2f to Color(0xFF9C97C7),
                        0.3f to Color.Unspecified,
                        0.7f to Color.Unspecified,
                        0.8f to Color(0xFF373875),
                        1f to Color(0xFF373875)
                    )
                ),
                bottom = Color(0xFF181830),
                cornerRadius = Corner(16.dp, 16.dp, 16.dp, 16.dp),
                shadowSize = 0.dp,
                bottomSize = 3.dp
            )
        )

    }
}
