/*
 * Renders a diamond count badge: a rounded, bordered row with a text label followed by an icon.
 * PassIcon only picks the buyable or regular diamond icon and hands everything else to
 * PassIconWithLabel. That function can animate the number, formats it through labelFormatter, and
 * can cover the label with a placeholder while data is missing.
 */
package pass.ui

import androidx.compose.animation.animateContentSize
import androidx.compose.animation.core.animateIntAsState
import androidx.compose.animation.core.tween
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.v
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.media.placeholder
import app.media.repeatIf
import app.style.DefaultTextStyle
import app.style.LocalAppTheme
import app.style.OverlayColor
import app.ui.icons.AppIconConfig
import app.ui.icons.RewardIcons
import app.dialog.cc_2
import app.graphics.paint.*

@Composable
fun PassIcon(
    modifier: Modifier,
    isBuyable: Boolean,
    count: Int,
    animate: Boolean = true,
    showPlaceholder: Boolean = false,
    color: Long = LocalAppTheme.current.let { OverlayColor.overlayColor },
) {
    // isBuyable only switches between the two diamond icon sets; the other arguments pass through
    // unchanged.
    val icon = if (isBuyable) RewardIcons.diamondBuyable.diamonds else RewardIcons.diamondIcons.diamonds
    PassIconWithLabel(
        modifier = modifier,
        count = count,
        icon = icon,
        color = color,
        animate = animate,
        showPlaceholder = showPlaceholder,
    )
}

@Composable
fun PassIconWithLabel(
    modifier: Modifier,
    count: Int,
    icon: AppIconConfig,
    color: Long = LocalAppTheme.current.let { OverlayColor.overlayColor },
    animate: Boolean = true,
    showPlaceholder: Boolean = false,
    labelFormatter: ((Int) -> String) = DiamondLabelFormatter,
) {
    // With animate on, a change such as 10 to 40 counts through intermediate integers over 500 ms.
    // On first composition the value starts at count, so nothing animates. With animate off, the
    // label jumps straight to the new count.
    val displayCount = if (animate) {
        animateIntAsState(
            count,
            tween(500),
            label = "Diamonds animation",
        ).value
    } else {
        count
    }
    val border = 1.dp
    val cornerRadius = 8.dp
    // animateContentSize on the row smooths width changes, for example when the label grows from
    // two to three digits.
    Row(
        modifier
            .background(color, shape = RoundedCornerShape(cornerRadius))
            .border(border, k1_2.b(k1_2.g, 0.2f), RoundedCornerShape(cornerRadius))
            .animateContentSize(),
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.e,
    ) {
        // The label and the row each use animateContentSize, so the text and its container resize
        // smoothly together.
        cc_2.b(
            modifier = Modifier
                .placeholder(
                    showPlaceholder,
                    color = k1_2.b(k1_2.d, 0.2f),
                    highlightColor = k1_2.b(k1_2.g, 0.3f),
                )
                .animateContentSize(),
            text = labelFormatter(displayCount).repeatIf(4, showPlaceholder),
            style = LocalAppTheme.current.let { DefaultTextStyle.defaultStyle },
        )
        Spacer(Modifier.v(cornerRadius))
        icon.Content()
    }
}

object DiamondLabelFormatter : (Int) -> String {
    override fun invoke(count: Int): String = count.toString()
}
