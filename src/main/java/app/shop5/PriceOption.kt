package app.shop5

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.selmenix.squad.R

sealed class PriceOption {

    data class RealMoney(val price: String) : PriceOption()
    data class Diamonds(val amount: Int) : PriceOption()
    data class Coins(val amount: Int) : PriceOption()
    data object Free : PriceOption()

    data object Unlock : PriceOption()

    /**
     * Composable because the Free and Unlock texts come from string resources. Coins and Diamonds
     * give the bare number, with no icon.
     */
    @Composable
    fun displayText(): String {
        return when (this) {
            is Coins -> amount.toString()
            is Diamonds -> amount.toString()
            Free -> stringResource(R.string.common_unblock)
            is RealMoney -> price
            Unlock -> stringResource(R.string.shop_cards_unlocked)
        }
    }

}
