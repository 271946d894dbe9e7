/*
 * Draws a rounded callout with a two-color gradient, a circular badge reading "x" plus the
 * multiplier, and title, instructions and subtitle texts. A blank subtitle switches the whole
 * callout to a compact look, with smaller corners, padding, badge and badge text. When
 * instructions are also blank, the title sits alone beside the badge. Otherwise a column holds a
 * title row, with instructions on its right when given, and the subtitle under that row when
 * given.
 */
package app.referral.rewards

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.theme.AppFontFamily as BadgeFontFamily
import app.theme.AppFontFamily as SelmenixFontFamilyLocal
import app.theme.getColors
import app.theme.getSelmenix

/** Callout showing the multiplier bonus (e.g. x2) and optional instructions. */
@Composable
fun bonusReward(
    modifier: Modifier = Modifier,
    title: String = "",
    subtitle: String = "",
    multiplier: Int = 1,
    instructions: String = "",
) {
    getSelmenix()
    // The gradient runs from colors.accent to a fixed ARGB color, and the badge inverts it:
    // onAccentBrush fills the circle while accent colors its text.
    val colors = getColors()
    // isBlank treats empty and whitespace-only subtitles alike, so " " also picks the compact
    // sizes: 19 dp corners instead of 35, padding 4/4/10/4 dp instead of 12/8/18/8, and an 18 dp
    // badge instead of 24.
    val isCompact = subtitle.isBlank()
    Row(
        modifier = modifier
            .clip(RoundedCornerShape(if (isCompact) 19.dp else 35.dp))
            .background(
                brush = Brush.linearGradient(listOf(
                    colors.accent,
                    Color(0xFFFF1786)
                )),
            )
            .padding(
                start = if (isCompact) 4.dp else 12.dp,
                top = if (isCompact) 4.dp else 8.dp,
                end = if (isCompact) 10.dp else 18.dp,
                bottom = if (isCompact) 4.dp else 8.dp,
            ),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // Round badge holding the multiplier
        Box(
            modifier = Modifier
                .size(if (isCompact) 18.dp else 24.dp)
                .clip(CircleShape)
                .background(colors.onAccentBrush)
                .align(Alignment.CenterVertically),
            contentAlignment = Alignment.Center,
        ) {
            // For multiplier 2 the text is "X2", since uppercase also turns the x prefix into X;
            // the value is not range-checked, so -3 prints as X-3. The font size tests
            // subtitle.isBlank() again, giving 6 sp in compact mode and 9 sp otherwise.
            Text(
                "x$multiplier".uppercase(),
                modifier = Modifier.padding(top = 1.dp, end = 1.dp),
                style = TextStyle(
                    color = colors.accent,
                    fontSize = if (subtitle.isBlank()) 6.sp else 9.sp,
                    fontWeight = FontWeight.ExtraBold,
                    fontFamily = BadgeFontFamily,
                ),
            )
        }
        // The single-line layout needs both subtitle and instructions blank. With a blank subtitle
        // but instructions "Invite 3", the column below is used with 6 dp start padding.
        if (isCompact && instructions.isBlank()) {
            Text(
                title.uppercase(),
                modifier = Modifier.padding(start = 6.dp),
                style = TextStyle(
                    brush = colors.onAccentBrush,
                    fontSize = 12.sp,
                    fontWeight = FontWeight.Bold,
                    fontFamily = SelmenixFontFamilyLocal
                )
            )
        } else {
            Column(modifier = Modifier.padding(start = if (!isCompact) 12.dp else 6.dp)) {
                Row {
                    // With instructions present, weight(1f) gives the title the width left after
                    // the spacer and instructions, and an ellipsis cuts it at one line; without
                    // instructions the title keeps its own width.
                    Text(
                        title.uppercase(),
                        modifier = if (instructions.isBlank()) Modifier else Modifier.weight(1f),
                        style = TextStyle(
                            color = colors.onAccent,
                            fontSize = 12.sp,
                            fontWeight = FontWeight.Bold,
                            fontFamily = SelmenixFontFamilyLocal
                        ),
                        overflow = TextOverflow.Ellipsis,
                        maxLines = 1,
                    )
                    if (instructions.isNotBlank()) {
                        Spacer(Modifier.width(10.dp))
                        Text(
                            instructions,
                            style = TextStyle(
                                brush = colors.onAccentBrush,
                                fontSize = 12.sp,
                                fontWeight = FontWeight.Bold,
                                fontStyle = FontStyle.Italic,
                                fontFamily = SelmenixFontFamilyLocal
                            ),
                            maxLines = 1,
                        )

                    }
                }
                // Shown only outside compact mode, since isCompact is exactly a blank subtitle; it
                // is drawn at 15 sp and 80% opacity under the title row.
                if (subtitle.isNotBlank()) {
                    Text(
                        subtitle.uppercase(),
                        modifier = Modifier.alpha(0.8f),
                        style = TextStyle(
                            brush = colors.onAccentBrush,
                            fontSize = 15.sp,
                            fontWeight = FontWeight.Bold,
                            fontFamily = SelmenixFontFamilyLocal
                        )
                    )
                }
            }

        }
    }
}
