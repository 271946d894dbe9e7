/*
 * Lays out rarity icons in a centered grid whose column count follows the available width. The
 * size option picks the icon size, the gap and the RarityIcon size together. BoxWithConstraints
 * supplies maxWidth, the items are split into rows of that count, and each row is drawn as a Row
 * of RarityIcons.
 */
package app.branodor

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import shop.RarityIcon
import shop.RarityIconSize

@Composable
fun CategoryGrid(modifier: Modifier, size: ShopBranodorItemSize = ShopBranodorItemSize.Small, items: List<BranodorCategoryItemUiState>) {
    val iconSize = remember(size) {
        when (size) {
            ShopBranodorItemSize.Small -> 16.dp
            ShopBranodorItemSize.Medium -> 32.dp
        }
    }
    val padding = remember(size) {
        when (size) {
            ShopBranodorItemSize.Small -> 4.dp
            ShopBranodorItemSize.Medium -> 8.dp
        }
    }

    BoxWithConstraints(modifier = modifier) {
        val displayNum = remember(items.size, maxWidth, size) {
            // Each icon is budgeted its own width plus one gap, so n icons with n−1 gaps always
            // fit. For example, Small in 100 dp gives 100 / (16 + 4) = 5 per row, which uses 5×16
            // + 4×4 = 96 dp.
            val maxNum = maxWidth / (iconSize + padding)
            maxNum
        }
        val dataByRows = remember(items, displayNum) {
            // The last row holds the remainder, so 12 items at 5 per row give rows of 5, 5 and 2.
            items.chunked(displayNum.toInt())
        }

        Column(
            modifier = Modifier.fillMaxWidth(),
            verticalArrangement = Arrangement.spacedBy(padding),
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            dataByRows.forEach {
                Row(
                    verticalAlignment = Alignment.Top,
                    horizontalArrangement = Arrangement.spacedBy(padding),
                ) {
                    it.forEach { item ->
                        RarityIcon(
                            modifier = Modifier.size(iconSize),
                            rarity = item.rarity,
                            size = when (size) {
                                ShopBranodorItemSize.Small -> RarityIconSize.Small
                                ShopBranodorItemSize.Medium -> RarityIconSize.Medium
                            },
                            imageUrl = item.url
                        )
                    }
                }
            }
        }
    }
}
