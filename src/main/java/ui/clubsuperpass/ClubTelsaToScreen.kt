/*
 * Draws a club pass banner from a TelsaToSection. A card with a gradient and a border shows the
 * section's background image, an optional tag and the season name. A title strip with an icon and
 * a title string is aligned to the bottom of the same Box. onLoaded is reported once, when the
 * content first enters composition.
 */
package ui.clubsuperpass

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Alignment
import androidx.compose.ui.BiasAlignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import coil.compose.AsyncImage
import com.selmenix.squad.R
import androidx.compose.material3.Text as StyledText
import app.theme.AppFontFamily as DisplayFontFamily
import app.theme.AppFontFamily as TitleFontFamily
import app.ui.screens.Labels
import app.ui.modifier.brushBackground
import app.sections.Section.TelsaToSection

/**
 * The outer Box has no size of its own, so it takes its size from the caller's modifier or from
 * its children; with no height constraint, the card's aspect ratio sets the height.
 */
@Composable
fun ClubTelsaToContent(
    modifier: Modifier = Modifier,
    section: TelsaToSection = TelsaToSection(),
    onLoaded: () -> Unit = {}
) {
    // The Unit key means the effect starts once per entry into composition and does not run again
    // on recomposition.
    LaunchedEffect(Unit) { onLoaded() }
    // Box children are drawn in declaration order, so the card declared second is painted over the
    // strip wherever the two overlap.
    Box(
        modifier = modifier,
        contentAlignment = Alignment.TopStart
    ) {
        // Title strip with rounded bottom corners, placed at the bottom of the container
        Box(
            modifier = Modifier
                .fillMaxWidth(0.927f)
                .aspectRatio(9.765f)
                .brushBackground(
                    shape = RoundedCornerShape(bottomStart = 14.dp, bottomEnd = 14.dp),
                    brush = Brush.verticalGradient(listOf(Color(0xFF363777), Color(0xFF171C32)))
                )
                .align(Alignment.BottomCenter),
            contentAlignment = Alignment.TopStart
        ) {
            // BiasAlignment(0f, 0.5f) centres the row horizontally and places it halfway between
            // the vertical centre and the bottom edge. For a 360dp parent, the strip is about
            // 333.7dp wide and about 34.2dp high (0.927 of the width, divided by 9.765).
            Row(
                modifier = Modifier
                    .padding(horizontal = 4.dp)
                    .align(BiasAlignment(0f, 0.5f)),
                verticalAlignment = Alignment.CenterVertically,
            ) {
                // The icon's height is 0.529 of the strip's height, about 18.1dp in the 360dp
                // example, and FillHeight scales its width to keep its proportions.
                Image(
                    painter = painterResource(R.drawable.ic_club_super_pass),
                    contentDescription = null,
                    modifier = Modifier.fillMaxHeight(0.529f),
                    contentScale = ContentScale.FillHeight
                )
                Spacer(modifier = Modifier.width(8.dp))
                StyledText(
                    text = stringResource(R.string.club_dortazo_pass_title),
                    style = TextStyle(
                        color = Color(0xFFC5C3EF),
                        fontSize = 14.sp,
                        fontWeight = FontWeight.Bold,
                        fontFamily = TitleFontFamily
                    ),
                    maxLines = 1
                )
            }
        }
        // Pass card with gradient background and border
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .aspectRatio(2.486f)
                .brushBackground(
                    shape = RoundedCornerShape(24.dp),
                    brush = Brush.verticalGradient(
                        0.51f to Color(0xFF2AFFF2),
                        0.79f to Color(0xFF8665FF),
                        1.0f to Color(0xFFE909FF)
                    ),
                    border = BorderStroke(2.dp, Color(0x4DB76BAF))
                )
                .align(Alignment.TopCenter),
            contentAlignment = Alignment.TopStart
        ) {
            // The image is the first child, so the Column below is drawn on top of it. FillWidth
            // scales it to the card's width; height that does not fit is cut off by the box's
            // bounds.
            AsyncImage(
                model = section.backgroundUrl,
                contentDescription = null,
                modifier = Modifier,
                contentScale = ContentScale.FillWidth
            )
            Column(
                modifier = Modifier.fillMaxSize(),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                // The weighted spacers share the space left after the labels in the ratio 74:3:14,
                // out of 91. So about 81% of the free height sits above the tag, which pushes the
                // text towards the bottom.
                Spacer(modifier = Modifier.weight(74f))
                // When tag is null, no label is emitted and only the 3-weight spacer separates the
                // top spacer from the season name.
                section.tag?.let { labelText ->
                    Labels(
                        text = labelText,
                        fontSize = 12.sp,
                        strokeWidth = 3.dp,
                        uppercase = false
                    )
                }
                Spacer(modifier = Modifier.weight(3f))
                // The season name is always shown, whether or not a tag is present.
                Labels(
                    text = section.seasonName,
                    maxLines = 0,
                    fontFamily = DisplayFontFamily,
                    fontSize = 48.sp,
                    strokeWidth = 4.dp,
                    uppercase = false
                )
                // The 14-weight spacer keeps a gap between the season name and the card's bottom
                // edge.
                Spacer(modifier = Modifier.weight(14f))
            }
        }
    }
}
