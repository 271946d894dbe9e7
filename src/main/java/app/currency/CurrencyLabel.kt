/*
 * Shows a live balance. It collects the user flow from LocalUserManager as state and picks the
 * bankroll or diamonds by currency. It then lays out the number, a 4dp gap and the matching icon
 * on a pill.
 */
package app.currency

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.dp
import app.box.events.CurrencyType
import app.user.LocalUserManager
import com.selmenix.squad.R

/**
 * The user's balance in [currency] (coins for COINS, else diamonds) beside its icon, on a
 * rounded [color] pill. It follows the user that the app's UserSync holds, so a purchase that
 * refreshes the user updates it.
 */
@Composable
fun CurrencyLabel(modifier: Modifier = Modifier, currency: CurrencyType, color: Color, style: TextStyle) {
    // Collecting as state recomposes the label on each new user value. A LocalUserManager must be
    // provided above this composable.
    val user by LocalUserManager.current.userFlow.collectAsState()
    // Only COINS means coins; every other CurrencyType shows diamonds and the diamond icon.
    val coins = currency == CurrencyType.COINS
    // Diamonds are an Int, widened so both branches give one Long type.
    val balance = if (coins) user.bankroll else user.diamonds.toLong()
    // RoundedCornerShape(50) is 50 percent of the height, so both ends are fully round.
    Row(
        modifier = modifier.background(color, RoundedCornerShape(50)).padding(horizontal = 12.dp, vertical = 4.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // The number is printed raw, so 1500 shows as 1500 with no grouping or suffix.
        Text(text = balance.toString(), style = style)
        Spacer(modifier = Modifier.width(4.dp))
        // The icon fills the row's height at a 1:1 ratio, so it is square. It has no content
        // description because the number beside it carries the meaning.
        Image(
            painter = painterResource(if (coins) R.drawable.ic_coin_medium else R.drawable.ic_diamond_medium),
            contentDescription = null,
            modifier = Modifier.fillMaxHeight().aspectRatio(1f)
        )
    }
}
