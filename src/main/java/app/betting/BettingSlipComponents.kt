/*
 * Builds the Compose parts of a bet slip card from a BetSlipState. showExpandable is the outer
 * layout. It stacks a title block (showTitleBlock, which holds showStatus with the two side
 * images, the headline, the message and the option labels) over a gradient footer (showFooter,
 * then showJalveDor, which draws showProfitRow and showBetSummary) and a points panel from
 * showToggle. The title block reports its measured height into a state value, and that value sizes
 * a spacer the footer is placed against, so the footer follows the title block after each measure.
 * Extension properties on PointsHeaderContent read team logo URLs and the experience boost, and
 * PanelContent pairs the two bonuses the points panel shows.
 */
package app.betting

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.animation.core.tween
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.slideInVertically
import androidx.compose.animation.slideOutVertically
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.onSizeChanged
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.constraintlayout.compose.ConstraintLayout
import androidx.constraintlayout.compose.Dimension
import coil.compose.AsyncImage
import com.selmenix.squad.R
import app.ui.modifier.gradientBackground
import palette.SlipPalette
import app.torlevan.ui.FormattedProgressState as ProfitState
import slip.BetOption
import slip.BetSlipState
import ui.autosize.SpacerWidth as HorizontalSpacer
import ui.autosize.SpacerHeight as VerticalSpacer
import app.theme.AppFontFamily
import app.theme.LocalAppColors
import app.theme.normalized
import app.theme.textStyle
import app.theme.withColor
import app.theme.withFontSize

/**
 * One summary tile: a white title line with an optional small icon, over an uppercased subtitle at
 * 60% white.
 */
@Composable
fun showHeader(
    modifier: Modifier,
    title: String,
    subtitle: String,
    coinAmount: Int? = null,
) {
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        Row(
            horizontalArrangement = Arrangement.Center,
            verticalAlignment = Alignment.CenterVertically,
        ) {
            Text(
                text = title,
                style =
                    textStyle(AppFontFamily, FontWeight.SemiBold)
                        .withColor(LocalAppColors.current.white)
                        .withFontSize(16.sp)
                        .normalized(),
            )

            // add coin
            coinAmount?.let {
                // coinAmount is used as a drawable resource id, not a count; when it is null the
                // title row has no icon and no 2dp gap.
                HorizontalSpacer(width = 2.dp)
                Image(
                    painter = painterResource(it),
                    contentDescription = null,
                    modifier =
                        Modifier
                            .size(15.dp),
                )
            }
        }
        // Uppercasing happens here, so callers pass subtitles in any case.
        Text(
            text = subtitle.uppercase(),
            style =
                textStyle(AppFontFamily, FontWeight.W600)
                    .withColor(LocalAppColors.current.white.copy(alpha = 0.6f))
                    .withFontSize(14.sp)
                    .normalized(),
        )
    }
}

/**
 * Three equal-width tiles (stake, odds, bonuses) in a rounded strip at 10% white, split by 1dp by
 * 38dp dividers at 40% white.
 */
@Composable
fun showBetSummary(
    modifier: Modifier,
    state: BetSlipState,
) {
    // RoundedCornerShape(14) takes a percent of the smaller side, so the corner radius grows with
    // the strip's height rather than staying fixed.
    Row(
        horizontalArrangement = Arrangement.Center,
        modifier =
            modifier
                .clip(RoundedCornerShape(14))
                .background(color = Color.White.copy(alpha = 0.1f))
                .padding(10.dp),
    ) {
        // Only the stake tile passes a coin icon; the odds and bonuses tiles show text only.
        showHeader(
            modifier = Modifier.weight(1f),
            title = state.stake.toString(),
            subtitle = stringResource(id = R.string.common_bet),
            coinAmount = R.drawable.ic_coin_small,
        )
        // vertical divider between the tiles
        Spacer(
            modifier =
                Modifier
                    .width(1.dp)
                    .height(38.dp)
                    .background(LocalAppColors.current.white.copy(alpha = 0.4f)),
        )
        showHeader(
            modifier = Modifier.weight(1f),
            title = state.odds.toString(),
            subtitle = stringResource(id = R.string.common_odds),
        )
        Spacer(
            modifier =
                Modifier
                    .width(1.dp)
                    .height(38.dp)
                    .background(LocalAppColors.current.white.copy(alpha = 0.4f)),
        )
        // Bonuses are shown as a whole value with a percent sign appended, for example 15 shows as
        // "15%"; no scaling is applied here.
        showHeader(
            modifier = Modifier.weight(1f),
            title = "${state.bonuses}%",
            subtitle = stringResource(id = R.string.common_bonuses),
        )
    }
}

/**
 * Draws the profit line, then the summary strip 15dp below it at 90% of the available width; the
 * passed modifier applies only to the profit line.
 */
@Composable
fun ColumnScope.showJalveDor(
    modifier: Modifier,
    state: BetSlipState,
) {
    // The color is Color.Unspecified, so the profit text carries no color of its own from this
    // call.
    showProfitRow(
        modifier = modifier,
        profitPrefix = state.profitPrefix,
        profit = ProfitState(state.profit, Color.Unspecified),
    )
    VerticalSpacer(height = 15.dp)
    showBetSummary(
        modifier = Modifier.fillMaxWidth(0.9f),
        state = state,
    )
}

/**
 * One 44sp bold line: prefix, then the profit text in the profit's own color, then a 45dp coin
 * image, all centered.
 */
@Composable
fun showProfitRow(
    modifier: Modifier = Modifier,
    profitPrefix: String,
    profit: ProfitState,
) {
    Column(
        modifier = modifier,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        Row(
            horizontalArrangement = Arrangement.Center,
            verticalAlignment = Alignment.CenterVertically,
        ) {
            Text(
                text = profitPrefix,
                style =
                    textStyle(AppFontFamily, FontWeight.Bold)
                        .withFontSize(44.sp)
                        .withColor(LocalAppColors.current.white)
                        .normalized(),
            )
            // The prefix and the amount are separate Texts so that each can take its own color;
            // the 2dp gap keeps them visually joined.
            HorizontalSpacer(width = 2.dp)
            Text(
                text = profit.text,
                style =
                    textStyle(AppFontFamily, FontWeight.Bold)
                        .withFontSize(44.sp)
                        .withColor(profit.color)
                        .normalized(),
            )
            HorizontalSpacer(width = 8.dp)
            Image(
                painter = painterResource(R.drawable.ic_coin_big),
                contentDescription = null,
                modifier = Modifier.size(45.dp),
            )
        }
    }
}

/**
 * Collapsing card. layoutAlpha fades the whole layout to 0 over 350ms when expanded is false, and
 * AnimatedVisibility slides the title block in and out. The footer is placed against a spacer
 * whose height is the title block's last measured height.
 */
@Composable
fun showExpandable(
    modifier: Modifier = Modifier,
    state: BetSlipState,
    expanded: Boolean,
) {
    // Density converts between dp and pixels for the slide offsets and for the height that
    // onSizeChanged reports in pixels.
    val density = LocalDensity.current
    // measured height of the title block; a spacer in the layout reserves the same height
    val headerHeight = remember { mutableStateOf(0.dp) }
    val contentAlpha by animateFloatAsState(1f, tween(100))
    val layoutAlpha by animateFloatAsState(if (expanded) 1f else 0f, tween(350))
    val shape = RoundedCornerShape(16.dp)
    ConstraintLayout(
        modifier =
            modifier
                .clip(RoundedCornerShape(16.dp))
                .alpha(layoutAlpha),
    ) {
        // Children are drawn in the order they are declared, so the gradient background is drawn
        // over the title block and the footer is drawn over both.
        val (titleRef, footerRef, gapRef, toggleRef, headerRef, backgroundRef) = createRefs()
        // Spacer the height of the measured title block, pinned to the top. It is 0dp until the
        // first measure, so on the first frame the footer starts near the top. Height is only
        // written by onSizeChanged, so once the title block leaves, the last measured height is
        // kept.
        Spacer(
            modifier =
                Modifier.constrainAs(headerRef) {
                    top.linkTo(parent.top)
                    start.linkTo(parent.start)
                    end.linkTo(parent.end)
                    height = Dimension.value(headerHeight.value)
                },
        )
        // The title block's bottom sits on the gap spacer's bottom, which is the header spacer's
        // bottom, so the block grows upward from that line.
        AnimatedVisibility(
            visible = expanded,
            modifier =
                Modifier.constrainAs(titleRef) {
                    bottom.linkTo(gapRef.bottom)
                    start.linkTo(parent.start)
                    end.linkTo(parent.end)
                },
            enter = slideInVertically { with(density) { 100.dp.roundToPx() } } + fadeIn(initialAlpha = 0.5f),
            exit = slideOutVertically { with(density) { 100.dp.roundToPx() } } + fadeOut(),
        ) {
            // Feedback loop: each new measured height, for example 180px at density 2 giving 90dp,
            // goes into headerHeight, and the header spacer and the footer chained below it are
            // laid out again.
            showTitleBlock(
                modifier = Modifier.onSizeChanged { headerHeight.value = with(density) { it.height.toDp() } },
                state = state,
                contentAlpha = contentAlpha,
            )
        }
        // Gradient backdrop for the footer and the points panel. It spans from the footer's top to
        // the toggle's bottom, and fillToConstraints makes its height follow those two edges.
        Spacer(
            modifier =
                Modifier
                    .gradientBackground(state.palette.gradientStart(), state.palette.gradientEnd(), shape)
                    .padding(10.dp)
                    .constrainAs(backgroundRef) {
                        top.linkTo(footerRef.top)
                        bottom.linkTo(toggleRef.bottom)
                        start.linkTo(parent.start)
                        end.linkTo(parent.end)
                        width = Dimension.matchParent
                        height = Dimension.fillToConstraints
                    },
        )
        // The points panel sits directly under the footer and is only enabled while the card is
        // expanded.
        showToggle(
            modifier =
                Modifier.constrainAs(toggleRef) {
                    top.linkTo(footerRef.bottom)
                    start.linkTo(parent.start)
                    end.linkTo(parent.end)
                    height = Dimension.wrapContent
                    // Shifts the drawn panel 10dp up into the footer. As a translation it does not
                    // move the edges that other items link to, so the gradient still reaches the
                    // unshifted bottom.
                    translationY = (-10).dp
                },
            state = state,
            enabled = expanded,
        )
        // 10dp band ending at the header's bottom edge. Because the footer's top links to this
        // band's top, the footer and its gradient begin 10dp above the title block's bottom and
        // overlap it.
        Spacer(
            modifier =
                Modifier.constrainAs(gapRef) {
                    bottom.linkTo(headerRef.bottom)
                    start.linkTo(headerRef.start)
                    end.linkTo(headerRef.end)
                    height = Dimension.value(10.dp)
                    width = Dimension.matchParent
                },
        )
        showFooter(
            modifier =
                Modifier.constrainAs(footerRef) {
                    top.linkTo(gapRef.top)
                    start.linkTo(parent.start)
                    end.linkTo(parent.end)
                    height = Dimension.wrapContent
                },
            state = state,
        )
    }
}

/**
 * Full-width, 10dp-padded column holding the profit and summary block, with 16dp of space below it
 * that the points panel's upward shift overlaps.
 */
@Composable
fun showFooter(
    modifier: Modifier = Modifier,
    state: BetSlipState,
) {
    Column(
        modifier =
            modifier
                .fillMaxWidth()
                .padding(10.dp),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        showJalveDor(
            modifier = Modifier.fillMaxWidth(),
            state = state,
        )
        VerticalSpacer(height = 16.dp)
    }
}

/**
 * Status area between two 80dp images that are vertically centered and pushed 20dp outward, partly
 * past each edge. The headline, the message and the row of option labels stack down the middle.
 */
@Composable
private fun showStatus(
    modifier: Modifier,
    state: BetSlipState,
) {
    val imageHeight = 80.dp
    // Which reference the headline uses depends on whether a message exists. The options row
    // always hangs below textRef, so whichever text is lowest must hold that reference.
    ConstraintLayout(modifier = modifier) {
        val (leftImageRef, rightImageRef, optionsRef, textRef, headlineRef) = createRefs()
        AsyncImage(
            model = state.leftImage,
            contentDescription = null,
            modifier =
                Modifier
                    .offset(x = (-20).dp)
                    .constrainAs(leftImageRef) {
                        start.linkTo(parent.start)
                        top.linkTo(parent.top)
                        bottom.linkTo(parent.bottom)
                        height = Dimension.value(imageHeight)
                    },
        )
        AsyncImage(
            model = state.rightImage,
            contentDescription = null,
            modifier =
                Modifier
                    .offset(x = 20.dp)
                    .constrainAs(rightImageRef) {
                        top.linkTo(parent.top)
                        bottom.linkTo(parent.bottom)
                        end.linkTo(parent.end)
                        height = Dimension.value(imageHeight)
                    },
        )
        if (state.headline != null) {
            // With a message, the headline takes headlineRef and the message goes under it.
            // Without a message, the headline itself takes textRef so that the options row follows
            // it.
            Text(
                text = state.headline,
                modifier =
                    Modifier.constrainAs(if (state.message != null) headlineRef else textRef) {
                        top.linkTo(parent.top)
                        start.linkTo(parent.start)
                        end.linkTo(parent.end)
                        width = Dimension.wrapContent
                        height = Dimension.wrapContent
                    },
                style =
                    textStyle(AppFontFamily, FontWeight.Bold)
                        .withColor(LocalAppColors.current.text)
                        .withFontSize(39.sp),
            )
        }
        if (state.message != null) {
            VerticalSpacer(height = 5.dp)
            Text(
                text = state.message,
                modifier =
                    Modifier
                        .constrainAs(textRef) {
                            // Goes 5dp under the headline when there is one; otherwise it starts
                            // at the top.
                            if (state.headline != null) {
                                top.linkTo(headlineRef.bottom, margin = 5.dp)
                            } else {
                                top.linkTo(parent.top)
                            }
                            start.linkTo(parent.start)
                            end.linkTo(parent.end)
                            width = Dimension.wrapContent
                            height = Dimension.wrapContent
                        }
                        .fillMaxWidth(0.75f)
                        .padding(bottom = 5.dp),
                textAlign = TextAlign.Center,
                style =
                    textStyle(AppFontFamily, FontWeight.W600)
                        .withFontSize(16.sp)
                        .withColor(LocalAppColors.current.hint),
            )
        }
        // The options row spans 85% of the parent width, 3dp below the lowest text.
        Row(
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.SpaceBetween,
            modifier =
                Modifier.constrainAs(optionsRef) {
                    start.linkTo(parent.start)
                    end.linkTo(parent.end)
                    top.linkTo(textRef.bottom, margin = 3.dp)
                    width = Dimension.percent(0.85f)
                },
        ) {
            showCoinLabel(
                modifier = Modifier.weight(1f),
                option = state.leftOption,
                palette = state.palette,
            )
            // With a middle option the weights are 1 : 0.8 : 1, so the middle label gets 0.8/2.8,
            // about 29%, of the width left after its two 7dp gaps. Without one, an 8dp gap
            // separates the side labels.
            state.middleOption?.let {
                HorizontalSpacer(width = 7.dp)
                showCoinLabel(
                    modifier = Modifier.weight(0.8f),
                    option = it,
                    palette = state.palette,
                )
                HorizontalSpacer(width = 7.dp)
            } ?: HorizontalSpacer(width = 8.dp)
            showCoinLabel(
                modifier = Modifier.weight(1f),
                option = state.rightOption,
                palette = state.palette,
            )
        }
    }
}

/**
 * Option label: a selected option gets the palette's selected color behind white text, and an
 * unselected one gets the regular text color. Long labels wrap to two lines, then end in an
 * ellipsis.
 */
@Composable
private fun showCoinLabel(
    modifier: Modifier = Modifier,
    option: BetOption,
    palette: SlipPalette,
) {
    // Color.Unspecified is the unselected background.
    val background = if (option.selected) palette.selectedColor() else Color.Unspecified
    Text(
        text = option.label,
        modifier =
            modifier
                .background(background, RoundedCornerShape(22))
                .padding(horizontal = 7.dp, vertical = 4.dp),
        textAlign = TextAlign.Center,
        overflow = TextOverflow.Ellipsis,
        maxLines = 2,
        style =
            textStyle(AppFontFamily, FontWeight.W600)
                .withColor(if (option.selected) LocalAppColors.current.white else LocalAppColors.current.text)
                .withFontSize(14.sp)
                .normalized(),
    )
}

/**
 * Passes rankBonus as the panel header and expBonus as its title; enabled follows the card's
 * expanded state.
 */
@Composable
private fun showToggle(
    modifier: Modifier,
    state: BetSlipState,
    enabled: Boolean,
) {
    AnimatedPointsPanel(modifier.fillMaxWidth(), PanelContent(state.rankBonus, state.expBonus), enabled)
}

/**
 * Top part of the card: a surface-colored column with rounded top corners holding the uppercased
 * title and the status area. The 25dp bottom spacer leaves room that the footer's 10dp overlap
 * covers.
 */
@Composable
private fun showTitleBlock(
    modifier: Modifier = Modifier,
    state: BetSlipState,
    contentAlpha: Float,
) {
    Column(
        horizontalAlignment = Alignment.CenterHorizontally,
        modifier =
            modifier
                .background(
                    LocalAppColors.current.surface,
                    RoundedCornerShape(topStart = 16.dp, topEnd = 16.dp),
                )
                .fillMaxWidth(),
    ) {
        VerticalSpacer(height = 5.dp)
        Text(
            text = state.title.uppercase(),
            style =
                textStyle(AppFontFamily, FontWeight.SemiBold)
                    .withFontSize(16.sp)
                    .withColor(LocalAppColors.current.caption),
        )
        VerticalSpacer(height = 2.dp)
        // contentAlpha fades only the status area, not the title above it.
        showStatus(
            modifier =
                Modifier
                    .fillMaxWidth()
                    .alpha(contentAlpha),
            state = state,
        )
        VerticalSpacer(height = 25.dp)
    }
}

/** The challenges a won game counts in, with the points it brings there, as the points header shows them. */
typealias PointsHeaderContent = gamerecap.ChallengeState

/**
 * Keeps only team logos that are DranoVioLogo.Url and takes their url strings; other logo kinds
 * are dropped, so the list can be shorter than teams or empty.
 */
val PointsHeaderContent.images: List<String> get() = teams.mapNotNull { (it.logo as? telnovan.DranoVioLogo.Url)?.url }
/**
 * Points shown for a challenge come straight from its expBoost.
 */
val PointsHeaderContent.points: Int get() = expBoost

/** The points panel under a recap card: the challenge points (when any) and the experience won. */
data class PanelContent(val header: PointsHeaderContent?, val title: String)
