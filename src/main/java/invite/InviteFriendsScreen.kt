package invite

import androidx.compose.foundation.background
import androidx.compose.runtime.Composable
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import app.graphics.paint.Color2
import app.graphics.paint.tabBackground
import app.graphics.paint.ColorUtils
import app.ui.timer.ThemedContainer
import compose.widgets2.PagerTabs
import pager.BetTabRepository
import ui.corner.CornerShapes

/**
 * String resource ids, not text; the list is built once, on first access.
 */
val tabTitles: List<Int> by lazy { listOf(com.selmenix.social.R.string.common_invites, com.selmenix.squad.R.string.common_referral, com.selmenix.squad.R.string.common_requests) }

@Composable
fun Content(modifier: Modifier, pagerState: BetTabRepository, badgeCount: Int? = null) {
    // Remembered across recompositions so that work started from onRefresh keeps the same scope
    // while this content stays composed.
    val scope = rememberCoroutineScope()
    ThemedContainer {
        PagerTabs(
            pages = pagerState.pages,
            modifier = modifier.background(ColorUtils.color(0xFF381B58L), CornerShapes.defaultShape),
            backgroundColor = Color2.tabBackground,
            topBarContent = { i -> InviteFriendsListContent(pagerState) },
            topBarBottomContent = ComposableSingletons5.bottomContent,
            onRefresh = { InviteItemsContent(pagerState, scope, badgeCount) }
        )
    }
}
