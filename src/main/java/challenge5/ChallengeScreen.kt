/*
 * Builds the challenge screen as a full-screen swipeable sheet whose header receives the UI state,
 * the pager state and the back and settings callbacks, and whose body is a horizontal pager with
 * one page per tab. The leaderboard view model is created for the challenge id through a factory
 * taken from the activity's Hilt graph, then bound to the composition's lifecycle owner. Its UI
 * state flow drives the background tint, the header and every pager page, while its navigation
 * effects are routed to the caller's back callback. A separate banner composable offers a
 * create-new action and a round dismiss button.
 */
package challenge5

import app.viewmodel.flow.findActivity
import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.Image
import androidx.compose.foundation.LocalOverscrollConfiguration
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalLifecycleOwner
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewmodel.compose.viewModel
import app.sheet.BottomSheet
import com.selmenix.squad.R
import app.theme.LocalAppColors
import app.theme.AppFontFamily as appFontFamily
import app.theme.fromFamilyWeight as textStyle
import app.theme.withColor
import app.theme.withFontSize
import app.flowstate.CollectEffects as EffectHandler
import dagger.hilt.android.EntryPointAccessors
import app.bet.SwipeableSheet
import ui.autosize.RowSpacer as FillSpacer
import ui.autosize.SpacerWidth as HorizontalSpacer
import app.ui.systembar.rememberSystemBarController

/**
 * Entry point for the screen; the caller supplies the challenge id and every navigation action, so
 * the screen itself navigates nowhere.
 */
@OptIn(ExperimentalFoundationApi::class)
@Composable
fun ChallengeScreen(
    modifier: Modifier = Modifier,
    challengeId: String,
    onBackPressed: () -> Unit,
    openSettings: () -> Unit,
    openProfile: () -> Unit,
    openPublicProfile: (publicId: String) -> Unit,
) {

    // Without a hosting activity the entry point cannot be reached, so the composable returns
    // early and draws nothing.
    val context = findActivity() ?: return
    // viewModel keeps the instance in the current ViewModelStoreOwner, so this factory runs only
    // on first creation; a later recomposition with another challengeId reuses the model already
    // stored.
    val challengeViewModel = viewModel<DranoVioLeaderboardViewModel>(
        factory = object : ViewModelProvider.Factory {

            override fun <T : ViewModel> create(
                modelClass: Class<T>,
            ): T {
                val factory = EntryPointAccessors
                    .fromActivity(context, ChallengeContainer::class.java)
                    .getChallengeFactory()

                // The cast is unchecked because the factory always returns its own view model
                // type, whatever modelClass requests.
                @Suppress("UNCHECKED_CAST")
                return factory.create(challengeId) as T
            }
        }
    )

    // Runs on every recomposition with whichever lifecycle owner is current at that point.
    challengeViewModel.bindLifecycle(lifecycleOwner = LocalLifecycleOwner.current)

    // Remembered per onBackPressed so the effect handler gets a stable lambda; GoBack ignores its
    // challengeId and only calls onBackPressed.
    val onEvent = remember(onBackPressed) {
        { event: ChallengeNavEvent ->
            when (event) {
                is ChallengeNavEvent.GoBack -> onBackPressed()
            }
        }
    }

    // Routes the view model's one-off navigation effects into onEvent.
    EffectHandler(
        viewModel = challengeViewModel,
        handler = onEvent
    )

    // Held as a State so the header and the pages read the latest value whenever they recompose.
    val uiState = challengeViewModel
        .uiStateFlow
        .collectAsState()

    // The count lambda reads the tab list, so the pager follows changes to the state's tabs; with
    // no tabs it has zero pages.
    val pagerState = rememberPagerState(
        pageCount = {
            uiState.value.pagerTabs.tabs.size
        })

    val systemBarController = rememberSystemBarController()

    // Keyed on the controller, so the transparent bars with light icons are applied once per
    // controller rather than on each recomposition.
    LaunchedEffect(systemBarController) {
        systemBarController.setSystemBarsColorDefault(
            Color.Transparent,
            darkIcons = false
        )
    }

    // The sheet rests at its 80dp peek and can expand to 228dp; the background is drawn before
    // statusBarsPadding, so the state's tint also fills the status bar area.
    SwipeableSheet(
        modifier = modifier
            .fillMaxSize()
            .background(uiState.value.tintColor)
            .statusBarsPadding(),
        peekHeight = 80.dp,
        maxHeight = 228.dp,
        minHeight = 80.dp,
        headerOnTop = false,
        header = { progress ->
            BottomSheet(
                modifier = Modifier.fillMaxWidth(),
                progress = progress,
                state = uiState.value,
                pagerState = pagerState,
                onBackClick = onBackPressed,
                onSettingsClick = openSettings,
            )
        },
        content = {
            // Overscroll effect is disabled for the pager
            CompositionLocalProvider(LocalOverscrollConfiguration provides null) {
                // Each page gets the State object itself, not its value, and resolves its own tab
                // from the index.
                HorizontalPager(state = pagerState) { page ->
                    ChallengePagerContent(
                        state = uiState,
                        page = page,
                        challengeId = challengeId,
                        onOpenProfile = openProfile,
                        onOpenPublicProfile = openPublicProfile,
                    )
                }
            }
        },
    )
}

/**
 * Banner row with a title, a tappable create-new label and a round dismiss button; neither tap
 * shows a ripple because indication is null.
 */
@Composable
fun ChallengeSummary(
    modifier: Modifier,
    title: String,
    positiveClick: () -> Unit,
    ondDismiss: () -> Unit,
) {
    Row(
        modifier = modifier
            .background(color = Color(0xFFF3F4F9))
            .padding(
                horizontal = 16.dp,
                vertical = 8.dp,
            ),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        Text(
            text = title,
            style = textStyle(appFontFamily, FontWeight.W300)
                .withFontSize(14)
                .withColor(LocalAppColors.current.secondary),
        )
        HorizontalSpacer(width = 4)
        Text(
            modifier = Modifier.composed {
                clickable(
                    interactionSource = remember { MutableInteractionSource() },
                    indication = null,
                    onClick = { positiveClick() },
                )
            },
            text = stringResource(R.string.private_challenges_summary_create_new),
            style = textStyle(appFontFamily, FontWeight.W600)
                .withFontSize(14)
                .withColor(LocalAppColors.current.primary),
        )
        // Takes up the remaining width, pushing the dismiss button to the row's end.
        FillSpacer()
        Box(
            modifier = Modifier
                .size(24.dp)
                .background(color = Color(0xFFDDDDEB), shape = CircleShape)
                .composed {
                    clickable(
                        interactionSource = remember { MutableInteractionSource() },
                        indication = null,
                        onClick = { ondDismiss() },
                    )
                },
            contentAlignment = Alignment.Center,
        ) {
            // The icon fills half of the 24dp circle and is decorative, so it has no content
            // description.
            Image(
                painter = painterResource(R.drawable.ic_back),
                contentDescription = null,
                modifier = Modifier.fillMaxSize(0.5f),
            )
        }
    }
}
