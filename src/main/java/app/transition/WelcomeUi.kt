package app.transition

import androidx.annotation.DrawableRes
import androidx.compose.ui.graphics.Brush

/**
 * Every field has a default; image URL and gradient stay null unless given.
 */
data class WelcomeUi(
    val title: String = "",
    val subtitle: String = "",
    @DrawableRes val imgRes: Int = 2131231337,
    val imgUrl: String?= null,
    val imgGradient: Brush?= null

)
