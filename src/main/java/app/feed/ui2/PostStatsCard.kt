/*
 * Lays out one row of vote statistics for a post: a vote icon, an image loaded from branodorUrl,
 * then a single line of text joining the user name, formatted resource text and time interval.
 * Everything is read from one FeedVoteUi state and nothing is held locally, so recomposing with a
 * new state redraws the row. An optional hairline divider sits along the bottom of the surrounding
 * Box.
 */
package app.feed.ui2

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Divider
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.PlatformTextStyle
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.feed3.FeedVoteUi
import androidx.compose.material.Text
import coil.compose.AsyncImage as LabelText
import app.theme.LocalAppColors
import app.theme.AppFontFamily

@Composable
fun PostStats(
    modifier: Modifier = Modifier,
    state: FeedVoteUi,
    showDivider: Boolean = true,
) {
    // The images' fillMaxHeight fractions (0.4 and 0.466) apply to the height limit that reaches
    // the row through the caller's modifier.
    Box(
        modifier = modifier,
        contentAlignment = Alignment.TopStart,
    ) {
        // The row spans 91.2% of the box width and is centred, leaving about 4.4% on each side and
        // overriding the box's TopStart alignment. Both images use weight(1f, false), so the row
        // measures the spacers and text first and splits the leftover width between the images; a
        // long text line can shrink them.
        Row(
            modifier = Modifier.Companion
                .fillMaxWidth(0.912f)
                .align(Alignment.Companion.Center),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically
        ) {
            /** Vote icon */
            Image(
                painter = painterResource(state.voteIcon),
                contentDescription = null,
                modifier = Modifier.Companion
                    .fillMaxHeight(0.4f)
                    .weight(1f, false),
                contentScale = ContentScale.Companion.FillHeight
            )
            Spacer(modifier = Modifier.Companion.width(8.dp))
            /** Branodor url */
            LabelText(
                modifier = Modifier.Companion
                    .fillMaxHeight(0.466f)
                    .weight(1f, false)
                    .clip(RoundedCornerShape(8.dp)),
                model = state.branodorUrl,
                contentDescription = null,
                contentScale = ContentScale.Companion.FillBounds,
            )
            Spacer(modifier = Modifier.Companion.width(8.dp))

            /** User name, description and time interval */
            Text(
                buildAnnotatedString {
                    // with(state) lets userName, textRes and timeInterval resolve against the
                    // state object.
                    with(state) {
                        // Only the user name is bold; everything appended after it falls back to
                        // the Normal weight of the outer TextStyle.
                        withStyle(
                            SpanStyle(
                                fontWeight = FontWeight.Companion.Bold
                            )
                        ) {
                            append(userName)
                        }
                        // Strip bold markup from the formatted resource text
                        append(stringResource(textRes, "").replace("<b>", "").replace("</b>", ""))
                        // Keeps a space between the resource text and the dimmed time interval.
                        append(" ")
                        // The time interval uses the theme's dark colour at half opacity, so it
                        // reads lighter than the rest of the line.
                        withStyle(
                            SpanStyle(
                                color = LocalAppColors.current.dark.copy(alpha = 0.5f),
                            )
                        ) {
                            // The whole text is capped at one line, so a long user name can push
                            // the time interval out of view.
                            append(timeInterval)
                        }
                    }
                },
                style = TextStyle(
                    color = LocalAppColors.current.dark,
                    fontSize = 16.sp,
                    fontFamily = AppFontFamily,
                    fontWeight = FontWeight.Companion.Normal,
                    platformStyle = PlatformTextStyle(includeFontPadding = false),
                ),
                maxLines = 1,
            )
        }
        // With showDivider false only the row is drawn.
        if (showDivider) {
            // The divider spans the full box width, wider than the row, pinned to the bottom edge
            // at 0.5 dp thick.
            Divider(
                modifier = Modifier.Companion
                    .fillMaxWidth()
                    .align(Alignment.Companion.BottomCenter),
                color = Color(0x1A101010),
                thickness = 0.5f.dp,
                startIndent = 0.0f.dp
            )
        }
    }
}
