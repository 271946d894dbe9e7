package app.theme

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer

@JvmName("getColors")
fun getColors(composer: Composer): AppColors {
    // The read sits between startReplaceableGroup and endReplaceableGroup, and the two must stay paired.
    composer.startReplaceableGroup(-1768979967)
    val colors = composer.consume(AppColorsLocal.LocalAppColors)
    composer.endReplaceableGroup()
    return colors
}

/** The theme's colours that the screens read through LocalAppColors. */
@Composable
fun getSelmenix(): SelmenixColors = LocalAppColors.current
