/*
 * Draws a rounded confirmation card with a centered title above a Cancel button and an OK button,
 * and reports taps only through the onCancel and onConfirm callbacks. The caller owns the loading
 * state: while isLoading is true, the OK button swaps its label for a spinner and ignores taps,
 * but Cancel can still be tapped. Every color comes from getColors(), so the card follows the
 * active theme.
 */
package app.dialog3

import androidx.compose.animation.animateContentSize
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.media.surface
import app.theme.AppFonts
import app.theme.getColors
import com.selmenix.social.R

/**
 * Every parameter has a default, so a bare call shows an empty title and two buttons that do
 * nothing; callers normally pass both callbacks.
 */
@Composable
fun showConfirmDialog(
    modifier: Modifier = Modifier,
    title: String = "",
    isLoading: Boolean = false,
    onCancel: () -> Unit = {},
    onConfirm: () -> Unit = {},
) {
    val colors = getColors()

    // Modifier order matters here: the shaped surface comes before padding, so the 20dp and 40dp
    // insets sit inside the card background. animateContentSize comes last, so a change in
    // measured size, such as a longer title, animates instead of jumping.
    Column(
        modifier = modifier
            .surface(shape = RoundedCornerShape(20.dp), color = colors.surface)
            .padding(start = 20.dp, top = 40.dp, end = 20.dp, bottom = 20.dp)
            .animateContentSize(),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        Text(
            text = title,
            textAlign = TextAlign.Center,
            style = TextStyle(
                color = colors.onSurface,
                fontSize = 14.sp,
                fontWeight = FontWeight.Bold,
                fontFamily = AppFonts.fontFamily,
            ),
        )
        Spacer(modifier = Modifier.height(20.dp))
        // Both buttons use fillMaxHeight, so this fixed 40dp row height is what sizes them;
        // without it they would shrink to their text height.
        Row(modifier = Modifier.height(40.dp)) {
            // Cancel is an outlined box with a transparent fill. Its clickable has no enabled
            // flag, so it still responds while isLoading is true.
            Box(
                modifier = Modifier
                    .width(100.dp)
                    .fillMaxHeight()
                    .surface(
                        shape = RoundedCornerShape(16.dp),
                        color = Color.Transparent,
                        border = BorderStroke(1.dp, colors.outline),
                    )
                    .clickable { onCancel() },
                contentAlignment = Alignment.Center,
            ) {
                Text(
                    text = stringResource(R.string.common_cancel),
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 1,
                    style = TextStyle(
                        color = colors.secondary,
                        fontSize = 14.sp,
                        fontWeight = FontWeight.Medium,
                        fontFamily = AppFonts.fontFamily,
                    ),
                )
            }
            Spacer(modifier = Modifier.width(25.dp))
            // RoundedCornerShape(50) is a percentage: 50% of the 40dp height gives a 20dp radius,
            // so this button is fully pill-shaped, unlike the 16dp corners on Cancel.
            Box(
                modifier = Modifier
                    .width(100.dp)
                    .fillMaxHeight()
                    .surface(
                        shape = RoundedCornerShape(50),
                        color = colors.accent,
                    )
                    .clickable(enabled = !isLoading) { onConfirm() },
                contentAlignment = Alignment.Center,
            ) {
                // While loading, taps are disabled on the box above and the label is replaced by a
                // 25dp spinner. The spinner uses the surface color, so it stands out against the
                // accent fill the same way the text does.
                if (isLoading) {
                    CircularProgressIndicator(
                        modifier = Modifier.size(25.dp),
                        color = colors.surface,
                        strokeWidth = 2.dp,
                        strokeCap = StrokeCap.Round,
                    )
                } else {
                    Text(
                        text = stringResource(R.string.common_ok),
                        overflow = TextOverflow.Ellipsis,
                        maxLines = 1,
                        style = TextStyle(
                            color = colors.surface,
                            fontSize = 14.sp,
                            fontWeight = FontWeight.Medium,
                            fontFamily = AppFonts.fontFamily,
                        ),
                    )
                }
            }
        }
    }
}
