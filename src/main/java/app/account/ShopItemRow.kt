/*
 * Builds the content for one row of the shop item list. It casts the element at the given index
 * and shows it in a PlayerCard inside a padded full-width column. Every row but the last also gets
 * a spacer and a faint divider at 80% width.
 */
package app.account

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.HorizontalDivider
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import app.graphics.paint.*
import androidx.compose.ui.unit.dp
import app.shopdetails.ItemShopDetailsUiState
import app.shopdetails.ShopDetailsUiState

/**
 * Every element of items must be an ItemShopDetailsUiState, or the cast throws when that row is
 * composed.
 */
fun shopItemRow(
    items: List<*>,
    dialog: ShopDetailsUiState,
    onItemClick: (Int) -> Unit
): @Composable LazyItemScope.(Int) -> Unit = { index ->
    val item = items[index] as ItemShopDetailsUiState
    Column(
        modifier = Modifier.fillMaxWidth().padding(horizontal = headerPadding),
    ) {
        // The click reports the row index, not the item, to onItemClick.
        PlayerCard(
            Modifier,
            dialog.isLoading,
            item,
            onClick = {
                onItemClick(index)
            }
        )
        // The last index comes from dialog.items, not items. With 12 items, rows 0 to 10 get a
        // divider and row 11 does not. An empty dialog.items gives lastIndex -1, so no row gets
        // one.
        if (index < dialog.items.lastIndex) {
            Spacer(Modifier.size(8.dp))
            HorizontalDivider(Modifier.fillMaxWidth(0.8f), 1.dp, Color.c.copy(alpha = 0.1f))
        }
    }
}
