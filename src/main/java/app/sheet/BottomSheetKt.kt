/*
 * Draws a challenge-details header that animates between an expanded and a collapsed layout from a
 * single progress value. BottomSheet passes that progress both to MotionLayout, which moves each
 * child between two constraint sets, and to its own interpolations of title size, title colour,
 * title padding and badge size, so text and layout change together. Each child is linked to its
 * constraints only through its layoutId string. The tab row drives a PagerState owned by the
 * caller, and ChallengeInfoRow draws the date and challenge-type chip placed under the "InfoRow"
 * id.
 */
package app.sheet

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.pager.PagerState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.lerp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.lerp
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.layout.layoutId
import androidx.constraintlayout.compose.ConstraintSet
import androidx.constraintlayout.compose.ExperimentalMotionApi
import androidx.constraintlayout.compose.MotionLayout
import com.selmenix.squad.R
import kotlinx.coroutines.launch
import challenge5.DranoVioDetailsUiState
import challenge5.ChallengeHeaderInfos
import app.ui4.toColor
import app.theme.LocalAppColors
import app.theme.AppFontFamily as TabFontFamily
import app.theme.AppFontFamily as TitleFontFamily
import app.theme.colors as appColors
import app.theme.textStyle
import app.theme.withColor
import app.theme.withSize
import app.challenge.badge.DranoVioBadge
import app.dialog4.resolveTabLabel
import ui.autosize.SpacerWidth as HorizontalSpacer
import app.media.placeholder as shimmer
import placeholder.placeholderText as truncate
import unnamed.TabItem
import unnamed.TabRow

/**
 * The tab row is given exactly this height at every progress value; only its position comes from
 * the constraint sets.
 */
val TabRowHeight = 30.dp

/**
 * A progress of 0 gives the expanded start set and 1 gives the collapsed end set, because lerp
 * returns its first argument at 0. Every lerp below uses the same value, which keeps sizes in step
 * with the layout.
 */
@OptIn(ExperimentalMotionApi::class)
@Composable
fun BottomSheet(
    modifier: Modifier,
    progress: Float,
    state: DranoVioDetailsUiState,
    pagerState: PagerState,
    onBackClick: () -> Unit = {},
    onSettingsClick: () -> Unit = {},
) {
    // For example, progress 0.5 gives 26 + (17 − 26) × 0.5 = 21.5sp.
    val titleFontSize = lerp(26.sp, 17.sp, progress)

    // The title starts blending towards the tint colour once the transition is past 30%
    val titleColor by remember(progress, state.tintColor) {
        // The remember key includes progress, so the derived state is rebuilt on every progress
        // change. The lerp fraction is the raw progress rather than being rescaled from 0.3, so at
        // 0.4 the colour is already 40% of the way to the tint.
        derivedStateOf {
            if (progress > 0.3) lerp(Color.White, state.tintColor, progress) else Color.White
        }
    }

    // This scope is cancelled when BottomSheet leaves composition, which also stops any tab scroll
    // animation it launched.
    val coroutineScope = rememberCoroutineScope()

    // Children are matched to the start and end constraint sets by their layoutId strings. A child
    // whose id does not appear in those sets is not placed by them.
    MotionLayout(
        start = ConstraintSet(ExpandedConstraints(90)),
        end = ConstraintSet(CollapsedConstraints(80)),
        progress = progress,
        modifier = modifier,
    ) {
        // This box has no size modifier, so its bounds come entirely from the "Background"
        // constraints.
        Box(
            Modifier
                .background(state.challengeAsset.backgroundColor.toColor())
                .layoutId("Background")
        )

        // Only the top corners are rounded, so the sheet's lower edge stays square.
        Box(
            Modifier
                .background(
                    LocalAppColors.current.sheetBackground,
                    RoundedCornerShape(topStart = 16.dp, topEnd = 16.dp)
                )
                .layoutId("BottomSheet")
        )

        // The loading flag is passed through so the chip's texts shimmer while data loads.
        ChallengeInfoRow(
            Modifier.layoutId("InfoRow"),
            state.headerInfos,
            state.isLoading
        )

        // Each pager tab is turned into a TabItem whose label is resolved here and whose badge
        // flag is kept.
        TabRow(
            modifier = Modifier
                .fillMaxWidth()
                .height(TabRowHeight)
                .layoutId("TabRow"),
            tabs = state.pagerTabs.tabs.map { TabItem(title = it.title.resolveTabLabel(), showBadge = it.showBadge) },
            pagerState = pagerState,
            textStyle = textStyle(TabFontFamily, FontWeight.W600)
                .withColor(appColors.textPrimary)
                .withSize(18.sp),
            containerColor = appColors.background,
            indicatorColor = appColors.indicator,
            onTabSelected = { index ->
                coroutineScope.launch {
                    // animateScrollToPage suspends, so it needs the launched coroutine. Each tap
                    // starts a new job.
                    pagerState.animateScrollToPage(index)
                }
            }
        )

        // A 0.5dp rule drawn at 10% alpha.
        Box(
            Modifier
                .fillMaxWidth()
                .layoutId("Separator")
                .height(0.5.dp)
                .background(Color(0xFF2D2338).copy(alpha = 0.1f))
        )

        Icon(
            modifier = Modifier
                .layoutId("Settings")
                .composed {
                    // The modifier is wrapped in composed so that remember has a composition to
                    // run in. A null indication means a tap shows no ripple.
                    clickable(
                        interactionSource = remember { MutableInteractionSource() },
                        indication = null,
                    ) { onSettingsClick() }
                },
            painter = painterResource(R.drawable.ic_three_dots),
            contentDescription = null,
            tint = appColors.textPrimary
        )

        // This box uses the same colour as "Background" but is declared after the sheet and tab
        // row, so where they overlap it is drawn over them.
        Box(
            Modifier
                .background(state.challengeAsset.backgroundColor.toColor())
                .layoutId("FrontBackground")
        )

        // The badge size shrinks from 50sp when expanded to 20sp when collapsed.
        DranoVioBadge(
            Modifier.layoutId("Logo"),
            state.challengeAsset,
            lerp(50.sp, 20.sp, progress),
            isLoading = state.isLoading
        )

        // The start padding grows from 0dp to 8dp as the sheet collapses. The title is passed
        // through truncate with a limit of 25 and shimmers while loading.
        Text(
            modifier = Modifier
                .padding(start = 8.dp * progress)
                .layoutId("Title")
                .shimmer(state.isLoading),
            text = truncate(25, state.title),
            style = textStyle(TitleFontFamily, FontWeight.SemiBold)
                .withColor(titleColor)
                .withSize(titleFontSize)
        )

        // Back button
        Icon(
            modifier = Modifier
                .height(24.dp)
                .composed {
                    // Like the settings icon, this click has no ripple. The arrow is tinted with
                    // the same tint colour the title moves towards.
                    clickable(
                        interactionSource = remember { MutableInteractionSource() },
                        indication = null,
                    ) { onBackClick() }
                }
                .layoutId("BackArrow"),
            painter = painterResource(R.drawable.ic_back),
            contentDescription = null,
            tint = state.tintColor
        )
    }
}

/**
 * Draws a single row in this order: date icon, date text, a gap, then the type icon and the type
 * label. The row sits on a light rounded background, and both texts shimmer while isLoading is
 * true.
 */
@Composable
fun ChallengeInfoRow(
    modifier: Modifier = Modifier,
    infos: ChallengeHeaderInfos,
    isLoading: Boolean = false
) {

    Row(
        modifier = modifier
            .background(Color(0xFFF9F9FC), RoundedCornerShape(8.dp))
            .padding(horizontal = 8.dp, vertical = 4.dp),
    ) {
        // Date Info
        Image(
            painter = painterResource(infos.dateInfo.iconRes),
            modifier = Modifier.size(16.dp),
            contentDescription = null
        )
        // A 4dp gap between the date icon and its text.
        HorizontalSpacer(width = 4.dp)
        Text(
            text = truncate(5, infos.dateInfo.date),
            modifier = Modifier.shimmer(isLoading),
            style = textStyle(TitleFontFamily, FontWeight.SemiBold)
                .withColor(LocalAppColors.current.textPrimary)
                .withSize(13.sp)
        )
        // A 16dp gap separates the date group from the challenge-type group.
        HorizontalSpacer(width = 16.dp)

        // Challenge Type
        Image(
            painter = painterResource(R.drawable.ic_private_challenge_24),
            modifier = Modifier.size(16.dp),
            contentDescription = null
        )
        Text(
            text = truncate(10, infos.typeLabel),
            modifier = Modifier.shimmer(isLoading),
            style = textStyle(TitleFontFamily, FontWeight.SemiBold)
                .withColor(LocalAppColors.current.textPrimary)
                .withSize(13.sp)
        )
    }

}
