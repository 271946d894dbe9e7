/*
 * Renders the sheet shown when a challenge has ended. ChallengeRoute gets a view model keyed by
 * the challenge id, collects its UI state and passes it to ChallengeContent. ChallengeContent
 * holds no state of its own and reports every user action through its callbacks. It picks a header
 * by the kind of challenge asset, then stacks the title, the subtitle, the stats, the podium and
 * one action button on a white panel. While the state reports loading, the title, the subtitle and
 * the private logo are drawn as placeholders.
 */
package app.challenge4

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.constraintlayout.compose.ConstraintLayout
import androidx.constraintlayout.compose.Dimension
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewmodel.compose.LocalViewModelStoreOwner
import androidx.lifecycle.viewmodel.compose.viewModel
import coil.compose.AsyncImage
import com.selmenix.social.R
import com.selmenix.squad.R as SquadR
import dagger.hilt.android.EntryPointAccessors
import app.viewmodel.flow.findActivity as currentActivity
import app.locale.ImageSource
import placeholder.loadingPlaceholder
import util.truncateText
import ui.autosize.RowSpacer as FillSpacer
import ui.autosize.SpacerWidth as HorizontalSpacer
import ui.autosize.SpacerHeight as VerticalSpacer
import app.podium.renderPodium as PodiumSection
import app.avatar4.ProgressBarStyle
import app.avatar4.VerticalProgressBar
import app.ui4.toColor
import app.button.ButtonWithIcons
import app.button.IconData
import app.theme.AppFontFamily as BodyFontFamily
import app.theme.LocalAppColors
import app.theme.AppFontFamily as TitleFontFamily
import app.theme.textStyle
import app.theme.withColor
import app.theme.withFontSize
import app.challenge.badge.DranoVioBadge as ChallengeLogo

/**
 * Header for a public asset: a fixed 75 by 90 dp block in the asset colour with rounded bottom
 * corners, the asset logo loaded asynchronously over it, and a Close label at the top end that
 * calls onClose.
 */
@Composable
fun ShowCompletedSection(
    uiState: ChallengeEndedSheetUiState,
    asset: ChallengeAsset.Public,
    onClose: () -> Unit
) {
    Box(
        modifier = Modifier.fillMaxWidth()
    ) {
        // The ConstraintLayout is centred inside the full-width Box, so the block and the logo sit
        // mid-screen. The Close label aligns to the Box's top end on its own.
        ConstraintLayout(
            modifier = Modifier
                .align(Alignment.Center),
        ) {
            val (logoRef, backgroundRef) = createRefs()
            Spacer(
                modifier = Modifier
                    .constrainAs(backgroundRef) {
                        top.linkTo(parent.top)
                        start.linkTo(parent.start)
                        end.linkTo(parent.end)
                        // The block keeps this fixed size whatever the logo size is; only the
                        // logo's placement depends on its own constraints.
                        width = Dimension.value(75.dp)
                        height = Dimension.value(90.dp)
                    }
                    .background(
                        asset.color,
                        RoundedCornerShape(bottomStartPercent = 20, bottomEndPercent = 20)
                    )
            )
            AsyncImage(
                model = asset.logo,
                contentDescription = null,
                modifier = Modifier
                    .constrainAs(logoRef) {
                        // The logo starts 20 dp down and is 80 dp tall, so it ends at 100 dp. The
                        // wrapped layout becomes 100 dp tall, and the logo hangs 10 dp below the
                        // 90 dp coloured block.
                        top.linkTo(parent.top, margin = 20.dp)
                        bottom.linkTo(parent.bottom)
                        start.linkTo(parent.start)
                        end.linkTo(parent.end)
                    }
                    .height(80.dp),
                contentScale = ContentScale.Fit,
            )
        }
        // The label is tinted with uiState.tintColor, so its contrast follows the state and not
        // the theme.
        Text(
            stringResource(R.string.common_close),
            modifier = Modifier
                .align(Alignment.TopEnd)
                .padding(top = 20.dp, end = 20.dp)
                // Click without ripple feedback
                .composed {
                    // remember needs a composition context, which composed supplies, so one
                    // MutableInteractionSource is kept across recompositions instead of being
                    // recreated on each pass.
                    clickable(
                        interactionSource = remember { MutableInteractionSource() },
                        indication = null,
                    ) { onClose() }
                },
            style = textStyle(BodyFontFamily, FontWeight.Medium)
                .withFontSize(16.sp)
                .withColor(uiState.tintColor)
        )
    }
}

/**
 * Entry point for the sheet. It resolves the challenge's view model, binds it, and renders
 * ChallengeContent with the latest emitted state, forwarding the three callbacks unchanged.
 */
@Composable
fun ChallengeRoute(
    modifier: Modifier = Modifier,
    challengeId: String,
    onShare: (String) -> Unit = {},
    onClose: () -> Unit = {},
    onButtonClick: (ChallengeEndedSheetButtonType) -> Unit = {},
) {
    // The activity is needed because the factory below reads its Hilt entry point from it. Without
    // one, the function returns before creating a view model, and nothing is drawn.
    val context = currentActivity() ?: return
    // Keying by challengeId gives each challenge its own instance in the store. A recomposition
    // with the same id reuses the stored instance without calling the factory again. If there is
    // no store owner, checkNotNull throws IllegalStateException with the message below.
    val viewModel = viewModel(
        modelClass = DranoVioEndedViewModel::class.java,
        viewModelStoreOwner = checkNotNull(LocalViewModelStoreOwner.current) {
            "No ViewModelStoreOwner was provided via LocalViewModelStoreOwner"
        },
        key = challengeId,
        factory = object : ViewModelProvider.Factory {
            // The instance comes from the UiStateProvider entry point's
            // dranoVioEndedViewModelFactory, built with the challengeId captured from the route.
            override fun <T : ViewModel> create(modelClass: Class<T>): T {
                // modelClass is not consulted here; the cast holds because the viewModel call
                // above always requests DranoVioEndedViewModel.
                @Suppress("UNCHECKED_CAST")
                return EntryPointAccessors.fromActivity(context, UiStateProvider::class.java)
                    .dranoVioEndedViewModelFactory()
                    .create(challengeId) as T
            }
        },
    )
    viewModel.BindLifecycle()
    // collectAsState without an initial value requires a StateFlow, so the first frame already
    // shows its current value. Reading .value here makes the route recompose on each new emission.
    val state = viewModel.uiStateFlow.collectAsState().value
    ChallengeContent(
        modifier = modifier,
        state = state,
        onShare = onShare,
        onClose = onClose,
        onButtonClick = onButtonClick
    )
}

@Composable
fun ChallengeContent(
    modifier: Modifier = Modifier,
    state: ChallengeEndedSheetUiState,
    onShare: (String) -> Unit,
    onClose: () -> Unit,
    onButtonClick: (ChallengeEndedSheetButtonType) -> Unit,
) {
    // The column is capped at 95% of the screen height; for example, an 800 dp screen gives a 760
    // dp maximum.
    val screenHeight = LocalConfiguration.current.screenHeightDp.toFloat()
    // A private asset paints the whole column in its logo's background colour so that the header
    // blends into it. A public asset stays transparent because its header draws its own coloured
    // block.
    val backgroundColor = when (val asset = state.challengeAsset) {
        is ChallengeAsset.Private -> asset.logo.backgroundColor.toColor()
        is ChallengeAsset.Public -> Color.Transparent
    }
    Column(
        modifier = modifier
            .verticalScroll(rememberScrollState())
            .background(backgroundColor)
            .heightIn(max = (screenHeight * 0.95f).dp),
    ) {
        // Public assets get ShowCompletedSection and private assets get ShowActiveSection. The
        // when is exhaustive over both kinds.
        when (val asset = state.challengeAsset) {
            is ChallengeAsset.Public -> ShowCompletedSection(state, asset, onClose)
            is ChallengeAsset.Private -> ShowActiveSection(state, asset, onClose)
        }

        // The white panel follows the header; the private header's rounded white strip visually
        // continues into it.
        Column(
            modifier = Modifier
                .weight(1f)
                .background(Color.White)
                .padding(horizontal = 16.dp),
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            // The title is passed through truncateText with a limit of 25 before display, so long
            // titles do not wrap the 26 sp heading across many lines.
            Text(
                truncateText(25, state.title),
                modifier = Modifier.loadingPlaceholder(state.isLoading),
                style = textStyle(TitleFontFamily, FontWeight.Medium)
                    .withColor(LocalAppColors.current.textPrimary)
                    .withFontSize(26.sp),
                textAlign = TextAlign.Center,
            )

            VerticalSpacer(height = 12.dp)
            Text(
                stringResource(SquadR.string.private_challenge_ended_bottom_sheet_subtitle),
                modifier = Modifier.loadingPlaceholder(state.isLoading),
                style = textStyle(TitleFontFamily, FontWeight.Medium)
                    .withColor(LocalAppColors.current.textPrimary)
                    .withFontSize(18.sp),
            )

            StatsSection(state)

            VerticalSpacer(height = 24.dp)
            Text(
                stringResource(SquadR.string.common_podium),
                modifier = Modifier.fillMaxWidth(),
                style = textStyle(BodyFontFamily, FontWeight.Medium)
                    .withFontSize(16.sp)
                    .withColor(LocalAppColors.current.textPrimary),
            )
            // A tap on a podium user sends that user's publicId to onShare, so onShare receives a
            // user id, not the challenge id.
            PodiumSection(
                state = state.podium,
                modifier = Modifier.fillMaxWidth(0.95f),
                onUserClick = { onShare(it.publicId) }
            )

            VerticalSpacer(height = 20.dp)
            // Create and Rewards each have their own label, and any other button type falls back
            // to the ranking label. Only Create shows a 12 sp plus icon. The click passes
            // buttonType through unchanged, so the caller decides what happens.
            ButtonWithIcons(
                modifier = Modifier
                    .fillMaxWidth(0.95f)
                    .height(54.dp),
                text = AnnotatedString(stringResource(
                    when (state.buttonType) {
                        ChallengeEndedSheetButtonType.Create -> SquadR.string.private_challenges_summary_create_new
                        ChallengeEndedSheetButtonType.Rewards -> SquadR.string.games_challenge_finished_rewards_action
                        else -> SquadR.string.games_challenge_finished_ranking_action
                    }
                )),
                startIcon = if (state.buttonType == ChallengeEndedSheetButtonType.Create) {
                    IconData(SquadR.drawable.ic_plus, 12.sp)
                } else {
                    null
                },
                onClick = {
                    onButtonClick(state.buttonType)
                },
            )
        }
    }
}

/**
 * Places an 80 by 166 dp progress bar next to a summary column. The column takes the width left
 * after a 10 dp gap, and both are bottom-aligned. The bar uses the highlighted style only when the
 * current user is the winner.
 */
@Composable
fun StatsSection(state: ChallengeEndedSheetUiState) {
    Row(
        modifier = Modifier.fillMaxWidth(),
        verticalAlignment = Alignment.Bottom,
    ) {
        VerticalProgressBar(
            modifier = Modifier
                .width(80.dp)
                .height(166.dp),
            progress = state.currentUserInfos.progress,
            showValue = true,
            animated = true,
            rounded = true,
            style = if (state.currentUserInfos.isWinner) ProgressBarStyle.Highlighted else ProgressBarStyle.Regular,
        )
        HorizontalSpacer(width = 10.dp)
        Column(modifier = Modifier.weight(1f)) {
            Text(
                stringResource(SquadR.string.games_bet_flow_bottom_title_overview),
                style = textStyle(BodyFontFamily, FontWeight.Medium)
                    .withFontSize(16.sp)
                    .withColor(LocalAppColors.current.textPrimary)
            )

            // Position and success rate arrive as ready-made strings and are shown as given.
            // Points are formatted through a string resource, and only the points row is
            // highlighted.
            StatRow(
                stringResource(SquadR.string.profile_position_title),
                state.currentUserInfos.position,
                highlighted = false
            )
            StatRow(
                stringResource(SquadR.string.private_challenge_points),
                stringResource(
                    SquadR.string.ranking_leaderboard_points_value,
                    state.currentUserInfos.points
                ),
                highlighted = true
            )
            StatRow(
                stringResource(SquadR.string.stats_success_rate),
                state.currentUserInfos.successRate,
                highlighted = false
            )
            // The rewards row is added only when the list has entries, so an empty list leaves no
            // bare label.
            if (state.currentUserInfos.rewards.isNotEmpty()) {
                RewardsSection(
                    title = stringResource(SquadR.string.leaderboards_total_rewards),
                    rewards = state.currentUserInfos.rewards
                )
            }
        }
    }
}

/**
 * Shows one label and value pair, with the value pushed to the end by FillSpacer. A highlighted
 * row gets a transparent background; any other row gets the surface colour in an 8 dp rounded
 * shape. The label uses textSecondary at 60% alpha so the value stands out.
 */
@Composable
fun StatRow(
    label: String,
    value: String,
    highlighted: Boolean
) {
    val backgroundColor =
        if (highlighted) Color.Transparent else LocalAppColors.current.surface
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .background(backgroundColor, RoundedCornerShape(8.dp))
            .padding(horizontal = 8.dp, vertical = 8.dp)
    ) {
        Text(
            label,
            style = textStyle(BodyFontFamily, FontWeight.Medium)
                .withFontSize(14.sp)
                .withColor(LocalAppColors.current.textSecondary.copy(alpha = 0.6f))
        )
        FillSpacer()
        Text(
            value,
            style = textStyle(BodyFontFamily, FontWeight.Medium)
                .withFontSize(14.sp)
                .withColor(LocalAppColors.current.textSecondary)
        )
    }
}

/**
 * Header for a private asset: a Box with 25 dp top padding that holds a 40 dp white strip with
 * rounded top corners, the centred ChallengeLogo, and a Close label at the top end.
 */
@Composable
fun ShowActiveSection(
    uiState: ChallengeEndedSheetUiState,
    asset: ChallengeAsset.Private,
    onClose: () -> Unit = {}
) {
    Box(
        Modifier
            .fillMaxWidth()
            .padding(top = 25.dp),
    ) {
        Spacer(
            modifier = Modifier
                .align(Alignment.BottomCenter)
                .background(
                    Color.White,
                    RoundedCornerShape(
                        topStart = 16.dp,
                        topEnd = 16.dp
                    )
                )
                .height(40.dp)
                .fillMaxWidth()
        )
        // With the bottom padding applied before size, the logo occupies 100 dp, which sets the
        // Box's content height. The logo fills the top 80 dp, and the strip covers 60 to 100 dp,
        // so they overlap by 20 dp. The logo is given asset.logo, 52.sp and the loading flag as
        // they are.
        ChallengeLogo(
            Modifier
                .padding(bottom = 20.dp)
                .size(80.dp)
                .align(Alignment.Center),
            asset.logo,
            52.sp,
            uiState.isLoading
        )

        // Unlike the public header, this label has no top padding, because the Box's 25 dp top
        // padding already offsets it.
        Text(
            stringResource(R.string.common_close),
            modifier = Modifier
                .align(Alignment.TopEnd)
                .padding(end = 20.dp)
                // Click without ripple feedback
                .composed {
                    clickable(
                        interactionSource = remember { MutableInteractionSource() },
                        indication = null,
                    ) { onClose() }
                },
            style = textStyle(BodyFontFamily, FontWeight.Medium)
                .withFontSize(16.sp)
                .withColor(uiState.tintColor)
        )
    }
}

/**
 * Shows a title followed by one 16 dp icon per reward. URL images load asynchronously, and
 * resource images are painted from resources. highlighted defaults to true, which gives a
 * transparent background, matching the points row in StatsSection.
 */
@Composable
fun RewardsSection(
    title: String,
    rewards: List<ImageSource>,
    highlighted: Boolean = true
) {
    val backgroundColor =
        if (highlighted) Color.Transparent else LocalAppColors.current.surface
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .background(backgroundColor, RoundedCornerShape(8.dp))
            .padding(horizontal = 8.dp, vertical = 8.dp)
    ) {
        Text(
            title,
            style = textStyle(BodyFontFamily, FontWeight.Medium)
                .withFontSize(14.sp)
                .withColor(LocalAppColors.current.textSecondary.copy(alpha = 0.6f))
        )
        FillSpacer()
        // Each reward is followed by a 4 dp spacer, including the last one and any kind that the
        // when draws nothing for.
        rewards.forEach { reward ->
            when (reward) {
                is ImageSource.UrlImage -> AsyncImage(
                    model = reward.url,
                    contentDescription = null,
                    modifier = Modifier.size(16.dp)
                )

                is ImageSource.ResourceImage -> Image(
                    painter = painterResource(reward.resId),
                    contentDescription = null,
                    modifier = Modifier.size(16.dp)
                )

                else -> {}
            }
            HorizontalSpacer(width = 4.dp)
        }
    }
}
