/*
 * Draws the selected-tab indicator for a tab row that follows a pager. pagerTabIndicatorOffset
 * takes the pager state and the tab positions and returns the modifier that sizes and moves the
 * outer box. Inside that box sits a centred, translucent white pill.
 */
package invite

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.pager.PagerState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.TabPosition
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import tabs.pagerTabIndicatorOffset

@Composable
internal fun InviteFriendsListContent(
    state: PagerState,
    list: List<TabPosition>,
) {
    Box(
        modifier = pagerTabIndicatorOffset(state, list).fillMaxSize(),
    ) {
        // The pill takes 85% of the outer box's width and 75% of its height, which leaves a margin
        // of tab background around it.
        Box(
            modifier = Modifier
                .fillMaxWidth(0.85f)
                .fillMaxHeight(0.75f)
                .align(Alignment.Center)
                .background(Color.White.copy(alpha = 0.2f),
                    CircleShape
                )
        )
    }


}
