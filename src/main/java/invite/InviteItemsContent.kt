/*
 * Emits one Tab for each entry in tabTitles and marks the tab whose index equals the pager's
 * current page as selected. A click launches an animated scroll to that tab's page in the given
 * scope. Each label receives its index as the variant, so only the tab at index 2 can show the
 * badge count.
 */
package invite

import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.pager.PagerState
import androidx.compose.material3.Tab
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color

@Composable
internal fun InviteItemsContent(
    tabState: PagerState,
    scope: kotlinx.coroutines.CoroutineScope,
    badgeCount: Int?,
) {
    val tabs = tabTitles
    tabs.forEachIndexed { index, labelResId ->
        val isSelected = tabState.currentPage == index
        Tab(
            selected = isSelected,
            onClick = LaunchItemActionLambda(scope, tabState, index),
            text = {
                FriendItemContent(
                    labelResId = labelResId,
                    variant = index,
                    badgeCount = badgeCount,
                )
            },
            selectedContentColor = Color.White,
            unselectedContentColor = Color(0xFFDEC5FF),
            interactionSource = MutableInteractionSource(),
        )
    }
}
