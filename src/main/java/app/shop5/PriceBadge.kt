/*
 * Builds the inline content of a price badge from a PriceOption and passes the item list, modifier
 * and style to renderTextItems. Diamond and coin prices become the amount followed by a 16 by 16
 * dp currency icon. A real-money price shows its string alone, and the free and unlock options
 * show localized text.
 */
package app.shop5

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.DpSize
import androidx.compose.ui.unit.dp
import app.content.ContentItem
import app.content.renderTextItems
import app.theme.TextStyleDefaults
import app.ui.icons.RewardIcons
import com.selmenix.squad.R

@Composable
fun renderBadge(
    modifier: Modifier = Modifier,
    type: PriceOption,
    textStyle: TextStyle = TextStyleDefaults.defaultTextStyle
) {
    val items = when (type) {
        is PriceOption.DiamondsPrice -> {
            // The trailing space keeps the number apart from the icon, so DiamondsPrice(250)
            // renders as "250 " followed by the diamond icon.
            listOf(
                ContentItem.Text(text = "${type.price} "),
                ContentItem.AppIcons(
                    icon = RewardIcons.diamondIcons.withSize(
                        DpSize(
                            16.dp,
                            16.dp
                        )
                    )
                )
            )
        }

        is PriceOption.CoinsPrice -> {
            listOf(
                ContentItem.Text(text = "${type.price} "),
                ContentItem.AppIcons(
                    icon = RewardIcons.coinIcons.withSize(
                        DpSize(
                            16.dp,
                            16.dp
                        )
                    )
                )
            )
        }
        is PriceOption.RealMoneyPrice -> {
            // The real-money price is shown exactly as stored, with no icon.
            listOf(
                ContentItem.Text(text = type.price)
            )
        }

        // FreePrice and UnlockPrice are singletons, so they are matched by value and not with is;
        // when is exhaustive here, so a new subtype needs a branch.
        PriceOption.FreePrice -> listOf(ContentItem.Text(text = stringResource(R.string.common_unblock)))
        PriceOption.UnlockPrice -> listOf(ContentItem.Text(text = stringResource(R.string.shop_cards_unlocked)))
    }
    renderTextItems(modifier, items, textStyle)


}
