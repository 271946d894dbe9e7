/*
 * Draws a collection banner as layers in a Box: a stretched background image, two gradients
 * anchored to the bottom, then a column with the title, collection name, timer badge and a
 * bordered clickable card. Vertical placement is proportional and set by weights rather than fixed
 * gaps. The onDisplayed callback fires once when the banner enters composition, and onClick
 * reaches the card.
 */
package ui.collection

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import coil.compose.AsyncImage
import com.selmenix.squad.R
import app.ui.card.clickable
import app.image.ShopCollectionUi
import app.media.cardBackground
import app.shop.CollectionBannerContent
import app.ui.screens.Labels
import app.ui.screens.TimerBadge
import app.theme.AbcGravityFonts

@Composable
fun CollectionBanner(
    modifier: Modifier = Modifier,
    state: ShopCollectionUi,
    onClick: () -> Unit,
    onDisplayed: () -> Unit,
) {
    // Keyed on Unit, so recomposition does not re-run it; it runs again only if the banner leaves
    // composition and later comes back.
    LaunchedEffect(Unit) { onDisplayed() }

    // Children draw in order, each over the previous: image first, then the gradients, then the
    // text column on top.
    Box(modifier = modifier, contentAlignment = Alignment.TopStart) {
        // FillBounds stretches the image to the Box's exact size and ignores its aspect ratio; the
        // null contentDescription leaves it out of accessibility.
        AsyncImage(
            model = state.backgroundUrl,
            contentDescription = null,
            modifier = Modifier.fillMaxSize(),
            contentScale = ContentScale.FillBounds,
        )
        // Gradient overlays anchored to the bottom of the image
        Spacer(
            modifier =
                Modifier.fillMaxHeight(0.229f)
                    .fillMaxWidth()
                    .background(
                        Brush.verticalGradient(
                            listOf(
                                Color(2818034),
                                Color(4280983807),
                                Color(4281361400),
                            )
                        )
                    )
                    .align(Alignment.BottomCenter)
        )
        // This layer covers the bottom 51.6% of the height and is drawn over the 22.9% layer, so
        // the two gradients overlap in the lowest part.
        Spacer(
            modifier =
                Modifier.fillMaxHeight(0.516f)
                    .fillMaxWidth()
                    .background(
                        Brush.verticalGradient(
                            listOf(
                                Color(14097151),
                                Color(4284944039),
                            )
                        )
                    )
                    .align(Alignment.BottomCenter)
        )
        // The card is not weighted, so it is measured first; the remaining height is split 166:8
        // between the upper column and the bottom spacer. For example, with 174 dp left over, the
        // split is 166 dp and 8 dp.
        Column(
            modifier = Modifier.fillMaxSize(),
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            Column(
                modifier = Modifier.weight(166f),
                horizontalAlignment = Alignment.CenterHorizontally,
            ) {
                // The weights 39, 3, 16 and 33 (total 91) share the height the two labels leave
                // free. With 91 dp free, 39 dp goes above the title.
                Spacer(modifier = Modifier.weight(39f))
                Labels(
                    text = stringResource(R.string.shop_branodor_collection_title),
                    fontSize = 12.sp,
                )
                Spacer(modifier = Modifier.weight(3f))
                Labels(
                    text = state.name,
                    fontStyle = FontStyle.Normal,
                    fontFamily = AbcGravityFonts.normal,
                    fontSize = 48.sp,
                    strokeWidth = 8.dp,
                )
                // The timer badge gets a weighted share of the height (16 of 91) instead of its
                // own measured height.
                TimerBadge(modifier = Modifier.weight(16f), shopTimerUi = state.timer)
                Spacer(modifier = Modifier.weight(33f))
            }
            // Width is 95.5% of the column and height is width divided by 2.84; a 360 dp column
            // gives about 344 dp by 121 dp.
            CollectionBannerContent(
                modifier =
                    Modifier.fillMaxWidth(0.955f)
                        .aspectRatio(2.84f)
                        .clickable(tag = "collection_banner", onClick = onClick)
                        .cardBackground(
                            shape = RoundedCornerShape(14.dp),
                            color = Color(4280354146),
                            border =
                                BorderStroke(
                                    2.dp,
                                    Brush.verticalGradient(
                                        listOf(
                                            Color(4294936292),
                                            Color(4288167387),
                                        )
                                    ),
                                ),
                        ),
                banner = state.banner,
                onClick = onClick,
            )
            // Takes the 8-weight share of the leftover height as the gap below the card.
            Spacer(modifier = Modifier.weight(8f))
        }
    }
}
