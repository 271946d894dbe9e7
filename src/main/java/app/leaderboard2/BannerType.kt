/*
 * Two banner kinds: a logo-based badge, or a cup image URL with a background color.
 */
package app.leaderboard2

import app.graphics.paint.Color2
import telnovan.DranoVioLogo

sealed class BannerType {
    data class Badge(val asset: DranoVioLogo) : BannerType()
    data class Cup(val url: String, val backgroundColor: Color2) : BannerType()
}
