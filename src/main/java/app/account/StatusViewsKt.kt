/*
 * Builds a row showing a shop item: a thumbnail card, a title with its rarity badge, and an
 * optional diamond price toggle that fades in and out. PlayerCard reads every field from one
 * ItemShopDetailsUiState and passes its own enabled flag to the placeholder modifiers of its
 * children, while the toggle's enabled state comes from state.price.isEnable instead. The same
 * onClick is wired to the row, the thumbnail and the toggle, so a tap on any of them runs one
 * callback.
 */
package app.account

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.animateColor
import androidx.compose.animation.animateContentSize
import androidx.compose.animation.core.updateTransition
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.ColorMatrix
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.selmenix.squad.R
import app.animation2.ScaledText
import app.holders.limitText
import app.media.placeholder
import app.media.surface
import app.shop.DealCard
import app.shopdetails.ItemShopDetailsUiState
import app.shopdetails.Rarity
import app.theme.AppFonts
import app.theme.AppTextStyles
import app.theme.LocalAppColors

@Composable
fun PlayerCard(
    modifier: Modifier = Modifier,
    enabled: Boolean = false,
    state: ItemShopDetailsUiState,
    onClick: () -> Unit = {},
) {
    // The clip comes before clickable so the touch ripple is bounded by the 8dp rounded corners.
    Row(
        modifier = modifier
            .clip(RoundedCornerShape(8.dp))
            .clickable(onClick = onClick),
        verticalAlignment = Alignment.CenterVertically
    ) {
        DealCard(
            modifier = Modifier
                .size(65.dp)
                .placeholder(enabled, RoundedCornerShape(16.dp)),
            asset = state.thumbnail,
            onClick = onClick
        )
        Spacer(modifier = Modifier.width(12.dp))
        // weight(1f) gives the label all width left after the fixed 65dp thumbnail, the 12dp gap
        // and the toggle, so a long title is ellipsized rather than pushing the toggle off the
        // row.
        PlayerLabel(
            modifier = Modifier.weight(1f),
            enabled = enabled,
            text = state.title,
            rarity = state.rarity
        )
        // The 12dp spacer sits inside the animated block, so when price.isVisible turns false the
        // gap fades out with the toggle and the label can use that width.
        AnimatedVisibility(
            visible = state.price.isVisible,
            enter = fadeIn(),
            exit = fadeOut()
        ) {
            Row {
                Spacer(modifier = Modifier.width(12.dp))
                DiamondToggle(
                    modifier = Modifier.placeholder(enabled),
                    enabled = state.price.isEnable,
                    value = state.price.value,
                    showPrice = state.price.displayDiamond,
                    onClick = onClick
                )
            }
        }
    }
}

@Composable
fun PlayerLabel(
    modifier: Modifier = Modifier,
    enabled: Boolean = false,
    text: String = "",
    rarity: Rarity = Rarity.LEGENDARY,
) {
    Column(modifier = modifier) {
        // The title is first passed through limitText with a limit of 35; the Text below still
        // caps it at one line with an ellipsis.
        val displayTitle: String = limitText(35, text)
        Text(
            text = displayTitle,
            modifier = Modifier
                .placeholder(enabled, RoundedCornerShape(50))
                .animateContentSize(),
            style = AppTextStyles.titleTextStyle.copy(color = LocalAppColors.current.dark),
            overflow = TextOverflow.Ellipsis,
            maxLines = 1,
        )
        Spacer(modifier = Modifier.height(5.dp))
        // Rarity defaults to LEGENDARY when the caller passes none; the badge gets the same
        // placeholder flag as the title.
        RarityCard(
            modifier = Modifier.placeholder(enabled),
            variant = rarity,
            fontSize = 13.sp
        )
    }
}

@Composable
fun DiamondToggle(
    modifier: Modifier = Modifier,
    enabled: Boolean = true,
    value: String = "",
    showPrice: Boolean = true,
    onClick: () -> Unit = {},
) {
    // The transition targets the enabled flag, so toggling it animates textColor between the theme
    // purple and the fixed light tint instead of jumping.
    val transition = updateTransition(targetState = enabled, label = "Event state")
    val textColor by transition.animateColor { isEnabled ->
        if (isEnabled) LocalAppColors.current.purple else Color(0xFFCBBFD4)
    }
    // The icon is chosen from the transition's target rather than the animated value, so it
    // switches at once when enabled changes while the text color is still fading.
    val resId = if (transition.targetState) {
        R.drawable.ic_diamond_small
    } else {
        R.drawable.ic_diamond_small_disable
    }
    Box(
        modifier
            .width(91.dp)
            .surface(RoundedCornerShape(8.dp), Color(0xFFF3ECFB))
            .clickable(onClick = onClick)
            .padding(horizontal = 13.dp, vertical = 6.dp),
        contentAlignment = Alignment.Center
    ) {
        Row(verticalAlignment = Alignment.CenterVertically) {
            // The text's maximum width is 40dp when the 5dp spacer and 24dp icon follow it, and
            // 48dp when showPrice is false and the text stands alone.
            ScaledText(
                Modifier
                    .widthIn(0.dp, if (showPrice) 40.dp else 48.dp)
                    .padding(bottom = 3.dp),
                value,
                TextStyle(
                    color = textColor,
                    fontSize = 16.sp,
                    fontWeight = FontWeight.Bold,
                    fontFamily = AppFonts.main,
                    textAlign = TextAlign.Center
                ),
                1
            )
            // When showPrice is false, neither the spacer nor the icon is composed, so resId is
            // computed but not drawn.
            if (showPrice) {
                Spacer(modifier = Modifier.width(5.dp))
                Image(
                    painter = painterResource(id = resId),
                    contentDescription = null,
                    modifier = Modifier.size(24.dp),
                    contentScale = ContentScale.Fit,
                    // Disabled icons are drawn in greyscale
                    colorFilter = if (enabled) {
                        null
                    } else {
                        ColorFilter.colorMatrix(ColorMatrix().apply { setToSaturation(0f) })
                    }
                )
            }
        }
    }
}
