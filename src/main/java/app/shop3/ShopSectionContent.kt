package app.shop3

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.dailycard.DailyCardUi

class ShopSectionContent(
    val modifier: Modifier,
    val expanded: Boolean,
    val firstItem: DailyCardUi?,
    val secondItem: DailyCardUi?,
    val thirdItem: DailyCardUi?,
    val onClick: (String) -> Unit
) {
    @Composable
    operator fun invoke() {
        // Order matters: first, second and third map to the first, second and third deal; a
        // missing one shows as an empty card.
        ShopDailyCardsRows(
            modifier = modifier,
            enabled = expanded,
            firstDeal = firstItem ?: DailyCardUi(),
            secondDeal = secondItem ?: DailyCardUi(),
            thirdDeal = thirdItem ?: DailyCardUi(),
            onClick = onClick,
        )
    }
}
