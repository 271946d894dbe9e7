/*
 * Provides three ready configs that all use 8.dp corners and keep the default shadowSize,
 * bottomSize and padding (2.dp, 3.dp, zero). Each background is a two-color radial gradient.
 * Primary and tertiary also use radial gradients for the border, while secondary uses a solid
 * border.
 */
package app.button

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp

object HeaderComponentDefaults {

    val primary = HeaderComponentConfig(
        background = BackgroundBrush.GradientColors(
            listOf(Color(0xFFFFCD4D), Color(0xFFFF327C)),
            isRadial = true
        ),
        border = BackgroundBrush.GradientColors(
            listOf(Color(0xFFFFE9B3), Color(0xFFFF66A0)),
            isRadial = true
        ),
        bottom = Color(0xFFA10F55),
        cornerRadius = Corner(8.dp, 8.dp, 8.dp, 8.dp)
    )

    /**
     * This bottom color equals the config default, so omitting it would give the same value.
     */
    val secondary = HeaderComponentConfig(
        background = BackgroundBrush.GradientColors(
            listOf(Color(0xFF2B91FE), Color(0xFF014EC3)),
            isRadial = true
        ),
        border = BackgroundBrush.SolidColor(Color(0xFF3878CB)),
        bottom = Color(0xFF002B6B),
        cornerRadius = Corner(8.dp, 8.dp, 8.dp, 8.dp)
    )

    val tertiary = HeaderComponentConfig(
        background = BackgroundBrush.GradientColors(
            listOf(Color(0xFF84CCFA), Color(0xFFD367F7)),
            isRadial = true
        ),
        border = BackgroundBrush.GradientColors(
            listOf(Color(0xFFA8D9F8), Color(0xFFE79EFF)),
            isRadial = true
        ),
        bottom = Color(0xFFA020AC),
        cornerRadius = Corner(8.dp, 8.dp, 8.dp, 8.dp)
    )

}
