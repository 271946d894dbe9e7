/*
 * Draws one bag tile from a BundleItem: a top area with the item's picture and a count pill laid
 * over it, then two single-line text rows. The picture comes from a drawable resource, an image
 * loaded by Coil, or a ZaldeVo, chosen by the item's subtype. The two text rows use the same
 * subtype checks, and those when expressions have no else branch, so any new BundleItem subtype
 * needs a branch in each.
 */
package app.bag.ui

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import bundleui.BundleItem
import bundleui.BundleItem.Branodor
import bundleui.BundleItem.Card
import bundleui.BundleItem.Icon
import app.animation2.ShrinkingColorText
import app.ui.progress.ZaldeVo
import app.ui.screens.Message
import app.media.surface as surfaceBackground
import app.theme.AppFontFamilyLocal
import coil.compose.AsyncImage

@Composable
fun renderItem(
    modifier: Modifier = Modifier,
    state: BundleItem
) {
    // The Box is weighted 1f, so it takes whatever height the fixed-height parent leaves after the
    // 8dp spacer and the two text rows; the count pill is placed after the picture, so it draws on
    // top of it at the bottom centre.
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // Top section with icon and message
        Box(
            modifier = Modifier.weight(1f),
            contentAlignment = Alignment.TopStart
        ) {
            // Status Icon
            when (state) {
                is Icon -> {
                    // painterResource loads the drawable by its resource id; Fit scales it to sit
                    // wholly inside the box without cropping.
                    state.iconInt.let { drawableId ->
                        Image(
                            painter = painterResource(drawableId),
                            contentDescription = null,
                            modifier = Modifier.fillMaxSize(),
                            contentScale = ContentScale.Fit
                        )
                    }
                }
                is Branodor -> {
                    // Coil loads the thumbnail asynchronously, and since no placeholder or error
                    // painter is passed, the area stays blank until the load succeeds.
                    AsyncImage(
                        model = state.thumbnail,
                        contentDescription = null,
                        modifier = Modifier.fillMaxSize(),
                        contentScale = ContentScale.Fit
                    )
                }
                is Card -> {
                    // aspectRatio 0.778 is width over height, so a card 100dp tall is asked to be
                    // about 78dp wide, within the box's constraints.
                    ZaldeVo(
                        modifier = Modifier.fillMaxSize().aspectRatio(0.778f),
                        state = state.card
                    )
                }
                else -> {
                    // No icon
                }
            }

            // Status Message
            state.count.let { message ->
                Message(
                    modifier = Modifier
                        .surfaceBackground(
                            shape = RoundedCornerShape(50),
                            color = Color(0xFFBD00FF),
                            border = BorderStroke(1.dp, Color(0xFFD869FF))
                        )
                        .padding(horizontal = 7.dp, vertical = 4.dp)
                        .align(Alignment.BottomCenter),
                    text = message
                )
            }
        }

        // This 8dp gap is subtracted from the height the weighted Box receives.
        Spacer(modifier = Modifier.height(8.dp))

        // Name and Subtitle
        Column(
            modifier = Modifier.fillMaxWidth(),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // The name row reads a different field per subtype: title for Card, label for Icon and
            // name for Branodor.
            ShrinkingColorText(
                text = when (state) {
                    is Card -> state.title
                    is Icon -> state.label
                    is Branodor -> state.name
                },
                style = TextStyle(
                    color = Color.White,
                    fontSize = 16.sp,
                    fontWeight = FontWeight.Bold,
                    fontFamily = AppFontFamilyLocal.AppFontFamily
                ),
                maxLines = 1
            )

            // 2dp gap between the name and the second line.
            Spacer(modifier = Modifier.height(2.dp))

            // Card gives an empty string and a null Icon subtitle becomes empty through orEmpty,
            // so this row is composed for every item and never gets null; Branodor shows its title
            // here.
            ShrinkingColorText(
                text = when (state) {
                    is Card -> ""
                    is Icon -> state.subtitle.orEmpty()
                    is Branodor -> state.title
                },
                style = TextStyle(
                    color = Color.White,
                    fontSize = 12.sp,
                    fontWeight = FontWeight.SemiBold,
                    fontFamily = AppFontFamilyLocal.AppFontFamily
                ),
                maxLines = 1
            )
        }
    }
}
