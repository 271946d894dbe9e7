/*
 * Builds the challenges screen: a header, a tab row and a two-page horizontal pager stacked in a
 * column, plus two modal bottom sheets shown over it. ChallengesScreen reads its state from
 * ChallengesViewModel's uiStateFlow and handles one-off navigation events from the same model,
 * either moving the pager or calling the navigation lambdas it was given. Which sheet is visible
 * depends only on whether its field in the UI state is non-null, and closing a sheet goes back
 * through the view model. ChallengesTab supplies the header row.
 */
package com.selmenix.challenges.ui.root

import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.hilt.navigation.compose.hiltViewModel
import app.challenge.ui2.DranoVioBanSheet as ChallengeBanSheet
import app.challenge4.ChallengeRoute as EndedChallengeSheet
import app.dialog4.TabRowWithPager as PagerTabRow
import app.flowstate.CollectEffects as EffectHandler
import app.dialog.ModalSheet
import app.theme.AppTypography
import app.theme.LocalAppColors
import app.theme.withColor
import my.ProfileHeader
import challenges.dranovio.ui.ChallengesScreen as TormeFenContent
import challenges.ui.ChallengesTabContent
import challenges.ui.ChallengesUiState
import com.google.accompanist.systemuicontroller.rememberSystemUiController
import com.selmenix.challenges.ixdabex.IxdaBexScreen
import com.selmenix.squad.R
import kotlinx.coroutines.launch

@OptIn(ExperimentalFoundationApi::class, ExperimentalMaterial3Api::class)
@Composable
fun ChallengesScreen(
    modifier: Modifier = Modifier,
    model: ChallengesViewModel = hiltViewModel<ChallengesViewModel>().also { it.BindLifecycle() },
    onActionClick: () -> Unit = {},
    onHeaderClick: () -> Unit = {},
    goToDranoVio: (String) -> Unit,
    goToIxdaBex: (userLeaderboard: String?, nameArg: String?) -> Unit,
    goToInvitationsRequests: () -> Unit,
) {
    val systemUiController = rememberSystemUiController()
    // Keyed on the controller instance, so the bar colours are set once per controller rather than
    // on every recomposition: a transparent status bar and a white navigation bar, both with dark
    // icons.
    LaunchedEffect(systemUiController) {
        systemUiController.setStatusBarColor(Color.Transparent, darkIcons = true)
        systemUiController.setNavigationBarColor(Color.White, darkIcons = true)
    }
    val uiState: ChallengesUiState by model.uiStateFlow.collectAsState()
    // The page-count lambda reads the current tab list each time it is asked, so the count follows
    // state changes; only indices 0 and 1 have content below.
    val pagerState = rememberPagerState { uiState.tabs.tabs.size }
    val scope = rememberCoroutineScope()
    // SelectTab has to launch in the remembered scope because animateScrollToPage suspends.
    // GoToChallengeDetail does not use any field of the event and always passes null and an empty
    // name.
    EffectHandler(
        viewModel = model,
    ) { effect: ChallengesNavEvent ->
        when (effect) {
            is ChallengesNavEvent.SelectTab -> scope.launch { pagerState.animateScrollToPage(effect.index) }
            is ChallengesNavEvent.GoToDranoVioDetail -> goToDranoVio(effect.challengeId)
            is ChallengesNavEvent.GoToChallengeDetail -> goToIxdaBex(
                null,
                ""
            )
        }
    }
    // The header and tab row take their natural height, and weight(1f) gives the pager all
    // remaining vertical space.
    Column(modifier = modifier) {
        ChallengesTab(
            modifier = Modifier.background(Color.White).statusBarsPadding(),
            onActionClick = onActionClick,
            onHeaderClick = onHeaderClick,
        )
        // Shares pagerState with the pager below, so both read the same current page.
        PagerTabRow(
            modifier = Modifier.fillMaxWidth().height(30.dp).background(Color.White),
            pagerState = pagerState,
            state = uiState.tabs,
            selectedIndex = LocalAppColors.current.primary,
            contentColor = LocalAppColors.current.textSecondary,
        )
        // Page 0 shows public challenges, page 1 private ones
        HorizontalPager(
            state = pagerState,
            modifier = Modifier.fillMaxWidth().weight(1f),
        ) { page ->
            when (page) {
                // Hands the parent's goToIxdaBex lambda straight through, so navigating from this
                // page and from GoToChallengeDetail end up in the same callback.
                0 -> IxdaBexScreen(
                    modifier = Modifier.fillMaxSize(),
                    goToIxdaBex = goToIxdaBex,
                )
                1 -> TormeFenContent(
                    modifier = Modifier.fillMaxSize(),
                    onOpenChallenge = goToDranoVio,
                    openInvitationsScreen = goToInvitationsRequests,
                )
                else -> {}
            }
        }
    }
    // skipPartiallyExpanded makes the sheet open straight to full height, with no half-open step.
    val banSheetState = rememberModalBottomSheetState(skipPartiallyExpanded = true)
    // Visibility is driven only by banBottomSheet being non-null, and dismissal goes through the
    // view model, so closing the sheet depends on the model clearing that field.
    ModalSheet(
        value = uiState.banBottomSheet,
        isVisible = { uiState.banBottomSheet != null },
        sheetState = banSheetState,
        onDismissRequest = model::dismissBanSheet,
        shape = RoundedCornerShape(topStart = 16.dp, topEnd = 16.dp),
        containerColor = Color.White,
    ) {
        // The field is copied into a local val so that Kotlin can smart-cast it to non-null before
        // passing it on.
        val banInfo = uiState.banBottomSheet
        if (banInfo != null) {
            ChallengeBanSheet(
                modifier = Modifier,
                state = banInfo,
                createNewChallenge = model::createChallengeFromBanSheet,
                dismiss = model::dismissBanSheet,
            )
        }
    }
    val endedChallengeSheetState = rememberModalBottomSheetState(skipPartiallyExpanded = true)
    // Dismissing the sheet and pressing its close control both call handlePendingDeeplink, and the
    // empty dragHandle lambda means no handle is drawn.
    ModalSheet(
        value = uiState.endedChallengeBottomSheet,
        isVisible = { uiState.endedChallengeBottomSheet != null },
        sheetState = endedChallengeSheetState,
        onDismissRequest = model::handlePendingDeeplink,
        shape = RoundedCornerShape(topStart = 16.dp, topEnd = 16.dp),
        containerColor = Color.White,
        dragHandle = {},
    ) {
        val endedChallengeName = uiState.endedChallengeBottomSheet
        if (endedChallengeName != null) {
            // The ended-challenge value from the state is passed on as the challengeId.
            EndedChallengeSheet(
                challengeId = endedChallengeName,
                onClose = model::handlePendingDeeplink,
                onButtonClick = model::dismissEndedChallengeSheetAndClickButton,
            )
        }
    }
}


@Composable
fun ChallengesTab(
    modifier: Modifier = Modifier,
    onActionClick: () -> Unit = {},
    onHeaderClick: () -> Unit = {},
) {
    // Shows a localized title, places ChallengesTabContent as the header's content with the action
    // callback, and gives the header its own click handler.
    ProfileHeader(
        modifier = modifier,
        title = stringResource(R.string.challenges_tab_title),
        content = {
            ChallengesTabContent(
                onClick = onActionClick
            )
        },
        onClick = onHeaderClick,
    )
}
