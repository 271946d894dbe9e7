package currency

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import app.box.events.CurrencyType
import app.currency.CurrencyLabel
import app.theme.AppTextStyles

/** The currency a purchase is paid in. */
enum class Currency { Coins, Diamonds }

/** The user's balance in [currency], beside its icon. */
@Composable
fun CurrencyIndicator(modifier: Modifier = Modifier, currency: Currency) = CurrencyLabel(
    modifier = modifier,
    currency = if (currency == Currency.Coins) CurrencyType.COINS else CurrencyType.DIAMONDS,
    color = Color(0xFFF3EBFC),
    style = AppTextStyles.titleTextStyle,
)
