/*
 * Welcome texts and image sources; defaults give empty texts, a bundled drawable, and null URL and
 * gradient.
 */
package app.transition

import androidx.annotation.DrawableRes
import com.selmenix.squad.R
import androidx.compose.ui.graphics.Brush

data class WelcomeUi(
    val title: String = "",
    val subtitle: String = "",
    @DrawableRes val imgRes: Int = R.drawable.welcome_ic_lone_wolf_avatar,
    val imgUrl: String?= null,
    val imgGradient: Brush?= null

)
