/*
 * Supplies a fixed sample of the shop collection screen: a CollectionContent that fills the
 * available space. It is built from a hard-coded ShopDetailsUiState with a timer, a notify button,
 * a title, a description and twelve items, and its callbacks do nothing.
 */
package app.account

import app.shopdetails.ItemShopDetailsUiState
import app.shopdetails.NotificationShopDetailsUiState
import app.shopdetails.PriceItemShopDetailsUiState
import app.shopdetails.Rarity
import app.shopdetails.ShopDetailsUiState
import app.shopdetails.TimerShopUiState
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.selmenix.squad.R

/**
 * The twelve items repeat the rarity cycle BASIC, LIMITED, RARE, LEGENDARY three times, all priced
 * x200. The two price flags vary so that all four true/false combinations appear.
 * notificationState is an empty string, and the timer passes a raw resource with its flag set to
 * true. Clicks go to EmptyAction, NoOpAction and ConsumeIntAction, so notifying, closing and
 * picking an item have no effect.
 */
internal val shopListLambda: @Composable () -> Unit = {
  CollectionContent(
    modifier = Modifier.fillMaxSize(),
    itemShopDetails = ShopDetailsUiState(
      notificationState = "",
      timerState = TimerShopUiState(
        "Ends in: 24h 35min", R.raw.timer_blue, true
      ),
      notificationButton = NotificationShopDetailsUiState(
              text = "Notify me"
      ),
      title = "F1 ComeBack",
      description = "The F1 season has just started and with it also came a new collection for your Branodor.",
      items = listOf(
        ItemShopDetailsUiState("Item 1", Rarity.BASIC, PriceItemShopDetailsUiState("x200",true,true)),
        ItemShopDetailsUiState("Item 2", Rarity.LIMITED, PriceItemShopDetailsUiState("x200",false,true)),
        ItemShopDetailsUiState("Item 3", Rarity.RARE, PriceItemShopDetailsUiState("x200",false,false)),
        ItemShopDetailsUiState("Item 4", Rarity.LEGENDARY, PriceItemShopDetailsUiState("x200",true,true)),
        ItemShopDetailsUiState("Item 5", Rarity.BASIC, PriceItemShopDetailsUiState("x200",false,true)),
        ItemShopDetailsUiState("Item 6", Rarity.LIMITED, PriceItemShopDetailsUiState("x200",true,false)),
        ItemShopDetailsUiState("Item 7", Rarity.RARE, PriceItemShopDetailsUiState("x200",true,true)),
        ItemShopDetailsUiState("Item 8", Rarity.LEGENDARY, PriceItemShopDetailsUiState("x200",false,true)),
        ItemShopDetailsUiState("Item 9", Rarity.BASIC, PriceItemShopDetailsUiState("x200",true,false)),
        ItemShopDetailsUiState("Item 10", Rarity.LIMITED, PriceItemShopDetailsUiState("x200",true,true)),
        ItemShopDetailsUiState("Item 11", Rarity.RARE, PriceItemShopDetailsUiState("x200",false,true)),
        ItemShopDetailsUiState("Item 12", Rarity.LEGENDARY, PriceItemShopDetailsUiState("x200",true,false))
      )
    ),
    onNotifyClick = EmptyAction,
    onCloseClick = NoOpAction,
    onItemClick = ConsumeIntAction,
  )
}
