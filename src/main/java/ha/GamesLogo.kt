package ha

import androidx.annotation.DrawableRes

/** Logos of the games screen header units. */
object GamesLogo {
    @DrawableRes
    val COINS: Int = R.drawable.ic_coin_small

    @DrawableRes
    val COUNTER: Int = R.drawable.ic_diamond_small
}
