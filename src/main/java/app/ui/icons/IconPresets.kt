/*
 * Holds shared icon settings, each wrapped in a MediumIconHolder whose Medium entry gives a
 * drawable resource and a size; only the back-navigation icon also sets a tint, white.
 */
package app.ui.icons

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.DpSize
import androidx.compose.ui.unit.dp
import com.selmenix.squad.R

/** Global icon presets (sizes + optional tint). */
object IconPresets {

    val backNavIcon = MediumIconHolder(
        Medium = AppIconConfig(
            res = R.drawable.ic_navigation_back,
            size = AppIconImage.SmallSize,
            tint = Color.White,
        ),
    )

    val closeIcon = MediumIconHolder(
        Medium = AppIconConfig(
            res = R.drawable.ic_close_button,
            size = DpSize(30.dp, 30.dp),
        ),
    )

    val iconPresets = MediumIconHolder(
        Medium = AppIconConfig(res = R.drawable.ic_game_settings, size = DpSize(40.dp, 40.dp)),
    )
}
