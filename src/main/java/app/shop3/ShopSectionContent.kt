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
        // Order matters: first, second and third map to itemZero, itemOne and itemTwo; each may be
        // null.
        ShopDailyCardsRows(
            modifier = modifier,
            expanded = expanded,
            itemZero = firstItem,
            itemOne = secondItem,
            itemTwo = thirdItem,
            cardOnClick = onClick,
        )
    }
}
