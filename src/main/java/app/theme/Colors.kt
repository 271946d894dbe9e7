package app.theme

import androidx.compose.runtime.Composable
import d1.*
import d1.m_2

@JvmName("getColors")
fun getColors(composer: m_2): AppColors {
    // The read sits between t and G, and the two must stay paired.
    composer.t(-1768979967)
    // The cast throws if the provided value is not an AppColors.
    val colors = composer.I(AppColorsLocal.LocalAppColors) as AppColors
    composer.G()
    return colors
}

/** The theme's colours that the screens read through LocalAppColors. */
@Composable
fun getSelmenix(): SelmenixColors = LocalAppColors.current
