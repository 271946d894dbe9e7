/*
 * Draws compact card-progress badges by stacking a progress bar, a leading icon and stroked white
 * text in one Box, with later children drawn over earlier ones. PackIcon is a fixed badge with
 * Pending status, a one-of-one count and a short "maximum" label. ProgressCard reads its counts
 * and status from a CardProgressUiState. In both, the bar gradient, the inner fill and the text
 * stroke all come from one BetStatus, so they stay matched.
 */
package app.card.ui

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.animation2.strokedText
import app.card2.BetStatus
import app.theme.LocalAppColors
import com.selmenix.squad.R

@Composable
fun PackIcon(
    modifier: Modifier = Modifier,
    textSize: TextUnit = 9.sp,
) {
    val betStatus = BetStatus.Pending
    Box(modifier = modifier, contentAlignment = Alignment.TopStart) {
        // The 8dp start inset leaves room for the icon, which is drawn on top at the start edge.
        // The 1/1 count is passed to the bar, but only the label text is shown.
        showProgressBar(
            modifier = Modifier
                .fillMaxSize()
                .padding(start = 8.dp)
                .padding(vertical = 2.dp),
            uiState = CardProgressUiState(
                cardCount = 1,
                nextLevelCardCount = 1,
                type = betStatus,
                isMax = false
            ),
            backgroundColor = Color(0xFF4E0070),
            fillBrush = betStatus.gradient,
            innerBackgroundColor = betStatus.fillColor,
            isInitialized = false
        )

        Image(
            painterResource(R.drawable.icon_card_pack),
            null,
            modifier = Modifier
                .fillMaxHeight()
                .align(Alignment.CenterStart),
            contentScale = ContentScale.Fit,
        )

        // The stroke width scales with the font size: the default 9sp gives 9 × 0.15 = 1.35dp.
        strokedText(
            modifier = Modifier.align(Alignment.Center),
            text = stringResource(R.string.common_maximum_short),
            color = LocalAppColors.current.white,
            strokeColor = betStatus.strokeColor,
            fontSize = textSize,
            strokeWidth = (textSize.value * 0.15F).dp,
            fontRes = R.font.roobert_bold_italic
        )
    }
}

@Composable
fun ProgressCard(
    modifier: Modifier = Modifier,
    state: CardProgressUiState,
    progress: Float = 0F,
    textSize: TextUnit = 9.sp,
    topPadding: Float = 2F,
    startPadding: Float = 8F,
    animated: Boolean = true,
    barHeight: Float = 4F,
    segmentCount: Int = 1,
) {
    Box(modifier = modifier, contentAlignment = Alignment.TopStart) {
        // startPadding and topPadding are plain floats that become dp here. The bar's start inset
        // follows startPadding, and its top and bottom insets both use topPadding.
        showProgressBar(
            modifier = Modifier
                .fillMaxSize()
                .padding(start = startPadding.dp)
                .padding(vertical = topPadding.dp),
            uiState = state,
            isInitialized = false,
            progress = progress,
            backgroundColor = Color(0xFF4E0070),
            fillBrush = state.type.gradient,
            innerBackgroundColor = state.type.fillColor,
            animated = animated,
            barHeight = barHeight,
            segmentCount = segmentCount,
        )

        // These two branches have no else, so they cover every BetStatus: Pending shows the pack
        // icon and Full shows the level-up icon.
        val iconRes = when (state.type) {
            BetStatus.Pending -> R.drawable.icon_card_pack
            BetStatus.Full -> R.drawable.icon_card_level_up
        }

        Image(
            painterResource(iconRes),
            null,
            modifier = Modifier
                .fillMaxHeight()
                .align(Alignment.CenterStart),
            contentScale = ContentScale.Fit,
        )

        // Shows the raw counts, for example cardCount 3 and nextLevelCardCount 10 give "3/10".
        val text = "${state.cardCount}/${state.nextLevelCardCount}"

        // Shifting the text by half of startPadding (4dp at the default 8) centres it over the bar
        // instead of the whole Box. The stroke is 9 × 0.2 = 1.8dp at the default size.
        strokedText(
            modifier = Modifier
                .align(Alignment.Center)
                .offset(x = (startPadding / 2).dp),
            text = text,
            color = LocalAppColors.current.white,
            strokeColor = state.type.strokeColor,
            fontSize = textSize,
            strokeWidth = (textSize.value * 0.2F).dp,
            fontRes = R.font.roobert_bold_italic
        )
    }
}
