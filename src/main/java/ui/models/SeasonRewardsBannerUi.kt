/*
 * Visibility flag and optional drawable resource id for a season rewards banner, hidden by
 * default.
 */
package ui.models

import androidx.annotation.DrawableRes

data class SeasonRewardsBannerUi(
    val isVisible: Boolean = false,
    @DrawableRes val icon: Int? = null
)
