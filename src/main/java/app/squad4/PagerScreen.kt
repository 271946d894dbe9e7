/*
 * Builds the games main screen from a GamesMainUiState and a PagerState that the caller owns. A
 * vertically scrolling column holds a thin divider, a horizontal pager and two optional dialogs,
 * while a banner and a dismissable panel are layered over it. The composable keeps no state of its
 * own apart from the column's scroll position. Each user action is handed to one of the lambda
 * parameters, which default to no-ops. Which dialogs and panel appear depends only on fields of
 * state, so the caller changes them by supplying a new state.
 */
package app.squad4

import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.LocalOverscrollConfiguration
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.PagerState
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.dialog4.AlertDialog
import app.dismiss.DismissPanel
import app.games.status.GamesMainUiState
import app.games.ui.AvailableGamesScreen
import app.games.ui.PlacedBetScreen
import app.games.ui.BrateNoScreenContainer
import app.ui.components.GamesBanner
import club.zenvinex.BetLimit
import com.selmenix.squad.R

/**
 * The opt-in covers the experimental foundation APIs used below. Pages 0 and 2 share
 * onAvailableGamesScreenNextClick, so both "next" actions reach the same handler.
 */
@OptIn(ExperimentalFoundationApi::class)
@Composable
fun PagerScreen(
    modifier: Modifier = Modifier,
    state: GamesMainUiState,
    pagerState: PagerState,
    onSubtitleSelectAction: (String) -> Unit = {},
    onTitleSelectAction: (String) -> Unit = {},
    onNotifDialogConfirmAction: () -> Unit = {},
    onNotifDialogDismissAction: () -> Unit = {},
    onBrateNoScreenClicked: (String) -> Unit = {},
    onBannerClick: () -> Unit = {},
    onPlacedBetScreenTextClicked: (String) -> Unit = {},
    onPlacedBetScreenDismiss: () -> Unit = {},
    onResultScreenSpinClick: (BetLimit) -> Unit = {},
    onAvailableGamesScreenNextClick: () -> Unit = {},
    onPlacedBetScreenSkipClick: () -> Unit = {},
    onIconSelectAction: (String) -> Unit = {},
) {
    // Disables the overscroll effect for the whole screen
    CompositionLocalProvider(LocalOverscrollConfiguration provides null) {
        // The caller's modifier is applied only here, and children start from a fresh Modifier.
        // Children are drawn in declaration order, so the banner and panel paint over the column.
        Box(
            modifier = modifier,
            contentAlignment = Alignment.TopStart,
        ) {
            // Because the column scrolls vertically, the dialogs declared after the pager are
            // still composed inside it.
            Column(
                modifier = Modifier
                    .fillMaxSize()
                    .verticalScroll(rememberScrollState()),
                horizontalAlignment = Alignment.Start,
            ) {
                // This is a 0.5 dp divider drawn in the given colour at 30% alpha.
                Spacer(
                    Modifier
                        .fillMaxWidth()
                        .height(0.5.dp)
                        .background(
                            Color(0xFF2D2338).copy(0.3f),
                        ),
                )

                // The gradient goes from an opaque light tint at the left edge to fully
                // transparent at the right. It is shared by every page.
                val pageBrush = Brush.horizontalGradient(
                    listOf(
                        Color(0xFFF8F2F6),
                        Color.Transparent,
                    ),
                )

                // background comes before padding, so the gradient also fills the 10 dp top gap.
                // The page count comes from pagerState, but only indices 0 to 2 have content here;
                // any other index composes nothing.
                HorizontalPager(
                    state = pagerState,
                    modifier = Modifier
                        .weight(1f)
                        .background(pageBrush)
                        .padding(top = 10.dp),
                    pageContent = { page ->
                        when (page) {
                            // On page 0, the card click goes to onBrateNoScreenClicked and the
                            // subtitle click goes to onPlacedBetScreenTextClicked. The spin box
                            // forwards a BetLimit to onResultScreenSpinClick.
                            0 -> AvailableGamesScreen(
                                onCardClick = onBrateNoScreenClicked,
                                onSubtitleClick = onPlacedBetScreenTextClicked,
                                onNextClick = onAvailableGamesScreenNextClick,
                                onSpinBoxClick = onResultScreenSpinClick,
                            )
                            // This page's onBrateNoScreenClicked is given onIconSelectAction,
                            // not the screen-level onBrateNoScreenClicked.
                            1 -> PlacedBetScreen(
                                onSkipClick = onPlacedBetScreenSkipClick,
                                onBrateNoScreenClicked = onIconSelectAction,
                            )
                            // Page 2 gets a single callback, the same next action that page 0
                            // uses.
                            2 -> BrateNoScreenContainer(
                                onNextClick = onAvailableGamesScreenNextClick,
                            )
                        }
                    },
                )

                // This dialog appears while showUpgradeCardPopup is non-null and is built again
                // from it on each composition. "Yes" passes the card name to onTitleSelectAction.
                // "No" and a tap outside both pass it to onSubtitleSelectAction, so the caller
                // cannot tell them apart.
                state.showUpgradeCardPopup?.let { upgradeCardPopup ->
                    AlertDialog(
                        title = stringResource(R.string.games_choice_upgrade_popup_title),
                        textContent = stringResource(R.string.games_choice_upgrade_popup_description, upgradeCardPopup.cardName),
                        positiveButtonText = stringResource(com.selmenix.social.R.string.common_yes),
                        positiveButtonClick = {
                            onTitleSelectAction(upgradeCardPopup.cardName)
                        },
                        negativeButtonText = stringResource(com.selmenix.social.R.string.common_no),
                        negativeButtonClick = {
                            onSubtitleSelectAction(upgradeCardPopup.cardName)
                        },
                        onDismissRequest = {
                            onSubtitleSelectAction(upgradeCardPopup.cardName)
                        },
                        dismissOnClickOutside = true,
                    )
                }

                // This dialog is driven by a plain boolean rather than a nullable payload, so it
                // carries no data into its callbacks.
                if (state.showNotifCustomDialog) {
                    // The negative button and the dismiss request share
                    // onNotifDialogDismissAction, so both count as a refusal.
                    AlertDialog(
                        title = stringResource(R.string.common_notifications),
                        textContent = stringResource(R.string.ask_notification_description),
                        positiveButtonText = stringResource(com.selmenix.social.R.string.common_yes),
                        positiveButtonClick = onNotifDialogConfirmAction,
                        negativeButtonText = stringResource(com.selmenix.social.R.string.common_no),
                        negativeButtonClick = onNotifDialogDismissAction,
                        onDismissRequest = onNotifDialogDismissAction,
                    )
                }
            }

            // The banner is pinned to the top centre over the scrolling content and shows whatever
            // seasonRewardsBanner holds in state.
            GamesBanner(
                modifier = Modifier.align(Alignment.TopCenter),
                item = state.seasonRewardsBanner,
                onClick = onBannerClick,
            )

            // The panel is shown while showErrorStakeToast is non-null. Both its dismiss request
            // and the content's dismiss callback lead to onPlacedBetScreenDismiss. The 112 dp
            // bottom padding is applied before the 16 dp horizontal padding.
            DismissPanel(
                modifier = Modifier
                    .align(Alignment.BottomCenter)
                    .padding(bottom = 112.dp)
                    .padding(horizontal = 16.dp),
                content = {
                    HomeScreenContent(
                        state,
                        onPlacedBetScreenDismiss,
                        onResultScreenSpinClick,
                    )
                },
                show = state.showErrorStakeToast != null,
                onDismissRequest = onPlacedBetScreenDismiss,
                minWidth = 300f,
                minHeight = 10f,
            )
        }
    }
}
