/*
 * Shows a row of tabs above a pager, with one page for each entry in a view model's UI state. The
 * pager state drives both the highlighted tab and its indicator, while tab clicks go through a
 * separate remembered index. Changing that index restarts an effect that scrolls the pager and
 * then watches the current page. When the Cards page comes into view, the effect asks the view
 * model to clear its loading action on the IO dispatcher. Each page type is mapped to its own
 * screen, and every page receives the same key and selection callback.
 */
package app.pager.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.TabRow
import androidx.compose.material3.TabRowDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalLifecycleOwner
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import androidx.lifecycle.viewmodel.compose.viewModel
import gamebet.blocker.showBlocker
import app.boost.BonusLevel
import evbefen.GameCardsScreen
import app.leaguepoints2.GamesBoostPageType
import ixtatro.ScreenType
import com.selmenix.squad.R
import dagger.hilt.android.EntryPointAccessors
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import app.weltavik.WeltaVikScreen
import tabs.pagerTabIndicatorOffset
import app.theme.LocalAppColors
import app.theme.AppTextStyles.titleTextStyle as titleTextStyle
import app.theme.withColor
import app.theme.withTextAlign
import app.viewmodel.flow.findActivity

@Composable
fun TabScreenContent(
    modifier: Modifier = Modifier,
    key: String = "",
    scrollable: Boolean = false,
    onTabSelected: (ScreenType, BonusLevel) -> Unit = { _, _ -> },
) {
    // The non-null assertion throws if no activity is found, so this composable must be hosted
    // inside an activity.
    val activity = findActivity()!!
    // The unchecked cast assumes the requested class is GamesBoostViewModel, which is the only
    // type read from viewModel below; any other requested type would fail at the cast.
    val factory = object : ViewModelProvider.Factory {
        @Suppress("UNCHECKED_CAST")
        override fun <T : ViewModel> create(modelClass: Class<T>): T =
            EntryPointAccessors.fromActivity(activity, ViewModelFactoryProvider::class.java).gamesBoostViewModelFactory().create(key) as T
    }

    // The view model is looked up by class alone, so the factory, and with it the key, is used
    // only when this owner holds no instance yet.
    val viewModel: GamesBoostViewModel = viewModel(factory = factory)
    viewModel.bindLifecycle(LocalLifecycleOwner.current)

    val uiState by viewModel.uiStateFlow.collectAsState()
    // The page count is read lazily from uiState, so the pager follows the current pages list
    // rather than the list seen on first composition.
    val pagerState = rememberPagerState { uiState.pages.size }
    // The index is seeded once from the pager's page and kept across recompositions, and only tab
    // clicks change it.
    val selectedTabState = remember { mutableIntStateOf(pagerState.currentPage) }
    val selectedTab = selectedTabState.intValue
    val tabScope = rememberCoroutineScope()

    // This restarts on each click of a different tab. The scroll suspends until the animation ends,
    // and only then does collection start. The collect never returns, so each run lasts until the
    // next such click.
    LaunchedEffect(selectedTab) {
        // Example: on page 0, a tap on tab 2 sets the index to 2, so the effect restarts, animates
        // to page 2, and only then begins collecting.
        pagerState.animateScrollToPage(selectedTabState.intValue)
        // Continue receiving events while the coroutine is active.
        snapshotFlow { pagerState.currentPage }.collect { pageNum ->
            // if current position is Cards Page
            val cardPageIndex =
                viewModel.uiStateFlow.value.pages.indexOfFirst { it.type == GamesBoostPageType.Cards }
            // indexOfFirst gives -1 when there is no Cards page, and it is recomputed on each
            // emission, so it follows the latest pages list.
            if (cardPageIndex != -1 && pageNum == cardPageIndex) {
                // Launching in viewModelScope lets the clear finish even if the effect is
                // cancelled by the next tab click.
                viewModel.viewModelScope.launch(Dispatchers.IO) {
                    viewModel.clearLoadingAction()
                }

            }
        }
    }

    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        // Swiping moves the highlight too, because it follows pagerState rather than
        // selectedTabState.
        TabRow(
            selectedTabIndex = pagerState.currentPage,
            modifier = Modifier,
            containerColor = Color.Transparent,
            indicator = { tabPositions ->
                TabRowDefaults.Indicator(
                    modifier = pagerTabIndicatorOffset(pagerState, tabPositions).clip(shape = CircleShape),
                    height = 2.dp,
                    color = LocalAppColors.current.purple,
                )
            },
        ) {
            // The test tag joins key, page type and position, e.g. key "k" with the first page
            // gives "k," followed by that type's string form and 0.
            uiState.pages.forEachIndexed { index, item ->
                TabButton(
                    label = when (item.type) {
                        GamesBoostPageType.Boost -> "Redboosts"
                        GamesBoostPageType.Blocker -> stringResource(R.string.common_blockers)
                        GamesBoostPageType.Cards -> stringResource(R.string.profile_changing_room_title)
                    },
                    hasNotification = item.showDot,
                    tag = "$key,${item.type}${index}",
                    onClick = remember(index) {
                        {
                            // Setting the index to the value it already holds would not restart
                            // the effect. Example: after swiping away from tab 1, tapping tab 1
                            // again needs this direct scroll.
                            if (selectedTabState.intValue == index) {
                                tabScope.launch { pagerState.animateScrollToPage(index) }
                            } else {
                                selectedTabState.intValue = index
                            }
                        }
                    },
                )
            }
        }

        // A half-density-pixel divider between the tab row and the pages.
        Spacer(Modifier.fillMaxWidth().height(0.5.dp).background(Color(0x1A2D2338)))

        // Each page is wrapped as a lambda so that the pager composes only what it renders.
        val content: List<@Composable () -> Unit> = uiState.pages.map { gamesBoostPage ->
            @Composable {
                when (gamesBoostPage.type) {
                    GamesBoostPageType.Boost -> {
                        WeltaVikScreen(
                            lorroLixId = key, onBoostSelected = onTabSelected,
                        )
                    }

                    GamesBoostPageType.Blocker -> {
                        showBlocker(
                            lorroLixId = key, onBoost = onTabSelected
                        )
                    }

                    GamesBoostPageType.Cards -> {
                        Box(modifier = Modifier.fillMaxWidth(), contentAlignment = Alignment.TopStart) {
                            GameCardsScreen(lorroLixId = key, onEffect = onTabSelected)
                        }
                    }
                }
            }
        }
        // scrollable defaults to false, which leaves tab clicks as the only way to change pages.
        renderPages(
            pages = content, modifier = Modifier, state = pagerState, userScrollEnabled = scrollable
        )
    }
}

/**
 * Test tag and click handling are set on the outer box, so the whole cell, including the dot,
 * reacts to taps.
 */
@Composable
fun TabButton(
    label: String,
    hasNotification: Boolean = false,
    tag: String,
    onClick: () -> Unit = {},
) = Box(Modifier.composed { Modifier.testTag(tag).clickable { onClick() } }, Alignment.TopStart) {
    Box(Modifier.align(Alignment.Center).padding(vertical = 6.dp)) {
        // The 8dp dot is drawn before the label, so the text paints over it wherever the two
        // overlap at the top-end corner.
        if (hasNotification) {
            Spacer(
                Modifier.align(Alignment.TopEnd).size(8.dp).background(
                    Color(0xFF6422DE), CircleShape
                )
            )
        }
        Text(
            text = label,
            modifier = Modifier.padding(2.dp).align(Alignment.Center),
            style = titleTextStyle.withColor(
                LocalAppColors.current.dark
            ).withTextAlign(TextAlign.Center),
        )
    }
}
