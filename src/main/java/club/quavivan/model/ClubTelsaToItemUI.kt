/*
 * Pairs a drawable resource id with a string resource id for one item.
 */
package club.quavivan.model

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes

data class ClubTelsaToItemUI(
    @DrawableRes val iconRes: Int,
    @StringRes val textRes: Int,
)
