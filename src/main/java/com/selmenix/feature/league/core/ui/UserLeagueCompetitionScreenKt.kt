/*
 * Builds a league competition screen: a gradient header above a horizontal pager of ranking tabs,
 * with an optional help sheet. UserLeagueCompetitionScreen gets a Hilt view model, collects its
 * state and one-off events, and hands plain callbacks to UserLeagueCompetitionContent. The content
 * reports every settled pager page back to the view model and keeps the help sheet's visibility as
 * local remembered state.
 */
package com.selmenix.feature.league.core.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.hilt.navigation.compose.hiltViewModel
import app.league.ui3.UserLeagueCompetitionUiState
import app.ui.modifier.gradientBackground
import app.league.divisions.LeagueDivisionsRoute
import app.flowstate.CollectEffects
import header.LeagueCompetitionHeader
import app.divisions.help.ModalHelpSheet
import navigation.ScreenTab
import app.competition.ranking.FriendsRankingScreen
import app.competition.ranking.LeagueRankingScreen
import app.user.LocalUserManager
import timber.log.Timber

/**
 * Stateless renderer: all navigation leaves through the callback parameters, and only the help
 * sheet flag lives here.
 */
@Composable
internal fun UserLeagueCompetitionContent(
    modifier: Modifier = Modifier,
    onBackClick: () -> Unit = {},
    uiState: UserLeagueCompetitionUiState,
    onHeaderDivisionClick: () -> Unit = {},
    onTabSelected: (String, ScreenTab) -> Unit = { _, _ -> },
    onSelectionChanged: () -> Unit,
    onPageChanged: (Int) -> Unit,
    onStringClick: (String) -> Unit,
) {
    // The page count is read lazily from the header's tab list, so a state update that changes the
    // number of tabs resizes the pager without recreating it.
    val pagerState = rememberPagerState(
        pageCount = {
            uiState.header.tabs.tabs.size
        },
    )
    // Keyed on the pager state, so the collector starts once and is not restarted on
    // recomposition; snapshotFlow emits the first page and then only distinct changes, so a swipe
    // from page 0 to 1 calls onPageChanged(1) once.
    LaunchedEffect(pagerState) {
        snapshotFlow { pagerState.currentPage }.collect { page ->
            onPageChanged(page)
        }
    }
    // Set by the header's info click and cleared by the sheet's dismiss callback; being
    // remembered, it resets when the composable leaves the composition.
    val isSheetVisible = remember { mutableStateOf(false) }
    Column(modifier = modifier) {
        LeagueCompetitionHeader(
            modifier = Modifier
                .gradientBackground(
                    RectangleShape,
                    Brush.verticalGradient(
                        listOf(
                            Color(0xFFFF9B3F),
                            Color(0xFFFF588A),
                        ),
                    ),
                )
                .statusBarsPadding(),
            pagerState = pagerState,
            header = uiState.header,
            onBackClick = onBackClick,
            onInfoClick = { isSheetVisible.value = true },
            onDivisionClick = onHeaderDivisionClick,
        )
        // Pages: 0 divisions, 1 friends ranking, 2 league ranking
        HorizontalPager(state = pagerState, modifier = Modifier.fillMaxWidth().weight(1f)) { index ->
            Timber.tag("Index In Pager").v("$index")
            // Indices beyond the three handled pages render an empty page, which can happen if the
            // header exposes more tabs than this branch covers.
            when (index) {
                0 -> LeagueDivisionsRoute(onOpenLeagueRanking = onStringClick)

                1 -> FriendsRankingScreen(
                    modifier = Modifier.fillMaxSize().background(Color.White),
                    goToFriends = onSelectionChanged,
                    onRemove = { userId -> onTabSelected(userId, ScreenTab.Friends) },
                )

                2 -> {
                    // The league id comes from the current user rather than from uiState, so with
                    // no period league or league id the page stays blank and only a warning is
                    // logged.
                    LocalUserManager.current.getUser().periodLeague?.league?.id?.let {
                        LeagueRankingScreen(
                            modifier = Modifier.fillMaxSize().background(Color.White),
                            leagueId = it,
                            onClick = { userId -> onTabSelected(userId, ScreenTab.League) },
                        )
                    } ?: Timber.w("League id is null")
                }

                else -> {}
            }
        }
    }
    // Drawn after the column so the sheet overlays both the header and the pager.
    if (isSheetVisible.value) {
        ModalHelpSheet(
            modifier = Modifier.fillMaxWidth().navigationBarsPadding(),
            onDismiss = { isSheetVisible.value = false },
        )
    }
}

/**
 * Entry point that wires the view model into the content and maps its events and actions to the
 * navigation callbacks it receives.
 */
@Composable
internal fun UserLeagueCompetitionScreen(
    onBackClick: () -> Unit = {},
    onGoToLeagueRankings: (String) -> Unit = {},
    onTabSelected: (String, ScreenTab) -> Unit = { _, _ -> },
    goToFriends: () -> Unit,
    goToLeagueRankings: (String) -> Unit,
) {
    val viewModel: UserLeagueCompetitionScreenViewModel = hiltViewModel()
    // Called on every recomposition, before state is collected.
    viewModel.BindLifecycle()
    val uiState by viewModel.uiStateFlow.collectAsState()

    // Only GoToLeagueDetails is handled; any other event type is ignored here.
    CollectEffects(viewModel) { event ->
        if (event is UserLeagueCompetitionScreenEvent.GoToLeagueDetails) {
            onGoToLeagueRankings(event.leagueId)
        }
    }

    // Header division clicks and page changes go to the view model, while pager-driven navigation
    // goes straight to the caller through goToFriends and goToLeagueRankings.
    UserLeagueCompetitionContent(
        Modifier.fillMaxSize(),
        onBackClick = onBackClick,
        uiState = uiState,
        onHeaderDivisionClick = viewModel::onHeaderDivisionClick,
        onTabSelected = onTabSelected,
        onSelectionChanged = goToFriends,
        onPageChanged = viewModel::onPageChanged,
        onStringClick = goToLeagueRankings,
    )
}
