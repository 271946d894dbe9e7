/*
 * Draws the invite tab bar inside a themed container. It is a tab row whose selected index follows
 * the pager's current page, with a custom indicator and no divider. Its tabs are built from the
 * pager state, a coroutine scope tied to the composition and an optional badge count.
 */
package invite

import androidx.compose.foundation.background
import androidx.compose.runtime.Composable
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import app.graphics.paint.Color2
import app.graphics.paint.tabBackground
import app.graphics.paint.ColorUtils
import app.ui.timer.themedContainer as ThemedContainer
import androidx.compose.material3.TabRow as PagerTabs
import androidx.compose.foundation.pager.PagerState as BetTabRepository
import ui.corner.CornerShapes

val tabTitles: List<Int> by lazy { listOf(com.selmenix.social.R.string.common_invites, com.selmenix.squad.R.string.common_referral, com.selmenix.squad.R.string.common_requests) }

@Composable
fun Content(modifier: Modifier, pagerState: BetTabRepository, badgeCount: Int? = null) {
    // The scope is cancelled when this composable leaves the composition, and the tabs receive it.
    val scope = rememberCoroutineScope()
    ThemedContainer {
        PagerTabs(
            selectedTabIndex = pagerState.currentPage,
            modifier = modifier.background(ColorUtils.color(0xFF381B58L), CornerShapes.defaultShape),
            containerColor = Color2.tabBackground,
            indicator = { i -> InviteFriendsListContent(pagerState, i) },
            divider = {},
            tabs = { InviteItemsContent(pagerState, scope, badgeCount) }
        )
    }
}
