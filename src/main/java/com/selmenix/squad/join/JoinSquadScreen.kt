/*
 * Builds the join-squad screen: a back row with a title, a tab row, and a horizontal pager whose
 * pages follow the tab list in the view model's UI state. JoinSquadScreen is the navigation entry.
 * It passes two callbacks into JoinSquad: one navigates to a category list and the other finishes
 * the host activity. JoinSquad collects UI state and one-shot effects from the view model and
 * hands the state to the private Content. A squad-detail effect starts SquadDetailActivity in chat
 * mode. A state flag layers the discover dialog over the content, and dismissing that dialog is
 * reported back to the view model.
 */
package com.selmenix.squad.join

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.material.Icon
import androidx.compose.material.Tab
import androidx.compose.material.TabRow
import androidx.compose.material.TabRowDefaults
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.SideEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.viewmodel.compose.viewModel
import com.selmenix.squad.R
import com.selmenix.squad.destinations.AllSquadCategoryScreenDestination
import com.selmenix.squad.detail.SquadDetailActivity
import com.selmenix.squad.detail.SquadDetailScreenType
import com.selmenix.squad.join.navigation.JoinSquadNavGraph
import com.selmenix.squad.modales.DiscoverPublicSquadsDialog
import com.selmenix.squad.search.SquadSearchScreen
import com.ramcosta.composedestinations.navigation.DestinationsNavigator
import app.flowstate.CollectEffects
import kotlinx.coroutines.launch
import com.google.accompanist.systemuicontroller.rememberSystemUiController as rememberSystemBarController
import tabs.pagerTabIndicatorOffset
import app.theme.AppFontFamily
import app.theme.LocalAppColors
import app.theme.textStyle
import app.theme.withColor
import app.theme.withFontSize
import ui.autosize.SpacerHeight
import ui.autosize.SpacerWidth
import app.viewmodel.flow.findActivity as currentActivity

/**
 * Stateless layout: everything it draws comes from the state argument, and user actions leave only
 * through the two callbacks, whose defaults do nothing.
 */
@Composable
private fun Content(
    state: JoinSquadMainUiState,
    goToFullList: (String, String) -> Unit = { _, _ -> },
    onBackClicked: () -> Unit = {}
) {
    // The page count is a lambda, so the pager follows the current size of pagerTabs; an empty tab
    // list gives a pager with no pages.
    val pagerState = rememberPagerState(pageCount = { state.pagerTabs.size })
    // animateScrollToPage is a suspend function, so tab clicks need a scope tied to this
    // composition to launch it.
    val coroutineScope = rememberCoroutineScope()

    val colors = LocalAppColors.current

    Column(
        Modifier
            .fillMaxSize()
    ) {
        SpacerHeight(height = 17.dp)

        Row(
            Modifier
                // Clickable without a ripple indication
                .composed {
                    // Wrapping in composed lets remember run inside the modifier, so the same
                    // interaction source survives recomposition; the icon and title together form
                    // one back target.
                    clickable(
                        interactionSource = remember { MutableInteractionSource() },
                        indication = null
                    ) { onBackClicked() }
                }
                .padding(horizontal = 16.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            Icon(
                painter = painterResource(R.drawable.arrow_back),
                contentDescription = null,
                tint = colors.white
            )

            SpacerWidth(width = 10.dp)
            Text(
                stringResource(R.string.squad_create_join_join_button),
                modifier = Modifier.offset(y = (-2).dp),
                style = textStyle(AppFontFamily, FontWeight.Bold).withFontSize(32.sp).withColor(colors.white)
            )
        }

        SpacerHeight(height = 16.dp)

        // The selected index is read from the pager, so swiping also moves the selection, and the
        // indicator position is derived from the pager state and the measured tab positions.
        TabRow(
            selectedTabIndex = pagerState.currentPage,
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 16.dp),
            backgroundColor = Color.Transparent,
            indicator = { tabPositions ->
                TabRowDefaults.Indicator(
                    pagerTabIndicatorOffset(pagerState, tabPositions),
                    height = 2.dp,
                    color = colors.accent
                )
            }
        ) {
            state.pagerTabs.forEachIndexed { index, tab ->
                Tab(
                    selected = pagerState.currentPage == index,
                    onClick = {
                        coroutineScope.launch {
                            // The click only starts the scroll; the tab highlight changes once
                            // currentPage reaches the new index.
                            pagerState.animateScrollToPage(index)
                        }
                    },
                    text = {
                        Text(
                            text = tab.getTabName(),
                            maxLines = 1,
                            style = textStyle(AppFontFamily, FontWeight.Medium).withFontSize(16.sp)
                        )
                    },
                    selectedContentColor = colors.white,
                    unselectedContentColor = colors.white
                )
            }
        }

        // weight(1f) gives the pager all the column height left below the header and tab row.
        HorizontalPager(
            state = pagerState,
            Modifier
                .weight(1f)
                .background(colors.background)
        ) { page ->

            when (state.pagerTabs[page]) {
                is JoinSquadTab.Invites -> SquadRequestList(
                    modifier = Modifier.fillMaxWidth(0.9f).fillMaxHeight(), header = {}
                )

                // Discovery and Search both show SquadSearchScreen with the same arguments, and
                // both forward category taps to goToFullList.
                JoinSquadTab.Discovery -> SquadSearchScreen(
                    modifier = Modifier.fillMaxSize(), showFullCategory = goToFullList
                )

                JoinSquadTab.Search -> SquadSearchScreen(
                    modifier = Modifier.fillMaxSize(), showFullCategory = goToFullList
                )
            }
        }

    }
}

/**
 * Joins the view model to the layout: it turns effects into activity launches and shows the
 * discover dialog on top of Content.
 */
@Composable
fun JoinSquad(
    modifier: Modifier = Modifier,
    viewModel: JoinSquadMainViewModel = hiltViewModel<JoinSquadMainViewModel>().also { it.BindLifecycle() },
    goToFullList: (String, String) -> Unit = { _, _ -> },
    dismiss: () -> Unit = {}
) {
    // Each new value on uiStateFlow recomposes this function and so rebuilds Content with the
    // fresh state.
    val modelState by viewModel.uiStateFlow.collectAsState()
    val activity = currentActivity()
    // Effects are handled once each as they arrive, not kept in state; if no activity is found,
    // the detail navigation is skipped.
    CollectEffects(viewModel) { effect: JoinSquadMainEffects ->
        when (effect) {
            is JoinSquadMainEffects.GoToSquadDetail -> {
                activity?.let {
                    it.startActivity(
                        SquadDetailActivity.newIntent(
                            it, effect.publicId, SquadDetailScreenType.Chat
                        )
                    )
                }
            }
        }
    }
    Box(modifier = modifier.statusBarsPadding()) {
        val systemUiController = rememberSystemBarController()
        // SideEffect runs after every successful composition, so the transparent status bar with
        // dark icons is reapplied each time; statusBarsPadding on the Box keeps content below the
        // bar.
        SideEffect {
            systemUiController.setStatusBarColor(
                color = Color.Transparent, darkIcons = true
            )
        }

        Content(
            state = modelState, goToFullList = goToFullList, onBackClicked = dismiss
        )

        // The dialog stays visible while the flag is true; its dismiss goes to the view model,
        // which is expected to clear the flag.
        if (modelState.showDiscoverDialog) {
            DiscoverPublicSquadsDialog(onDismiss = viewModel::dismissDiscoverDialog)
        }
    }
}

/**
 * Start destination of JoinSquadNavGraph.
 */
@JoinSquadNavGraph(start = true)
@Composable
fun JoinSquadScreen(navigator: DestinationsNavigator) {
    val activity = currentActivity()
    // Back finishes the whole host activity rather than popping a destination, while category taps
    // push AllSquadCategoryScreenDestination with the key and name.
    JoinSquad(
        modifier = Modifier.fillMaxSize(),
        goToFullList = { key, name ->
            navigator.navigate(AllSquadCategoryScreenDestination(key, name))
        },
        dismiss = {
            activity?.finish()
        }
    )
}
