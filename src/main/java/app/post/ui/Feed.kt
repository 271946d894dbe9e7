/*
 * Draws a rounded light-grey card with a headline and a linked string resource stacked on the left
 * and a small tappable icon on the right. Link clicks and icon taps leave through the two
 * callbacks. Both default to no-ops, so callers may leave them out. Apart from the interaction
 * source its icon click needs, the card keeps no state of its own.
 */
package app.post.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.unit.dp
import com.selmenix.squad.R
import ui.autosize.SpacerHeight
import app.counter.HtmlStringText as LinkText
import app.theme.AppFontFamily
import app.theme.AppTheme
import app.theme.BaseTextStyle as DefaultTextStyle
import app.theme.textStyle
import app.theme.withColor
import app.theme.withFontSize

/**
 * Rounded card with a prompt, a link to the feed and a clickable trailing icon.
 */
@Composable
fun FeedSection(
    modifier: Modifier = Modifier,
    onValueChange: (String) -> Unit = {},
    onClick: () -> Unit = {},
) {
    // The end padding is only 6.dp because the icon adds its own 10.dp. Together they place the
    // glyph 16.dp from the card's right edge.
    Row(
        modifier = modifier
            .background(
                color = Color(0xFFF2F3F8),
                shape = RoundedCornerShape(16.dp)
            )
            .padding(
                start = 24.dp,
                top = 14.dp,
                end = 6.dp,
                bottom = 24.dp
            )
    ) {
        // weight(1f) gives the text column all the width left once the icon is measured. Long text
        // then wraps instead of pushing the icon out of the row.
        Column(
            modifier = Modifier
                .weight(1f)
                .padding(top = 2.dp)
        ) {
            Text(
                text = "Never miss a moment!",
                style = DefaultTextStyle.withColor(AppTheme.colors.textPrimary)
            )
            SpacerHeight(height = 10.dp)
            // Whatever String LinkText hands to onLinkClick is passed unchanged to onValueChange.
            // Link spans differ from plain text only in accent colour and underline.
            LinkText(
                id = R.string.your_feed_string,
                textStyle = textStyle(AppFontFamily, FontWeight.Normal)
                    .withFontSize(16)
                    .withColor(AppTheme.colors.textPrimary),
                linkStyle = textStyle(AppFontFamily, FontWeight.Normal)
                    .withFontSize(16)
                    .withColor(AppTheme.colors.accent)
                    .copy(textDecoration = TextDecoration.Underline),
                onLinkClick = onValueChange
            )
        }

        // Clickable without a ripple indication
        Icon(
            painter = painterResource(R.drawable.outline_stacked_email_24),
            contentDescription = null,
            modifier = Modifier
                .composed {
                    // clickable comes before padding and size, so the touch area covers the
                    // padding too. That makes it 10 + 16 + 10 = 36.dp square while the icon draws
                    // at 16.dp.
                    clickable(
                        interactionSource = remember { MutableInteractionSource() },
                        indication = null,
                        onClick = { onClick() }
                    )
                }
                .padding(10.dp)
                .size(16.dp),
            tint = Color(0xFF83798D)
        )
    }
}
