/*
 * Builds a three-page profile pager with friends, dressing room and stats tabs, and hands it to
 * ProfilePager. Each page change is logged as a page-view event. SelectTab effects from the view
 * model scroll the pager with animation. In the dressing room, cards open a purchase bottom sheet
 * through CardDetailsSheetOpener, which is bound to the current activity.
 */
package com.selmenix.profile.pager.privateuser

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.lazy.grid.rememberLazyGridState
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.viewmodel.compose.viewModel
import com.selmenix.friends.ui.avatar.PrivateProfileFriendTab
import com.selmenix.profile.dressingroom.privateuser.PrivateProfileDressingRoomScreen
import com.selmenix.squad.R
import app.ui4.currentActivity
import app.flowstate.CollectEffects as EffectHandler
import kotlinx.coroutines.launch
import app.logging.Analytics
import app.profile.pager.ProfilePager
import app.profile.pager.ProfilePagerPage
import pagetracking.PageTab
import pagetracking.PageViewEvent
import profile.stats.ui.StatsContent
import app.theme.LocalAppColors

@Composable
fun PrivateProfilePagerScreen(
    modifier: Modifier = Modifier,
    model: PrivateProfilePagerViewModel = viewModel<PrivateProfilePagerViewModel>().also { it.BindLifecycle() },
    roomCount: Int,
    goToPublicProfile: (String) -> Unit,
    onFriendsAction: () -> Unit = { },
    onCardsAction: () -> Unit = { },
    onStatsAction: () -> Unit = { },
    onDressingRoomAction: () -> Unit = { },
) {

    // The cast throws if the host activity is not a FragmentActivity, and the sheet opener needs
    // its supportFragmentManager.
    val activity = currentActivity() as FragmentActivity
    // Scroll states are remembered here rather than inside each tab, so a tab keeps its scroll
    // position when the pager disposes it off screen.
    val friendsTabState = rememberLazyGridState()
    val dressingRoomTabState = rememberLazyListState()
    val statsTabState = rememberLazyListState()
    // List order sets the page indexes 0, 1 and 2, which the analytics mapping and SelectTab
    // indexes below rely on.
    val tabs = listOf(
        ProfilePagerPage(
            title = stringResource(R.string.ranking_friends),
            composable = {PrivateProfileFriendTab(
                Modifier.fillMaxSize(),
                friendsTabState,
                goToPublicProfile,
                onFriendsAction,
                onCardsAction
            )}
        ),
        ProfilePagerPage(
            title = stringResource(R.string.profile_changing_room_title) + " ($roomCount)",
            composable = { PrivateProfileDressingRoomScreen(
                Modifier.fillMaxSize(),
                dressingRoomTabState,
                CardDetailsSheetOpener(activity),
                onDressingRoomAction
            ) }
        ),
        ProfilePagerPage(
            title = stringResource(R.string.my_stats),
            composable = { StatsContent(
                listState = statsTabState,
                onDefaultClick = onStatsAction
            ) }
        )
    )
    // The page count is read from the tabs list, which gives 3.
    val pagerState = rememberPagerState { tabs.size }
    val coroutineScope = rememberCoroutineScope()
    // Keyed on currentPage, so an event is logged on first composition and again each time the
    // current page changes; for example, moving to index 1 logs PageTab.Cards.
    LaunchedEffect(pagerState.currentPage) {
        Analytics.Tracker.trackEvent(
            PageViewEvent(
                when (pagerState.currentPage) {
                    0 -> PageTab.Friends
                    // Any index above 1, which is only 2 here, falls to Stats.
                    1 -> PageTab.Cards
                    else -> PageTab.Stats
                }
            )
        )
    }
    EffectHandler(model) {
        when (it) {
            is PagerUiState.SelectTab -> coroutineScope.launch {
                // animateScrollToPage suspends, so it runs in the composition's scope, which is
                // cancelled when this screen leaves composition.
                pagerState.animateScrollToPage(it.index)
            }
        }
    }
    ProfilePager(
        modifier,
        tabs,
        pagerState,
        LocalAppColors.current.white,
        LocalAppColors.current.warmGreyExtraLight,
    )
}
