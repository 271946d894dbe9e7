/*
 * Models the ways a shop item can be priced as a sealed set of options. displayText gives each
 * option a plain string: amounts become digits and the free or unlock options become localized
 * text.
 */
package app.shop5

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.selmenix.squad.R

sealed class PriceOption {

    data class RealMoneyPrice(val price: String) : PriceOption()
    data class DiamondsPrice(val price: Int) : PriceOption()
    data class CoinsPrice(val price: Int) : PriceOption()
    data object FreePrice : PriceOption()

    data object UnlockPrice : PriceOption()

    /**
     * This is composable because stringResource needs composition. Unlike renderBadge, it adds no
     * icon, so CoinsPrice(250) reads "250".
     */
    @Composable
    fun displayText(): String {
        return when (this) {
            is CoinsPrice -> price.toString()
            is DiamondsPrice -> price.toString()
            FreePrice -> stringResource(R.string.common_unblock)
            is RealMoneyPrice -> price
            UnlockPrice -> stringResource(R.string.shop_cards_unlocked)
        }
    }

}
