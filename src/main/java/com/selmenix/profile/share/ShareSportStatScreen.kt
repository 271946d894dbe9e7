/*
 * Renders a bottom-sheet style screen where the user swipes through stat cards and shares the
 * selected one. Pages come from the view model's uiStateFlow. The share button wraps the current
 * page's user and game data in a TakeScreenShot effect and sends it through the model, and the
 * effect collector then calls controller.setStateAndShare. The controller's isLoading flow drives
 * the button's loading state, and the pager and indicator both take their size from the same stats
 * list.
 */
package com.selmenix.profile.share

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.lifecycle.viewmodel.compose.viewModel
import app.profile.ui.ControllerView
import app.profile.ui.ShareStatsScreenShotUiState
import app.profile.ui.ShareStatsScreen
import app.profile.ui.rememberShareStatsController
import app.theme.BaseTextStyle
import app.theme.AppTheme as SelmenixTheme
import app.theme.withColor
import app.theme.withSize
import app.theme.withWeight
import app.ui.button.ButtonFromFlowState
import app.flowstate.CollectEffects as ObserveUiEffect
import app.ui.pager.PagerIndicator
import ui.autosize.SpacerHeight as VerticalSpacer
import com.selmenix.squad.R
import kotlinx.coroutines.launch

@Composable
fun ShareSportStatScreen(
    modifier: Modifier = Modifier,
    initialPage: Int = 0,
    model: ShareSportStatScreenViewModel = viewModel(),
) {
    // Scope tied to this composition, so a share launched from it is cancelled when the screen
    // leaves composition.
    val scope = rememberCoroutineScope()
    val uiState by model.uiStateFlow.collectAsState()

    val controller = rememberShareStatsController()
    // Loading flag owned by the controller and passed to the share button.
    val isLoading by controller.isLoading.collectAsState()

    // Page count is read lazily from the current stats list, so the pager follows the view model
    // when it replaces the state; initialPage is only used when the state is first remembered.
    val pagerState = rememberPagerState(initialPage) { uiState.stats.size }

    // Applied on every side of the pager content, leaving room for neighbouring pages to show at
    // the edges.
    val rowPadding = 30.dp

    // Only TakeScreenShot is handled; the share runs in its own coroutine, so the collector
    // returns right away.
    ObserveUiEffect(model) {
        if (it is ShareEffect.TakeScreenShot) {
            scope.launch {
                controller.setStateAndShare(it.data)
            }
        }
    }

    ControllerView(controller = controller)

    Column(
        modifier
            .verticalScroll(rememberScrollState())
            .background(SelmenixTheme.colors.background)
            .navigationBarsPadding(),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        VerticalSpacer(height = 10.dp)

        // Drag handle
        Spacer(
            modifier = Modifier
                .align(Alignment.CenterHorizontally)
                .width(32.dp)
                .height(4.dp)
                .background(SelmenixTheme.colors.handle, CircleShape)
        )

        VerticalSpacer(height = 16.dp)

        Text(
            text = stringResource(R.string.main_profile_share_stats_title),
            modifier = Modifier.fillMaxWidth(0.9f),
            style = BaseTextStyle
                .withWeight(FontWeight.Bold)
                .withSize(24.sp)
                .withColor(Color(0xFF200E51)),
        )

        VerticalSpacer(height = 24.dp)

        // One page per stats item; page 0 is the user-only card with a null game, which the view
        // model places first.
        HorizontalPager(
            state = pagerState,
            modifier = Modifier
                .fillMaxWidth(),
            contentPadding = PaddingValues(rowPadding),
            pageSpacing = 12.dp,
        ) { item ->
            val stats = uiState.stats[item]
            ShareStatsScreen(
                modifier = Modifier.fillMaxWidth(),
                userStatsUiState = stats.user,
                sportStats = stats.game
            )

        }

        VerticalSpacer(height = 20.dp)

        PagerIndicator(
            pageCount = uiState.stats.size,
            currentPage = pagerState.currentPage,
            activeColor = SelmenixTheme.colors.primary,
            inactiveColor = SelmenixTheme.colors.primary.copy(alpha = 0.7f),
        )

        VerticalSpacer(height = 20.dp)

        // On click the page is looked up in uiStateFlow.value, the latest state at that moment;
        // getOrNull returns null for an index outside the list, such as page 2 when only two items
        // exist, and then nothing is sent.
        ButtonFromFlowState(
            modifier = Modifier
                .fillMaxWidth(0.9f)
                .height(56.dp),
            text = stringResource(R.string.common_share),
            isLoading = isLoading,
            onClick = {
                val page = pagerState.currentPage
                val item = model.uiStateFlow.value.stats.getOrNull(page)
                if (item != null) {
                    // The effect goes out through the model and comes back to the ObserveUiEffect
                    // collector above, which starts the share.
                    model.sendUiEffect(
                        ShareEffect.TakeScreenShot(
                            ShareStatsScreenShotUiState(item.user, item.game)
                        )
                    )
                }
            }
        )

        VerticalSpacer(height = 40.dp)
    }
}
