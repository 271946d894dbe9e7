/*
 * Header state for the league screen: an optional timer, points progression and pager tabs.
 */
package league.ui2

import app.dialog4.PagerTabs
import app.dialog4.TabState
import app.dialog4.TabTitle
import com.selmenix.squad.R

/**
 * The tabs default to divisions, friends and ranked in that order, each with a null badge value.
 */
data class LeagueHeaderState(
    val timer: LeagueTimerUi? = null,
    val progression: LeaguePointsProgressionUi = LeaguePointsProgressionUi(),
    val tabs: PagerTabs = PagerTabs(
        tabs = listOf(
            TabState(title = TabTitle.ResId(R.string.common_league_divisions), showBadge = null),
            TabState(title = TabTitle.ResId(R.string.ranking_friends), showBadge = null),
            TabState(title = TabTitle.ResId(R.string.ranking_ranked), showBadge = null),
        ),
    )
)
