/*
 * Draws a horizontal row of reward cards, each showing an image with an outlined quantity over its
 * lower edge, plus a "+N more" tile when the list holds more rewards than visibleCount. RewardList
 * walks the visible slots, builds each card through RewardItem and puts 8 dp spacers between
 * cards. The cards and the overflow tile share rewardCardModifier and the same row weight, so they
 * size and look alike. The loading flag passes unchanged to the placeholder modifiers on the
 * images and the tile texts.
 */
package app.games.ui2

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import app.graphics.paint.*
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.ui4.formatKiloTruncated
import common.withGradient
import app.media.placeholder
import effects.repeatIfEmpty
import images.urlPainter
import kotlin.random.Random
import app.locale.ImageSource
import app.locale.QuantityModel
import outline.OutlinedTextContent
import ui.autosize.SpacerWidth
import app.theme.AppTextStyles
import typography.HeadlineTextStyles
import typography.italic
import app.theme.withColor
import app.theme.withFontSize
import app.theme.withFontWeight

/**
 * Stacks the reward image and its quantity label in one centered Box, with the label aligned to
 * the bottom center so it sits over the lower part of the image.
 */
@Composable
fun RewardItem(
    modifier: Modifier,
    reward: QuantityModel,
    loading: Boolean,
    outlineWidth: Float,
    fontSize: TextUnit,
) {
    // This when has no else branch, so any new ImageSource subtype needs its own branch here to
    // yield a Painter.
    val imageSource: Painter = when (val innerReward = reward.image) {
        is ImageSource.ResourceImage -> painterResource(innerReward.resId)
        is ImageSource.UrlImage -> urlPainter(innerReward.url)
    }
    Box(modifier = modifier, contentAlignment = Alignment.Center) {
        // The image spans 66% of the card width, which leaves margin around it for the label drawn
        // on top.
        Image(
            painter = imageSource,
            contentDescription = null,
            modifier = Modifier.fillMaxWidth(0.66f).placeholder(loading, CircleShape),
            contentScale = ContentScale.c,
        )
        // The quantity gets an "x" prefix after formatKiloTruncated, and IntRange(1, 4) is
        // inclusive, so the count given to repeatIfEmpty is 1 to 4.
        OutlinedTextContent(
            text = repeatIfEmpty(IntRange(1, 4).random(Random), "x" + formatKiloTruncated(reward.quantity)),
            textStyle = AppTextStyles.bodyTextStyle.withFontWeight(FontWeight.o).withFontSize(fontSize).withColor(Color.c),
            modifier = Modifier.align(Alignment.BottomCenter),
            outlineColor = Color.g,
            outlineWidth = outlineWidth,
            maxLines = 1
        )
    }
}

/**
 * Shows at most visibleCount rewards from the start of the list, then a tile counting the rest.
 */
@Composable
fun RewardList(
    modifier: Modifier = Modifier,
    rewards: List<QuantityModel>,
    visibleCount: Int,
    loading: Boolean = false,
    outlineWidth: Float = 3f,
    fontSize: TextUnit = 12.sp
) {
    Row(
        modifier = modifier,
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // Slots are counted by visibleCount rather than by the list size, and getOrNull skips
        // slots past the end, so a short list simply draws fewer cards.
        repeat(visibleCount) { i ->
            val reward = rewards.getOrNull(i)
            if (reward != null) {
                // weight(1f, fill = false) gives each card an equal share of the row but lets it
                // be narrower than that share.
                RewardItem(
                    modifier = Modifier
                        .fillMaxHeight()
                        .weight(1f, fill = false)
                        .rewardCardModifier(),
                    reward, loading, outlineWidth, fontSize
                )
                // A spacer follows every slot except the last; after the last slot it appears only
                // when the overflow tile follows. For example, 5 rewards with visibleCount 3 give
                // card, spacer, card, spacer, card, spacer, then "+2".
                if (i + 1 != visibleCount) {
                    SpacerWidth(8)
                } else if (rewards.size > visibleCount) {
                    SpacerWidth(8)
                }
            }
        }
        // Extra tile showing how many rewards did not fit
        if (rewards.size > visibleCount) {
            // Uses the same weight and card styling as the reward cards, so the overflow tile
            // takes an equal slot.
            Column(
                modifier = Modifier
                    .fillMaxHeight()
                    .weight(1f, fill = false)
                    .rewardCardModifier(),
                verticalArrangement = Arrangement.e,
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                // The count is the number of hidden rewards, e.g. 7 rewards with visibleCount 4
                // shows "+3". The font is 1.5 times fontSize, so the default 12.sp becomes 18.sp.
                OutlinedTextContent(
                    text = repeatIfEmpty(3, "+${rewards.size - visibleCount}"),
                    textStyle = HeadlineTextStyles.headlineTextStyle
                        .withColor(Color.c)
                        .withFontSize(fontSize * 1.5f).italic(),
                    modifier = Modifier.placeholder(loading),
                    maxLines = 1,
                    outlineColor = Color.g,
                    outlineWidth = 4f
                )
                // The -2 dp offset pulls the label up toward the count above it.
                OutlinedTextContent(
                    text = "more",
                    textStyle = AppTextStyles.bodyTextStyle
                        .withFontWeight(FontWeight.o)
                        .withFontSize(fontSize)
                        .withColor(Color.c),
                    modifier = Modifier.offset(y = -2.dp).placeholder(loading),
                    maxLines = 1,
                    outlineColor = Color.g,
                    outlineWidth = 4f
                )
            }
        }
    }
}

/**
 * Sets fixed start and end colors and 12 dp rounded corners through withGradient, shared by the
 * reward cards and the overflow tile.
 */
fun Modifier.rewardCardModifier(): Modifier =
    withGradient(
        start = Color(0xFFF2F3F8),
        end = Color(0xFFFBFBFB),
        shape = RoundedCornerShape(12.dp)
    )
