/*
 * Models a challenge logo as one of two forms: an icon with display options, or a URL.
 */
package app.challenge5

import androidx.compose.ui.graphics.Color

sealed class ChallengeLogo {

    class IconLogo(
        val isVisible: Boolean = true,
        val icon: String = "",
        val size: Color = Color.Transparent,
    ) : ChallengeLogo()

    data class Url(
        val url: String = "",
    ) : ChallengeLogo()
}
