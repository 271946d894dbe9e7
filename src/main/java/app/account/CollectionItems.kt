/*
 * Builds the rows and bottom sheet of a shop collection's details from its UI state objects: the
 * item list rows, the notify-me toggle and the selected item's sheet. The composables keep no
 * state of their own. Each tap goes to a caller callback (an item's index, a notification tap, buy
 * or close), and what is drawn changes only when new state objects are passed in.
 */
package app.account

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.Button
import androidx.compose.material3.Switch
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.shopdetails.BottomSheetShopDetailsUiState
import app.shopdetails.ItemShopDetailsUiState
import app.shopdetails.NotificationShopDetailsUiState
import app.shopdetails.ShopDetailsUiState
import coil.compose.AsyncImage

/** The notify-me row of a collection: shown while the reminder may be set, its switch shows it is set. */
@Composable
fun NotificationToggle(notificationState: NotificationShopDetailsUiState, onDismiss: () -> Unit) {
    // Returning early draws nothing, so the row takes no space while the reminder can't be set.
    if (!notificationState.showNotification) return
    Row(
        modifier = Modifier.fillMaxWidth().clickable(onClick = onDismiss).padding(horizontal = 18.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        Text(text = notificationState.text, modifier = Modifier.weight(1f))
        // The switch ignores its new value and calls onDismiss, so its checked state changes only
        // when a new notificationState arrives. A tap on the row does the same.
        Switch(checked = notificationState.notificationAreEnable, onCheckedChange = { onDismiss() })
    }
}

/** One item of the collection list: thumbnail, name, rarity and price; a tap selects it by its index. */
@Composable
fun ShopItemRow(item: ItemShopDetailsUiState, state: ShopDetailsUiState, onItemClick: (Int) -> Unit) {
    // The index is looked up in state.assets by equality, so an item missing from that list
    // reports -1, and of two equal items the first one's index is reported. Taps are off while
    // loading.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .clickable(enabled = !state.isLoading) { onItemClick(state.assets.indexOf(item)) }
            .padding(horizontal = 18.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        AsyncImage(model = item.thumbnail.url, contentDescription = null, modifier = Modifier.size(65.dp))
        Spacer(Modifier.size(12.dp))
        Column(modifier = Modifier.weight(1f)) {
            Text(text = item.name)
            Text(text = item.rarity.name.lowercase())
        }
        // With displayDiamond the value gets a diamond sign after it, e.g. "120 ◆"; otherwise the
        // value is shown as given.
        if (item.price.showPrice) {
            Text(text = if (item.price.displayDiamond) "${item.price.value} ◆" else item.price.value)
        }
    }
}

/** The selected item's sheet: its set of items, rarity, balance, reminder, buy button and close. */
@Composable
fun sheetContent(
    modifier: Modifier,
    state: BottomSheetShopDetailsUiState,
    onNotificationClick: () -> Unit,
    onBuyClick: () -> Unit,
    onClose: () -> Unit
) {
    Column(
        modifier = modifier.padding(18.dp),
        verticalArrangement = Arrangement.spacedBy(12.dp),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // The diamond balance is aligned to the end edge, while the rest of the column stays
        // centred.
        if (state.diamondAccountState.showDiamondAccount) {
            Text(text = "${state.diamondAccountState.account} ◆", modifier = Modifier.align(Alignment.End))
        }
        LazyRow(horizontalArrangement = Arrangement.spacedBy(8.dp)) {
            items(state.avatarItems) { avatarItem ->
                AsyncImage(model = avatarItem.thumbnail, contentDescription = null, modifier = Modifier.size(80.dp))
            }
        }
        Text(text = state.title)
        Text(text = state.rarity.name.lowercase())
        if (state.timerState.showTimer) {
            TimerAnimation(rawRes = state.timerState.iconAnimated, label = state.timerState.text)
        }
        // The toggle hides itself when showNotification is false, so no check is needed here.
        NotificationToggle(notificationState = state.notificationState, onDismiss = onNotificationClick)
        // The buy button is left out when showButton is false, and drawn but disabled when only
        // isEnable is false.
        if (state.buyButtonState.showButton) {
            Button(onClick = onBuyClick, enabled = state.buyButtonState.isEnable, modifier = Modifier.fillMaxWidth()) {
                Text(text = state.buyButtonState.text)
            }
        }
        TextButton(onClick = onClose) {
            Text(text = state.cancelText)
        }
    }
}
