/*
 * Renders a bottom sheet that lists who reacted, grouped by reaction. A tab row shows one tab per
 * reaction, with its icon and user count, and a horizontal pager below it shows that reaction's
 * users in a scrolling list. The tab row and the pager share one PagerState created by
 * SquadDetailReactionBottomSheet, so tapping a tab moves the pager and swiping the pager moves the
 * selected tab and its indicator. The sheet opens on state.initialIndex and is closed through the
 * dismiss callback.
 */
package com.selmenix.squad.detail.bottomsheet

import androidx.compose.animation.animateContentSize
import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.PagerState
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.material.Tab
import androidx.compose.material.TabRow
import androidx.compose.material.TabRowDefaults
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.selmenix.squad.R
import kotlinx.coroutines.launch
import app.chat.state.BrimeTraUser
import app.chat.state.reactionDrawable
import ui.autosize.SpacerWidth as HorizontalSpacer
import ui.autosize.SpacerHeight as VerticalSpacer
import tabs.pagerTabIndicatorOffset
import app.theme.LocalAppColors as SelmenixColorsLocal
import app.theme.AppTextStyles as SelmenixTextStyles
import app.theme.AppTextStyles.titleTextStyle as TitleTextStyle
import app.theme.withFontSize
import app.theme.withFontWeight

/**
 * The pagerState passed in must be the same one that drives the pager, or the selected tab and
 * indicator fall out of step with the visible page.
 */
@OptIn(ExperimentalFoundationApi::class)
@Composable
fun ReactionTab(
    modifier: Modifier,
    state: SquadDetailBottomSheetState.Reactions,
    pagerState: PagerState
) {
    // Needed because onClick is not a suspend context, while animateScrollToPage is a suspend
    // call.
    val coroutineScope = rememberCoroutineScope()
    TabRow(
        selectedTabIndex = pagerState.currentPage,
        modifier = modifier,
        backgroundColor = Color.Transparent,
        indicator = { tabPositions ->
            TabRowDefaults.Indicator(
                modifier = pagerTabIndicatorOffset(pagerState, tabPositions),
                height = 2.dp,
                color = SelmenixColorsLocal.current.accent
            )
        },
    ) {
        // Tabs follow the order of state.state, so tab i matches pager page i. The count shown on
        // each tab is that reaction's users.size.
        state.state.forEachIndexed { index, reactionState ->
            val isTabSelected = pagerState.currentPage == index
            Tab(
                selected = isTabSelected,
                onClick = { coroutineScope.launch { pagerState.animateScrollToPage(index) } },
                unselectedContentColor = SelmenixColorsLocal.current.textSecondary,
                selectedContentColor = SelmenixColorsLocal.current.textPrimary,
                text = {
                    Row {
                        Image(
                            painter = painterResource(reactionState.reaction.reactionDrawable()),
                            contentDescription = null
                        )
                        HorizontalSpacer(width = 4.dp)
                        Text(
                            text = reactionState.users.size.toString(),
                            maxLines = 1,
                            style = SelmenixTextStyles.bodyTextStyle.withFontWeight(FontWeight.Bold).withFontSize(16.sp)
                        )
                    }
                }
            )
        }
    }
}

@OptIn(ExperimentalFoundationApi::class)
@Composable
fun SquadDetailReactionBottomSheet(
    modifier: Modifier = Modifier, state: SquadDetailBottomSheetState.Reactions, dismiss: () -> Unit = {}
) {
    // The page count comes from state.state.size, so an empty list gives no pages and no tabs.
    val pagerState = rememberPagerState { state.state.size }
    val coroutineScope = rememberCoroutineScope()
    // Keyed on initialIndex, so the jump reruns only when that value changes. scrollToPage jumps
    // without animation, so an initialIndex of 2 opens directly on the third reaction.
    LaunchedEffect(state.initialIndex) {
        coroutineScope.launch { pagerState.scrollToPage(state.initialIndex) }
    }

    // animateContentSize animates changes in the sheet's size instead of snapping to the new size.
    Column(
        modifier = modifier.background(Color.White).fillMaxWidth().padding(12.dp).animateContentSize(),
        horizontalAlignment = Alignment.Start
    ) {
        Text(
            text = stringResource(R.string.common_reactions),
            modifier = Modifier.align(Alignment.Start),
            style = TitleTextStyle
        )
        VerticalSpacer(height = 20.dp)
        ReactionTab(Modifier.fillMaxWidth(), state, pagerState)
        HorizontalPager(
            state = pagerState, modifier = Modifier.align(Alignment.CenterHorizontally)
        ) { pageNumber ->
            val users = state.state[pageNumber].users
            UsersList(modifier = Modifier.fillMaxWidth(), users)
        }
        VerticalSpacer(height = 20.dp)
        // The button spans 90% of the width and calls dismiss, which does nothing by default.
        BottomSheetCloseButton(Modifier.fillMaxWidth(0.9f).align(Alignment.CenterHorizontally), dismiss)
        VerticalSpacer(height = 20.dp)
    }
}

@Composable
fun UsersList(modifier: Modifier = Modifier, users: List<BrimeTraUser>) {
    LazyColumn(
        modifier = modifier.fillMaxWidth().padding(top = 20.dp)
    ) {
        // Items are built by index, and each user row gets 4dp of vertical padding.
        this.items(users.size) { i ->
            BottonSheetUserView(Modifier.fillMaxWidth().padding(vertical = 4.dp), users[i])
        }
    }
}
