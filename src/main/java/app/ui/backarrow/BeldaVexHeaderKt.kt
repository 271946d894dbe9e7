/*
 * Draws a season header: a header image filling the whole box, with a strip in the bottom-left
 * corner that holds a back button, an avatar, a brand image and SquadHeader. The header's
 * showPremium flag picks the strip background and the brand drawable, and it sets the animated
 * brand height. The highlighted flag adds a placeholder over the brand image and is also passed to
 * SquadHeader. Taps on the back button go to onClick.
 */
package app.ui.backarrow

import androidx.compose.animation.animateContentSize
import androidx.compose.animation.core.animateDpAsState
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowBack
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.BiasAlignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import app.media.placeholder
import app.season.ui.SeasonHeaderUi
import app.theme.LocalAppColors
import coil.compose.AsyncImage
import com.selmenix.squad.R

/**
 * The strip is taller than its 68.dp background, button and column. The avatar fills the full
 * 84.dp, so it rises 16.dp above the background.
 */
val HeaderHeight: Dp = 84.dp

@Composable
public fun BeldaVexHeader(
    modifier: Modifier = Modifier,
    highlighted: Boolean = true,
    header: SeasonHeaderUi = SeasonHeaderUi(),
    onClick: () -> Unit = {},
) {
    Box(modifier = modifier, contentAlignment = Alignment.TopStart) {
        AsyncImage(
            model = header.headerImage,
            contentDescription = null,
            modifier = Modifier.fillMaxSize(),
            contentScale = ContentScale.FillBounds,
        )
        // The strip is anchored to the bottom-left and takes 73.8% of the parent's width, so the
        // header image stays visible to its right and above it.
        Box(
            modifier = Modifier
                .height(HeaderHeight)
                .fillMaxWidth(0.738f)
                .align(Alignment.BottomStart),
        ) {
            val showPremium = header.showPremium
            // The strip background follows the same showPremium flag as the brand image below, so
            // the two always switch together.
            val bgRes = if (showPremium) R.drawable.bg_telsato_season_header else R.drawable.bg_pass_season_header
            Image(
                painter = painterResource(id = bgRes),
                contentDescription = null,
                modifier = Modifier.height(68.dp).fillMaxWidth().align(Alignment.BottomStart),
                contentScale = ContentScale.FillBounds,
            )
            // The 27.dp end padding is taken out before the weighted children are sized. The
            // Bottom alignment keeps the 68.dp children flush with the background while the taller
            // avatar extends upward.
            Row(
                modifier = Modifier
                    .fillMaxSize()
                    .fillMaxWidth()
                    .padding(end = 27.dp)
                    .align(Alignment.BottomStart),
                verticalAlignment = Alignment.Bottom,
            ) {
                // The avatar takes a fixed 74.dp, and the button and column split the remaining
                // width 50:137. For example, 187.dp left over gives the button 50.dp and the
                // column 137.dp.
                IconButton(
                    onClick = onClick,
                    modifier = Modifier.height(68.dp).weight(50f, true),
                ) {
                    Icon(imageVector = Icons.Filled.ArrowBack, contentDescription = null)
                }
                // FillWidth scales the avatar to the 74.dp width. The bias of -0.95 places any
                // overflow near the top edge, centered horizontally.
                AsyncImage(
                    model = header.avatar,
                    contentDescription = null,
                    modifier = Modifier.fillMaxHeight().width(74.dp),
                    alignment = BiasAlignment(0.0f, -0.95f),
                    contentScale = ContentScale.FillWidth,
                )
                Column(
                    modifier = Modifier.height(68.dp).weight(137f, true),
                    verticalArrangement = Arrangement.Center,
                ) {
                    // When showPremium changes, the brand height animates between 17.dp and 22.dp
                    // instead of jumping.
                    val titleHeight by animateDpAsState(
                        targetValue = if (showPremium) 22.dp else 17.dp,
                        label = "title_height_animation",
                    )
                    val palette = LocalAppColors.current
                    // Get brand drawable id based on showPremium
                    val titleRes = if (showPremium) R.drawable.brand_telsato else R.drawable.brand_pass
                    Image(
                        painter = painterResource(id = titleRes),
                        contentDescription = null,
                        modifier = Modifier
                            .height(titleHeight)
                            .animateContentSize()
                            // Shimmer placeholder over the brand image while highlighted
                            .placeholder(highlighted, RoundedCornerShape(50), Color(4280553071L), palette.purple.copy(alpha = 0.6f)),
                        contentScale = ContentScale.FillHeight,
                    )
                    // SquadHeader sits under the brand image inside the 68.dp column. Both are
                    // centered vertically as a group.
                    SquadHeader(
                        Modifier.fillMaxWidth(),
                        highlighted,
                        header.showPremium,
                        header.nextStep,
                    )
                }
            }
        }
    }
}
