/*
 * Draws one betting outcome as a vertical badge: an optional top tab, an avatar, a one-line name
 * and the odd text. The avatar depends on the FeedCover subtype: Empty draws a coloured circle
 * with image.name in it, Image loads image.url, and null or any other subtype leaves a 9dp gap.
 * The single highlighted flag drives several things at once: the borderIf condition, the purple
 * tab, a tinted halo behind the avatar, and the odd's weight and colour. Width comes from the
 * caller's modifier, which MatchSummary gives weight(1f).
 */
package app.squad.match

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import lastmessage.ColorParser
import app.media.isDarkColor
import app.modifiers.borderIf
import app.theme.LocalAppColors as LocalSelmenixColors
import app.theme.AppFontFamily as SelmenixFontFamily
import app.theme.withColor
import app.theme.withFontSize
import app.theme.withFontWeight
import app.theme.withTextAlign
import coil.compose.AsyncImage
import feed2.FeedCover
import ui.autosize.SpacerHeight

@Composable
fun TeamBadge(
    modifier: Modifier = Modifier,
    odd: String,
    name: String,
    image: FeedCover?,
    highlighted: Boolean,
) {
    // highlighted is passed as the condition to borderIf, together with a 1-wide light grey stroke
    // and a 6dp rounded shape.
    Column(
        modifier =
            modifier
                .borderIf(
                    condition = highlighted,
                    borderWidth = 1f,
                    color = Color(0xFFF5F5F5),
                    borderShape = RoundedCornerShape(6.dp),
                ),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        if (highlighted) {
            // Only the bottom corners are rounded, at 50%, so this 3dp bar at 64% width hangs from
            // the top edge like a tab. Because it exists only when highlighted, a highlighted
            // badge is 3dp taller than the others.
            Spacer(
                modifier =
                    Modifier
                        .fillMaxWidth(0.64f)
                        .height(3.dp)
                        .background(
                            color = LocalSelmenixColors.current.selmenixPurple,
                            shape = RoundedCornerShape(bottomEndPercent = 50, bottomStartPercent = 50),
                        ),
            )
        }
        SpacerHeight(12.dp)
        // The draw badge passes image = null, so it reaches the else branch and gets a 9dp spacer
        // instead of a 52dp avatar.
        when (image) {
            is FeedCover.Empty -> {
                // Modifier order matters here. The first background paints the halo over the full
                // 52dp (6dp padding on each side of 40dp). After the padding, the border and the
                // fill parsed by ColorParser paint only the inner 40dp circle.
                Box(
                    modifier =
                        Modifier
                            .background(
                                color = if (highlighted) Color(0x1A6B28E6) else Color.Transparent,
                                shape = CircleShape,
                            )
                            .padding(6.dp)
                            .size(40.dp)
                            .border(1.dp, Color(0xFFB4B4B4), CircleShape)
                            .background(ColorParser.parse(image.color), CircleShape),
                    contentAlignment = Alignment.Center,
                ) {
                    // The text is raised 1.5dp to sit visually centred. Its colour is white when
                    // isDarkColor returns true for the same color string used for the fill, and
                    // black otherwise.
                    Text(
                        text = image.name,
                        modifier = Modifier.offset(y = (-1.5).dp),
                        style =
                            SelmenixFontFamily
                                .withFontWeight(FontWeight.W700)
                                .withFontSize(26.sp)
                                .withColor(
                                    color = if (isDarkColor(image.color)) Color.White else Color.Black,
                                ),
                    )
                }
            }
            is FeedCover.Image -> {
                // This uses the same halo, padding and size chain as the Empty case, so both
                // avatar kinds occupy 52dp. Unlike that case, no grey border is drawn.
                AsyncImage(
                    model = image.url,
                    contentDescription = null,
                    modifier =
                        Modifier
                            .background(
                                color = if (highlighted) Color(0x1A6B28E6) else Color.Transparent,
                                shape = CircleShape,
                            )
                            .padding(6.dp)
                            .size(40.dp),
                )
            }
            else -> SpacerHeight(9.dp)
        }
        // fillMaxWidth plus centred alignment centres the name inside the badge and lets Ellipsis
        // cut it to one line. The 2dp horizontal padding keeps the text off the border.
        Text(
            text = name,
            modifier =
                Modifier
                    .fillMaxWidth()
                    .padding(horizontal = 2.dp),
            overflow = TextOverflow.Ellipsis,
            maxLines = 1,
            style =
                SelmenixFontFamily
                    .withFontWeight(FontWeight.W600)
                    .withFontSize(13.sp)
                    .withColor(Color.Black)
                    .withTextAlign(TextAlign.Center),
        )
        // The odd has no width modifier, so the Column's CenterHorizontally centres it.
        // Highlighting switches it from W500 half-black to W600 purple.
        Text(
            text = odd,
            style =
                SelmenixFontFamily
                    .withFontSize(13.sp)
                    .withFontWeight(if (highlighted) FontWeight.W600 else FontWeight.W500)
                    .withColor(if (highlighted) LocalSelmenixColors.current.selmenixPurple else Color.Black.copy(alpha = .5f)),
        )
        // This matches the 12dp top gap so the content sits evenly inside the optional border.
        SpacerHeight(12.dp)
    }
}
