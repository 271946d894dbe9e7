/*
 * Builds an animated day-recap panel. TorleVanContent collects the view model's UI state and
 * stacks three parts in a ConstraintLayout: an optional perfect-day banner, a gradient details
 * card and an expandable results list. The whole panel fades with isVisible, while the banner and
 * the list also slide. The card body, RecapDetails, shows profit, then RankingSummary's two stat
 * columns, then a challenge block only when the state carries one. The banner's measured height is
 * written to shared state that a top spacer reads, so the layout settles one pass after the banner
 * first measures.
 */
package app.torlevan.ui

import androidx.annotation.DrawableRes
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.animation.core.tween
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.slideInVertically
import androidx.compose.animation.slideOutVertically
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shadow
import androidx.compose.ui.layout.layout
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.constraintlayout.compose.ConstraintLayout
import androidx.constraintlayout.compose.Dimension
import androidx.hilt.navigation.compose.hiltViewModel
import gamerecap.ChallengeState
import com.selmenix.social.bralano.ui.torlevan.TorleVanViewModel
import com.selmenix.squad.R
import app.betting.PointsHeader as ChallengeSummary
import app.betting.showProfitRow as PointsHeader
import app.ui.card.setSelmenixCardUi as gradientCard
import app.theme.AppFontFamily as AccentFont
import app.theme.AppFontFamily as HeadlineFont
import app.theme.LocalAppColors
import theme.LocalOmadaGradients as LocalAppGradients
import app.theme.AppFontFamily as PrimaryFont
import app.theme.withPlainStyle as compact
import app.theme.textStyle
import app.theme.withColor
import app.theme.withSize
import java.util.Locale

/**
 * Lays out a 1dp translucent black spacer, 16dp of space, the challenge summary and 5dp of
 * trailing space. It is only called from RecapDetails, and only when challengeState is non-null.
 */
@Composable
fun RecapSection(
    modifier: Modifier = Modifier,
    challenge: ChallengeState
) {
    Column(
        modifier = modifier
    ) {
        Spacer(
            modifier = Modifier
                .height(1.dp)
                .background(Color.Black.copy(alpha = 0.2f))
        )
        Spacer(Modifier.height(16.dp))
        ChallengeSummary(Modifier, challenge)
        Spacer(Modifier.height(5.dp))
    }
}

@Composable
fun TorleVanContent(
    modifier: Modifier = Modifier,
    viewModel: TorleVanViewModel = hiltViewModel(),
    isVisible: Boolean = false
) {
    // Density converts the fixed 100dp slide distance to pixels, and converts the banner's pixel
    // height back to dp.
    val density = LocalDensity.current
    // Measured height of the perfect-day label, mirrored by a spacer at the top
    val labelHeight = remember { mutableStateOf(0.dp) }

    // Fades the whole panel between 0 and 1 over 350ms whenever isVisible flips, so the layout
    // stays in composition while hidden.
    val alpha by animateFloatAsState(
        targetValue = if (isVisible) 1f else 0f,
        animationSpec = tween(durationMillis = 350)
    )

    val shape = RoundedCornerShape(16.dp)

    // Each emission of uiStateFlow recomposes the panel, which re-evaluates the perfect-day checks
    // and the overlap height.
    val state by viewModel.uiStateFlow.collectAsState()

    ConstraintLayout(
        modifier = modifier
            .clip(RoundedCornerShape(16.dp))
            .alpha(alpha)
    ) {
        // Children are drawn in declaration order: labelSpace, label, list, overlap, card. Because
        // the card comes last, it paints over both the banner and the list where they overlap.
        val (label, card, overlap, list, labelSpace) = createRefs()

        Spacer(
            modifier = Modifier.constrainAs(labelSpace) {
                top.linkTo(parent.top)
                start.linkTo(parent.start)
                end.linkTo(parent.end)
                // This spacer reserves the banner's height at the top. For example, a banner
                // measured at 60dp gives a 60dp spacer, and the banner's bottom is then pinned to
                // y=60.
                height = Dimension.value(labelHeight.value)
            }
        )

        AnimatedVisibility(
            visible = isVisible,
            modifier = Modifier.constrainAs(label) {
                // The overlap spacer's bottom equals labelSpace's bottom, so this anchors the
                // banner's bottom to the bottom of the reserved space.
                bottom.linkTo(overlap.bottom)
                start.linkTo(parent.start)
                end.linkTo(parent.end)
            },
            enter = slideInVertically { with(density) { 100.dp.roundToPx() } } + fadeIn(initialAlpha = 0.5f),
            exit = slideOutVertically { with(density) { 100.dp.roundToPx() } } + fadeOut()
        ) {
            if (state.isPerfectDay) {
                PerfectDayLabel(
                    modifier = Modifier
                        .fillMaxWidth()
                        .layout { measurable, constraints ->
                            val placeable = measurable.measure(constraints)
                            // Writing state during layout means the first pass sees 0dp. Once this
                            // value is set, the spacer and the card shift down on the next pass.
                            labelHeight.value = with(density) { placeable.height.toDp() }
                            layout(placeable.width, placeable.height) {
                                placeable.place(0, 0)
                            }
                        }
                )
            }
        }

        ExpandableList(
            modifier = Modifier.constrainAs(list) {
                top.linkTo(card.bottom)
                start.linkTo(parent.start)
                end.linkTo(parent.end)
                height = Dimension.wrapContent
                // Pulls the list up 10dp so that its top tucks under the card, which is drawn
                // above it.
                translationY = (-10).dp
            },
            state = state,
            isExpanded = isVisible,
            items = state.rewardGradient.colors()
        )

        // On a perfect day the card overlaps the bottom 10dp of the label
        Spacer(
            modifier = Modifier.constrainAs(overlap) {
                // With a 60dp banner on a perfect day, this spacer spans y=50 to y=60, so the card
                // starts at y=50. Otherwise it has zero height and the card starts right at the
                // bottom of the reserved space.
                bottom.linkTo(labelSpace.bottom)
                start.linkTo(labelSpace.start)
                end.linkTo(labelSpace.end)
                height = Dimension.value(if (state.isPerfectDay) 10.dp else 0.dp)
                width = Dimension.fillToConstraints
            }
        )

        RecapDetails(
            modifier = Modifier
                .constrainAs(card) {
                    // The card's top follows the overlap spacer's top, not the banner's bottom.
                    // That is what produces the 10dp overlap.
                    top.linkTo(overlap.top)
                    start.linkTo(parent.start)
                    end.linkTo(parent.end)
                    height = Dimension.wrapContent
                }
                .gradientCard(
                    listOf(Color(0xFF8A3CEE), Color(0xFF6B28E6)),
                    Color(0xFF9347FA),
                    shape
                )
                .padding(10.dp),
            state = state
        )
    }
}

/**
 * Splits the row into two equal halves with weight 1f each, separated by a 0.5dp × 60dp white
 * divider. The background uses 10 percent rounded corners.
 */
@Composable
fun RankingSummary(
    modifier: Modifier,
    state: TorleVanUiState
) {

    Row(
        modifier = modifier
            .background(Color.Black.copy(alpha = 0.1f), RoundedCornerShape(10))
            .padding(10.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {

        // RANKING (50%)
        RecapStatCard(
            modifier = Modifier.weight(1f),
            title = stringResource(R.string.common_ranking),
            subtitle = state.currentRank,
            tagText = state.currentRankProgress?.text,
            valueEndIconRes = null,
            color = state.currentRankProgress?.color ?: Color.White,
            levelText = null
        )

        Spacer(
            modifier = Modifier
                .height(60.dp)
                .width(0.5.dp)
                .background(color = Color.White.copy(alpha = 0.3f))
        )

        // EXPERIENCE (50%)
        RecapStatCard(
            modifier = Modifier.weight(1f),
            title = stringResource(R.string.common_experience),
            subtitle = state.currentXp,
            tagText = state.xpWon.text,
            valueEndIconRes = if (state.isPerfectDay) R.drawable.ic_boost_small else null,
            color = state.xpWon.color,
            levelText = state.currentLvl,
        )
    }
}

/**
 * Draws the title at 60% white, an optional level badge followed by the large value, and then a
 * row holding the optional tag and the marker. Null values for levelText, tagText or
 * valueEndIconRes each drop their element and its spacing.
 */
@Composable
fun RecapStatCard(
    modifier: Modifier,
    title: String,
    subtitle: String,
    tagText: String?,
    @DrawableRes valueEndIconRes: Int?,
    color: Color,
    levelText: Int?,
) {
    Column(
        modifier = modifier
    ) {
        Text(
            text = title,
            style = textStyle(PrimaryFont, FontWeight.Bold)
                .withSize(14.sp)
                .withColor(Color.White.copy(alpha = 0.60f))
        )

        Spacer(
            modifier = Modifier.height(2.dp)
        )

        Row(
            verticalAlignment = Alignment.CenterVertically,
        ) {
            if (levelText != null) {
                // The Int level is turned into text for the badge and nudged down 2dp so it lines
                // up with the 22sp value.
                LevelBadge(levelText.toString(), Modifier.offset(y = 2.dp))
                Spacer(
                    modifier = Modifier.width(4.dp)
                )
            }

            Text(
                text = subtitle,
                style = textStyle(PrimaryFont, FontWeight.SemiBold)
                    .withSize(22.sp)
                    .withColor(Color.White)
            )
        }

        Spacer(Modifier.height(1.dp))

        Row(
            verticalAlignment = Alignment.CenterVertically,
        ) {
            if (tagText != null) {
                Text(
                    text = tagText,
                    modifier = Modifier,
                    lineHeight = 41.sp,
                    style = textStyle(PrimaryFont, FontWeight.Medium)
                        .withSize(14.sp)
                        .withColor(color)
                        .compact()
                )
            }

            // The icon resource only flags a boosted value; a gradient "X2" marker is shown for it
            if (valueEndIconRes != null) {
                Spacer(Modifier.width(3.dp))
                Text(
                    text = "X2",
                    modifier = Modifier.offset(y = 2.dp),
                    lineHeight = 41.sp,
                    style = textStyle(AccentFont, FontWeight.SemiBold)
                        .withSize(14.sp)
                        .copy(
                            brush = Brush.horizontalGradient(
                                listOf(
                                    LocalAppGradients.current.gdtMicroBetStart,
                                    LocalAppGradients.current.gdtMicroBetEnd
                                )
                            )
                        )
                        .compact()
                )
            }
        }
    }
}

/**
 * Stacks the points header, the profit-progress line, the ranking row and, when present, the
 * challenge block. The column fills the width it is given, and the caller has already applied the
 * card background and 10dp padding.
 */
@Composable
fun RecapDetails(
    modifier: Modifier = Modifier,
    state: TorleVanUiState
) {
    Column(modifier = modifier.fillMaxWidth()) {
        // --- BANNER / POINTS ---
        PointsHeader(Modifier, "", state.totalProfit)
        // --- SCORE SECTION ---
        Text(
            text = state.profitProgress.text,
            style = textStyle(PrimaryFont, FontWeight.Medium)
                .withSize(14.sp)
                .withColor(state.profitProgress.color)
        )
        Spacer(Modifier.height(15.dp))
        RankingSummary(
            modifier = Modifier.fillMaxWidth(),
            state = state
        )
        // A null challengeState skips both the 16dp gap and the section, so the card ends at the
        // ranking row.
        state.challengeState?.let { challenge ->
            Spacer(Modifier.height(16.dp))
            RecapSection(
                modifier = Modifier.fillMaxWidth(),
                challenge = challenge
            )
        }
    }
}

/**
 * Shows or hides the results content with the same 100dp slide and fade used for the banner.
 * TorleVanContent drives it with isVisible, so the list and the banner animate together.
 */
@Composable
fun ExpandableList(
    modifier: Modifier,
    state: TorleVanUiState,
    isExpanded: Boolean,
    items: List<Color>
) {
    val density = LocalDensity.current
    AnimatedVisibility(
        visible = isExpanded,
        modifier = modifier,
        enter = slideInVertically { with(density) { 100.dp.roundToPx() } } + fadeIn(initialAlpha = 0.5f),
        exit = slideOutVertically { with(density) { 100.dp.roundToPx() } } + fadeOut(),
    ) {
        // RecapResultsContent returns a value that is called with this AnimatedVisibilityScope,
        // giving that content access to the scope's enter and exit transition.
        RecapResultsContent(items, state)(this)
    }
}

/**
 * Centres two 40sp words on a pink-to-orange radial gradient with a 350px radius. The 10dp
 * vertical padding counts toward the height that TorleVanContent measures.
 */
@Composable
fun PerfectDayLabel(modifier: Modifier = Modifier) {
    Row(
        modifier = modifier
            .background(
                brush = Brush.radialGradient(
                    colors = listOf(Color(0xFFFF17DA), Color(0xFFFFAE47)),
                    radius = 350f
                )
            )
            .padding(vertical = 10.dp),
        horizontalArrangement = Arrangement.Center,
        verticalAlignment = Alignment.CenterVertically
    ) {

        Text(
            text = "perfect".uppercase(Locale.ROOT),
            style = textStyle(HeadlineFont, FontWeight.Black)
                .withSize(40.sp)
                .withColor(LocalAppColors.current.highlight)
                .copy(shadow = Shadow(color = Color.White, blurRadius = 2f))
        )

        Text(
            text = " Day".uppercase(Locale.ROOT),
            style = textStyle(HeadlineFont, FontWeight.ExtraBold)
                .withSize(40.sp)
                .withColor(LocalAppColors.current.highlight)
                .copy(shadow = Shadow(color = Color.White, blurRadius = 2f))
        )
    }
}
