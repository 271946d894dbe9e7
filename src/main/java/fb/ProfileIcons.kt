package fb

import androidx.annotation.DrawableRes

/** Logos of the profile screen's header units. */
object ProfileIcons {
    @DrawableRes
    val shopLogo: Int = R.drawable.ic_coin_small

    @DrawableRes
    val profileLogo: Int = R.drawable.ic_diamond_small
}
