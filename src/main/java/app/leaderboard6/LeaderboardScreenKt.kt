/*
 * Builds a leaderboard detail screen in Compose. LeaderboardScreen gets a
 * LeaderboardDetailViewModel from a factory built with the current activity, leaderboard id and
 * origin. It collects the view model's UI state and starts a collector for one-off effects.
 * LeaderboardContent draws that state without holding any state of its own, and each user action
 * goes back through a callback that the screen wires to a view model method. The layout stacks a
 * header (a cup column with its icon, a close button, a title and a details pill) above a tabbed
 * pager. An optional ranking footer or join card sits over the bottom, and dialogs and a rewards
 * sheet appear when the state carries them.
 */
package app.leaderboard6

import android.widget.Toast
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalLifecycleOwner
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.constraintlayout.compose.ConstraintLayout
import androidx.constraintlayout.compose.Dimension
import androidx.lifecycle.viewmodel.compose.viewModel
import coil.compose.AsyncImage
import com.selmenix.social.R
import com.selmenix.squad.R as SquadR
import app.viewmodel.flow.findActivity as currentActivity
import app.ui.card.bounceClick
import app.locale.QuantityModel
import app.flowstate.ScreenContainer
import ui.autosize.SpacerWidth as HorizontalSpacer
import app.games.ui2.showSheet
import app.leaderboard.ui.RankingList
import app.leaderboard.ui.RewardsSummary as UserRankingFooter
import challenge.leaderboard.ChallengeDetailUiState
import challenge.leaderboard.JoinButtonState
import challenge.leaderboard.LeaderboardDetailViewModel
import app.avatar4.AvatarStack
import app.rewards4.RankingContent
import app.counter.AutoSizeText
import app.button.AnimatedPanel
import app.theme.AppFontFamily
import app.theme.LocalAppColors
import app.theme.StateHolderProvider.stateHolder as LocalGradientColors
import app.theme.contentColors
import app.theme.textStyle
import app.theme.withColor
import app.theme.withFontSize
import app.dialog4.DialogComposables.AlertDialog
import app.dialog4.TabbedPager
import app.dialog4.tabTitleText

@Composable
fun LeaderboardScreen(
    leaderboardId: String,
    origin: String,
    onTabSelected: (String) -> Unit = {},
    onBack: () -> Unit = {}
) {
    // The activity is needed only to build the view model factory; the non-null assertion throws
    // if currentActivity returns null.
    val activity = currentActivity()!!

    // previewContent calls LeaderboardContent with a default ChallengeDetailUiState and tab 0, so
    // it needs no view model and uses the no-op default callbacks.
    ScreenContainer(
        modifier = Modifier.fillMaxSize(),
        previewContent = {
            LeaderboardContent(
                leaderboardId = leaderboardId,
                state = ChallengeDetailUiState(),
                selectedTabIndex = 0
            )
        }
    ) {
        // viewModel() returns the instance already held by the current ViewModelStoreOwner for
        // this class, so the factory is used only when no such instance exists yet.
        val viewModel = viewModel<LeaderboardDetailViewModel>(
            factory = LeaderboardViewModelFactory(
                activity = activity,
                leaderboardId = leaderboardId,
                origin = origin
            )
        ).apply {
            // apply runs on every composition of this block, so bindLifecycle is called again each
            // time with the current lifecycle owner.
            bindLifecycle(LocalLifecycleOwner.current)
        }

        // Starts at 0 on each entry into composition. Only a SelectRewardsTab effect changes it.
        // Page swipes go to the view model through onPageChanged and do not write here.
        val selectedTabIndex = remember { mutableIntStateOf(0) }

        // Each new state emitted by the flow recomposes this block and passes the new state into
        // LeaderboardContent.
        val state by viewModel.uiStateFlow.collectAsState()
        val context = LocalContext.current
        // Titles are resolved to text here so the effect collector can match them; the list
        // reflects the state at this composition.
        val tabTitles = state.pagerTabs.tabs.map { tabTitleText(it.title) }

        // Keyed on Unit, the effect starts once per entry into composition and is not restarted
        // when state changes, so the collector keeps the tabTitles list and other arguments from
        // that first composition.
        LaunchedEffect(Unit) {
            UiEffectCollector(viewModel, onTabSelected, tabTitles, context, selectedTabIndex).collect()
        }

        // Reading intValue here subscribes this block to the index, so an effect that writes
        // selectedTabIndex recomposes the content with the new tab.
        LeaderboardContent(
            leaderboardId = leaderboardId,
            state = state,
            selectedTabIndex = selectedTabIndex.intValue,
            onUserClick = viewModel::onUserClick,
            onBack = onBack,
            onPageChanged = viewModel::onPageChanged,
            onRetry = viewModel::onJoinClick,
            onConfirm = viewModel::onConfirm,
            onDismiss = viewModel::onDismissConfirm,
            onDismissError = viewModel::onDismissError,
            onDismissRewards = viewModel::onDismissRewards,
            onRewardsClick = viewModel::onRewardsClick
        )
    }
}

/**
 * Draws the screen purely from state and reports actions through callbacks; every callback
 * defaults to a no-op so a caller can pass only the state and tab index.
 */
@Composable
fun LeaderboardContent(
    leaderboardId: String,
    state: ChallengeDetailUiState,
    selectedTabIndex: Int,
    onUserClick: (String) -> Unit = {},
    onBack: () -> Unit = {},
    onPageChanged: (Int) -> Unit = {},
    onRetry: () -> Unit = {},
    onConfirm: () -> Unit = {},
    onDismiss: () -> Unit = {},
    onDismissError: () -> Unit = {},
    onDismissRewards: () -> Unit = {},
    onRewardsClick: (List<QuantityModel>) -> Unit = {}
) {
    // navigationBarsPadding on the container keeps the bottom-anchored footer and join card above
    // the system navigation bar.
    ConstraintLayout(
        modifier = Modifier
            .fillMaxSize()
            .background(LocalAppColors.current.screenBackground)
            .navigationBarsPadding()
    ) {
        val (pagerRef, imageRef, backgroundRef, userRankingRef, scoreCardRef, closeRef) = createRefs()
        val titleRef = createRef()
        val detailsRef = createRef()

        // The cup column is 75dp wide and 28dp from the right edge, and it runs from the top to
        // 20dp below the details pill, so its height grows with the title and details.
        // RoundedCornerShape takes corners in the order top-start, top-end, bottom-end,
        // bottom-start, so only the bottom corners are rounded.
        Spacer(
            modifier = Modifier
                .constrainAs(backgroundRef) {
                    end.linkTo(parent.end, 28.dp)
                    top.linkTo(parent.top)
                    bottom.linkTo(detailsRef.bottom, 20.dp)
                    height = Dimension.fillToConstraints
                    width = Dimension.value(75.dp)
                }
                .background(state.cupBackgroundColor, RoundedCornerShape(0.dp, 0.dp, 20.dp, 20.dp))
        )

        // The box covers the full height of the cup column and then shifts 15dp down. The icon
        // fills 65% of that height from the bottom center, so a 200dp column gives an icon up to
        // 130dp tall whose bottom sits 15dp below the column.
        Box(
            modifier = Modifier
                .constrainAs(imageRef) {
                    top.linkTo(backgroundRef.top)
                    bottom.linkTo(backgroundRef.bottom)
                    start.linkTo(backgroundRef.start)
                    end.linkTo(backgroundRef.end)
                    height = Dimension.fillToConstraints
                    width = Dimension.wrapContent
                }
                .offset(y = 15.dp)
        ) {
            AsyncImage(
                model = state.iconUrl,
                contentDescription = null,
                modifier = Modifier
                    .align(Alignment.BottomCenter)
                    .fillMaxHeight(0.65f),
                contentScale = ContentScale.Fit
            )
        }

        // statusBarsPadding comes after constrainAs, so the status bar inset is added inside the
        // 16dp margins. composed is used so the interaction source can be remembered; with
        // indication null the tap shows no ripple.
        Icon(
            modifier = Modifier
                .constrainAs(closeRef) {
                    top.linkTo(parent.top, 16.dp)
                    start.linkTo(parent.start, 16.dp)
                    width = Dimension.wrapContent
                    height = Dimension.wrapContent
                }
                .statusBarsPadding()
                .composed {
                    val interactionSource = remember { MutableInteractionSource() }
                    clickable(interactionSource = interactionSource, indication = null) {
                        onBack()
                    }
                },
            painter = painterResource(R.drawable.ic_close),
            contentDescription = null,
            tint = contentColors().contrast
        )

        // The title width is fixed by its constraints, from the close icon's start to 2dp before
        // the cup icon box. This gives AutoSizeText a bounded single line to fit the name into.
        AutoSizeText(
            modifier = Modifier.constrainAs(titleRef) {
                top.linkTo(closeRef.bottom, 22.dp)
                start.linkTo(closeRef.start)
                end.linkTo(imageRef.start, 2.dp)
                width = Dimension.fillToConstraints
                height = Dimension.wrapContent
            },
            text = state.name,
            maxLines = 1,
            style = textStyle(AppFontFamily, FontWeight.Bold)
                .withFontSize(26.sp)
                .withColor(contentColors().contrast)
        )

        // The details pill sits 8dp under the title and shares the close icon's start edge; the
        // cup column's bottom is anchored to it.
        StateDetails(
            modifier = Modifier.constrainAs(detailsRef) {
                top.linkTo(titleRef.bottom, 8.dp)
                start.linkTo(closeRef.start)
                width = Dimension.wrapContent
                height = Dimension.wrapContent
            },
            state = state
        )

        val userRanking = state.userPersonnalRanking
        val joinButtonState = state.joinButtonState
        // Leaves room for the footer that overlays the bottom of the pager
        val rewardsBottomPadding = when {
            joinButtonState != null -> 50.dp
            userRanking != null -> 80.dp
            else -> 0.dp
        }

        // The pager spans the full width from the details pill to the bottom.
        // remember(selectedTabIndex) creates a fresh pager index state, seeded with the new value,
        // each time the index changes; an unchanged index keeps the same state object.
        TabbedPager(
            Modifier.constrainAs(pagerRef) {
                top.linkTo(detailsRef.bottom)
                bottom.linkTo(parent.bottom)
                start.linkTo(parent.start)
                width = Dimension.matchParent
                height = Dimension.fillToConstraints
            },
            state.pagerTabs,
            contentColors().accent,
            contentColors().contrast.copy(alpha = 0.5f),
            remember(selectedTabIndex) { mutableIntStateOf(selectedTabIndex) },
            Modifier.padding(vertical = 10.dp),
            onPageChanged = onPageChanged
        ) { page ->
            val tabTitle = state.pagerTabs.tabs.getOrNull(page)?.title?.let { tabTitleText(it) }
            // Pages are chosen by comparing the tab's resolved title with string resources rather
            // than by position. A page index outside the tab list gives a null title, and a title
            // matching none of the three strings renders an empty page.
            if (tabTitle == stringResource(SquadR.string.tabbar_friends_title)) {
                // The friends list gets no paging delegate.
                RankingList(
                    modifier = Modifier
                        .fillMaxSize()
                        .background(Color.White),
                    rankings = state.friendsDatasource,
                    onUserClick = onUserClick,
                    onRewardsClick = onRewardsClick
                )
            } else if (tabTitle == stringResource(SquadR.string.leaderboards_tabbar_global)) {
                // Unlike the friends tab, the global list passes rankingState's pagingDelegate
                // along with its rankings.
                val globalRanking = state.rankingState
                RankingList(
                    modifier = Modifier
                        .fillMaxSize()
                        .background(Color.White),
                    rankings = globalRanking.rankings,
                    pagingDelegate = globalRanking.pagingDelegate,
                    onUserClick = onUserClick,
                    onRewardsClick = onRewardsClick
                )
            } else if (tabTitle == stringResource(SquadR.string.leaderboards_tabbar_rewards)) {
                // RankingContent receives the footer padding computed above as heightCollapse,
                // together with the leaderboard id.
                RankingContent(
                    leaderboardId = leaderboardId,
                    heightCollapse = rewardsBottomPadding,
                    onRewardsClick = onRewardsClick
                )
            }
        }

        // When both userRanking and joinButtonState are set, the footer and the join card are both
        // anchored to the bottom; the card is composed later, so it is drawn over the footer.
        if (userRanking != null) {
            UserRankingFooter(
                modifier = Modifier
                    .constrainAs(userRankingRef) {
                        start.linkTo(parent.start)
                        end.linkTo(parent.end)
                        bottom.linkTo(parent.bottom)
                    }
                    .padding(10.dp),
                state = userRanking,
                onRewardsClick = onRewardsClick
            )
        }

        if (joinButtonState != null) {
            // The card takes 95% of the width and sits 8dp above the bottom. isLoading is passed
            // as shouldMinimize, and a tap reports through onRetry.
            ScoreCard(
                modifier = Modifier.constrainAs(scoreCardRef) {
                    start.linkTo(parent.start)
                    end.linkTo(parent.end)
                    bottom.linkTo(parent.bottom, 8.dp)
                    width = Dimension.percent(0.95f)
                },
                state = joinButtonState,
                onClick = onRetry,
                shouldMinimize = state.isLoading
            )
        }

        // OK calls onConfirm and the cancel label is passed as the subtitle. Dismissing,
        // cancelling or tapping outside all call onDismiss.
        state.confirmPopup?.let {
            AlertDialog(
                title = it.title,
                message = it.message,
                hint = stringResource(R.string.common_ok),
                onConfirm = onConfirm,
                subtitle = stringResource(R.string.common_cancel),
                onDismiss = onDismiss,
                onCancel = onDismiss,
                dismissOnClickOutside = true
            )
        }

        // The error dialog has a single outcome: confirm, dismiss and cancel all call
        // onDismissError.
        state.errorDialog?.let { error ->
            AlertDialog(
                title = error.title,
                message = error.message,
                hint = stringResource(R.string.common_ok),
                onConfirm = onDismissError,
                onDismiss = onDismissError,
                onCancel = onDismissError,
                dismissOnClickOutside = true
            )
        }
    }

    // showSheet is called outside the ConstraintLayout and only while sheetRewards.show is true,
    // with onDismissRewards as its close callback.
    val sheetRewards = state.sheetRewards
    if (sheetRewards.show) {
        showSheet(
            state = sheetRewards.rewards,
            onDismiss = onDismissRewards
        )
    }
}

/**
 * bounceClick is enabled for isEnable && !shouldMinimize, while visible gets isEnable &&
 * shouldMinimize, so for an enabled card the two flags are always opposite. A disabled card has
 * click off and visible false.
 */
@Composable
fun ScoreCard(
    modifier: Modifier = Modifier,
    state: JoinButtonState,
    onClick: () -> Unit = {},
    shouldMinimize: Boolean
) {
    // A disabled card keeps the same gradient with each color set to 70% alpha.
    val colors = if (state.isEnable) {
        LocalGradientColors.current.purpleGradient
    } else {
        LocalGradientColors.current.purpleGradient.map { it.copy(alpha = 0.7f) }
    }
    val isEnable = state.isEnable
    AnimatedPanel(
        modifier = modifier
            .bounceClick(
                scale = 0.95f,
                enabled = isEnable && !shouldMinimize,
                onClick = { onClick() }
            )
            .background(Brush.horizontalGradient(colors), RoundedCornerShape(28.dp)),
        visible = shouldMinimize && isEnable
    ) {
        // The panel's inner content is drawn from the join button state alone.
        ScreenStateContent(state)
    }
}

/**
 * Draws a white rounded pill in one row: date icon, date text, friend avatars, and an optional
 * count text.
 */
@Composable
fun StateDetails(
    modifier: Modifier = Modifier,
    state: ChallengeDetailUiState
) {
    Row(
        modifier = modifier
            .background(Color.White, RoundedCornerShape(28.dp))
            .padding(6.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // The icon resource comes from the state's date, so it can change along with the date
        // text.
        Image(
            painter = painterResource(state.date.iconRes),
            contentDescription = null,
            modifier = Modifier.size(16.dp)
        )
        HorizontalSpacer(width = 4.dp)
        Text(
            text = state.date.date,
            style = textStyle(AppFontFamily, FontWeight.Bold)
                .withFontSize(13.sp)
                .withColor(LocalAppColors.current.onSecondary)
        )
        HorizontalSpacer(width = 10.dp)
        // The third argument of -4dp is the same step used for the subtitle offset below.
        AvatarStack(Modifier.height(16.dp), state.friendsAvatar, (-4).dp)
        // The offset is (avatar count − 1) × −4dp. Three avatars give −8dp and shift the text 8dp
        // left. One avatar gives 0dp, and an empty list gives +4dp, which moves the text 4dp
        // right.
        state.usersCountAndFriends?.let { subtitle ->
            HorizontalSpacer(width = 4.dp)
            // Pulls the text back over the overlap of the stacked avatars
            Text(
                text = subtitle,
                modifier = Modifier.offset(x = ((state.friendsAvatar.size - 1) * -4).dp),
                style = textStyle(AppFontFamily, FontWeight.Bold)
                    .withFontSize(13.sp)
                    .withColor(LocalAppColors.current.onSecondary)
            )
        }
    }
}
