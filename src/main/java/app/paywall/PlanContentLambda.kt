package app.paywall

import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.season.ui.RewardSummaryUi

// Item content for a lazy list: shows the card for the item at the given index.
class PlanContentLambda(val plans: List<RewardSummaryUi>) {
    /**
     * p2 is the item index, and an index outside plans throws. Each card fills the item height,
     * with its width at 0.83 of that height.
     */
    @Composable
    operator fun invoke(p1: LazyItemScope, p2: Int) {
        PerkItemCard(
            modifier = Modifier
                .fillMaxHeight()
                .aspectRatio(0.83f),
            plans[p2]
        )
    }
}
