/*
 * Draws two pink, layered button faces that switch between their content and a circular progress
 * spinner when the pending flag changes. Both composables stack three layers in one Box: a black
 * rounded base, a gradient edge and a gradient face, with the face's padding leaving slivers of
 * the lower layers visible as a bevel. AnimatedContent keyed on pending animates the switch.
 * PendingBadge shows styled annotated text with a fixed 16dp trailing image, while PendingLabel
 * takes plain text, a font size and a caller-chosen icon size, and centres its row with 6dp gaps.
 */
package app.button

import androidx.compose.animation.AnimatedContent
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shadow
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.PlatformTextStyle
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.animation2.AutoSizeAnnotatedText as ShrinkingColorText
import app.theme.AppFontFamily
import app.theme.LocalAppColors

// ─── Animated Pending Badge ───────────────────────────────────

@Composable
fun PendingBadge(
    modifier: Modifier = Modifier,
    text: AnnotatedString,
    count : Int? = null,
    pending: Boolean = false
) {
    // Edge colours run from lighter to darker pink, and faceColors fill the top surface; a
    // linearGradient with no offsets spans each layer diagonally from top-left to bottom-right.
    val edgeColors = listOf(Color(0xFFFF62EF), Color(0xFFA70083))
    val faceColors = listOf(Color(0xFFFF37EB), Color(0xFFD12396))

    // Stacked layers: base, gradient edge and the gradient face holding the content.
    Box(modifier) {
        // matchParentSize children do not take part in measuring the Box, so only the
        // AnimatedContent below sets its size; this base is drawn first and shows only where the
        // upper layers leave gaps.
        Spacer(
            Modifier.matchParentSize().background(
                color = Color.Black,
                shape = RoundedCornerShape(8.dp)
            )
        )
        // Stops 2dp above the bottom, so the black base shows as a 2dp strip under the edge.
        Spacer(
            Modifier
                .matchParentSize()
                .padding(bottom = 2.dp)
                .background(
                    brush = Brush.linearGradient(edgeColors),
                    shape = RoundedCornerShape(8.dp)
                )
        )
        // This is the child that sizes the Box. The 1dp top and 4dp bottom padding sit outside the
        // face background, so the edge gradient shows as a 1dp rim on top and a 2dp band below
        // (4dp minus the 2dp left to the base). When pending changes, the content and size
        // animate, and TopStart anchors the content at the top-left while the size changes.
        AnimatedContent(
            modifier = Modifier
                .fillMaxWidth()
                .padding(top = 1.dp, bottom = 4.dp)
                .background(
                    brush = Brush.linearGradient(faceColors),
                    shape = RoundedCornerShape(8.dp)
                ),
            targetState = pending,
            label = "pending_animation",
            contentAlignment = Alignment.TopStart,
        ) { isPending ->
            Box(
                modifier = Modifier.fillMaxWidth(),
                contentAlignment = Alignment.Center
            ) {
                // The spinner takes half the face width and is made square by aspectRatio, so its
                // height follows the width: a 120dp-wide badge gives a 60dp spinner, which is
                // usually taller than the single text line it replaces.
                if (isPending) {
                    // Progress spinner while pending
                    CircularProgressIndicator(
                        modifier = Modifier
                            .fillMaxWidth(0.5f)
                            .aspectRatio(1f),
                        color = LocalAppColors.current.indicator,
                        strokeWidth = 3.dp,
                        strokeCap = StrokeCap.Round
                    )
                } else {
                    Row(verticalAlignment = Alignment.CenterVertically) {
                        // Single line of white bold 16sp text with includeFontPadding turned off
                        // to trim extra vertical space; the y offset of -3 places a dark pink
                        // shadow 3px above the glyphs.
                        ShrinkingColorText(
                            text = text,
                            style = TextStyle(
                                color = Color.White,
                                fontSize = 16.sp,
                                fontWeight = FontWeight.Bold,
                                fontFamily = AppFontFamily,
                                shadow = Shadow(
                                    color = Color(0xFFB21984),
                                    offset = Offset(0f, -3f)
                                ),
                                textAlign = TextAlign.Center,
                                platformStyle = PlatformTextStyle(includeFontPadding = false)
                            ),
                            maxLines = 1
                        )
                        // Optional trailing icon
                        count?.let {
                            // count is passed to painterResource, so a non-null value must be a
                            // drawable resource id; when it is null, both the gap and the image
                            // are left out.
                            Spacer(Modifier.width(4.dp))
                            // Decorative image with no content description, fixed at 16dp;
                            // FillHeight scales it to that height.
                            Image(
                                painter = painterResource(it),
                                contentDescription = null,
                                modifier = Modifier.size(16.dp),
                                contentScale = ContentScale.FillHeight
                            )
                        }
                    }
                }
            }
        }
    }
}

// ─── Animated Pending Label ───────────────────────────────────

@Composable
fun PendingLabel(
    modifier: Modifier = Modifier,
    text: String = "",
    fontSize: TextUnit = 16.sp,
    count : Int? = null,
    iconSize: Float = 16f,
    pending: Boolean = false
) {
    // Same colour pair as PendingBadge; the three layers below repeat the badge's bevel.
    val edgeColors = listOf(Color(0xFFFF62EF), Color(0xFFA70083))
    val faceColors = listOf(Color(0xFFFF37EB), Color(0xFFD12396))

    // Stacked layers: base, gradient edge and the gradient face holding the content.
    Box(modifier) {
        // Black base sized by the AnimatedContent, visible only as the bottom strip.
        Spacer(
            Modifier.matchParentSize().background(
                color = Color.Black,
                shape = RoundedCornerShape(8.dp)
            )
        )
        // Edge layer, shortened by 2dp at the bottom so the base shows beneath it.
        Spacer(
            Modifier
                .matchParentSize()
                .padding(bottom = 2.dp)
                .background(
                    brush = Brush.linearGradient(edgeColors),
                    shape = RoundedCornerShape(8.dp)
                )
        )
        // Same padding and face background as the badge, so both composables get the same 1dp top
        // rim and 2dp lower band.
        AnimatedContent(
            modifier = Modifier
                .fillMaxWidth()
                .padding(top = 1.dp, bottom = 4.dp)
                .background(
                    brush = Brush.linearGradient(faceColors),
                    shape = RoundedCornerShape(8.dp)
                ),
            targetState = pending,
            label = "pending_animation",
            contentAlignment = Alignment.TopStart,
        ) { isPending ->
            Box(
                modifier = Modifier.fillMaxWidth(),
                contentAlignment = Alignment.Center
            ) {
                // Spinner at half the face width and square, so the face can grow taller while
                // pending.
                if (isPending) {
                    // Progress spinner while pending
                    CircularProgressIndicator(
                        modifier = Modifier
                            .fillMaxWidth(0.5f)
                            .aspectRatio(1f),
                        color = LocalAppColors.current.indicator,
                        strokeWidth = 3.dp,
                        strokeCap = StrokeCap.Round
                    )
                } else {
                    // Unlike the badge row, this row fills the face width and centres its
                    // children; 6dp spacers at both ends keep the content off the rounded corners.
                    Row(
                        modifier = Modifier
                            .fillMaxWidth(),
                        horizontalArrangement = Arrangement.Center,
                        verticalAlignment = Alignment.CenterVertically
                    ) {
                        Spacer(Modifier.width(6.dp))
                        BoxWithConstraints(Modifier) {
                            // iconSize becomes dp here and is reused for the image, so 16f gives
                            // 16dp for both; the value LabelContent returns is invoked inside the
                            // BoxWithConstraints content.
                            LabelContent(iconSize.dp, text, fontSize = fontSize).apply { invoke() }
                        }
                        // Optional trailing icon
                        count?.let {
                            // When count is set, the row reads spacer, label, 6dp gap, image,
                            // spacer; count is treated as a drawable resource id, as in the badge.
                            Spacer(Modifier.width(6.dp))
                            // The image is iconSize.dp square and has no content description;
                            // FillHeight fits it to that height.
                            Image(
                                painter = painterResource(it),
                                contentDescription = null,
                                modifier = Modifier.size(iconSize.dp),
                                contentScale = ContentScale.FillHeight
                            )
                        }
                        // Trailing gap that matches the leading 6dp spacer, keeping the centred
                        // group balanced.
                        Spacer(Modifier.width(6.dp))
                    }
                }
            }
        }
    }
}
