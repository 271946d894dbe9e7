/*
 * Draws a bag's shop card as a stack of layers in one Box, where later children paint over earlier
 * ones. The layers are the bag image, an optional promo banner, an optional NEW badge, the name,
 * and a price button. Each layer is placed with BiasAlignment, where -1 is the top or left edge, 0
 * the centre and 1 the bottom or right edge. Only the price button reacts to taps, and it forwards
 * them to onClick.
 */
package app.shop6

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.BiasAlignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.rotate
import androidx.compose.ui.draw.scale
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import coil.compose.AsyncImage
import com.selmenix.squad.R
import app.bag.model.BagUi
import texts.OutlinedText
import app.theme.AppFontFamily
import uikit.clickableTag
import app.ui.card.rememberImageLoader as rememberAppImageLoader
import widgets.PriceButton

@Composable
fun BagPromoButton(
    modifier: Modifier = Modifier,
    state: BagUi,
    onClick: () -> Unit
) {
    Box(modifier = modifier) {
        // scale(2f, 2f) draws the image twice as large around its centre without changing its
        // measured size, so it can spill past the card's edges.
        AsyncImage(
            modifier = Modifier.fillMaxWidth()
                .scale(2f, 2f)
                .align(BiasAlignment(0f, -0.75f)),
            model = state.imageUrl,
            contentDescription = null,
            imageLoader = rememberAppImageLoader(),
            contentScale = ContentScale.FillWidth
        )

        // The banner sits slightly lower than the image (-0.65 versus -0.75) and is drawn after
        // it, so it covers part of the picture.
        if (state.showPromo) {
            Box(
                modifier = Modifier.fillMaxWidth().align(BiasAlignment(0f, -0.65f)),
                contentAlignment = Alignment.Center
            ) {
                Image(
                    painter = painterResource(id = R.drawable.bg_bag_promo),
                    modifier = Modifier,
                    contentDescription = null,
                    contentScale = ContentScale.FillBounds
                )
                OutlinedText(
                    text = stringResource(id = R.string.shop_boxes_promo).uppercase(),
                    maxLines = 2
                )
            }
        }

        // The badge takes its 40dp size from here, and NewBadge stretches its background to fill
        // whatever size it is given.
        if (state.showNew) {
            NewBadge(
                modifier = Modifier.size(40.dp).align(BiasAlignment(0.75f, -0.75f))
            )
        } // end is NEW

        // The name sits a little below the vertical centre, between the image and the price
        // button.
        Text(
            state.name,
            style = TextStyle(
                fontFamily = AppFontFamily,
                fontSize = 12.sp,
                fontWeight = FontWeight.W500,
                color = Color.White
            ),
            modifier = Modifier.align(BiasAlignment(0f, 0.3f))
        )

        // Previous price, struck through when a discounted price is shown
        val textOutlineStyle = SpanStyle(
            color = Color.White,
            fontSize = 10.sp,
            textDecoration = TextDecoration.LineThrough,
            fontWeight = FontWeight.W600,
            fontFamily = AppFontFamily
        )
        val discountPrice = state.promotePrice
        // The button is 84.8% of the card's width, and its height is that width divided by 2.62.
        // For a 300dp card this gives about 254dp by 97dp. The tag includes the bag's metadata id,
        // so each card's button gets a distinct tag.
        PriceButton(
            modifier = Modifier
                .fillMaxWidth(0.848f)
                .aspectRatio(2.62f)
                .clickableTag("bag_button ${state.metadata.id}", onClick = onClick)
                .align(BiasAlignment(0f, 0.9f)),
            text = buildAnnotatedString {
                withStyle(
                    SpanStyle(
                        color = Color.White,
                        fontSize = 16.sp,
                        fontWeight = FontWeight.W700,
                        fontFamily = AppFontFamily
                    )
                ) {
                    // With no promoted price, only the regular price is shown, in the outer 16sp
                    // bold style.
                    if (discountPrice == null) {
                        append(state.price)
                    } else {
                        // The nested span is merged over the outer one, so the old price alone
                        // gets 10sp, W600 and a strike-through. For example, price "100" and
                        // promotePrice "80" render as a struck "100", then a space, then a large
                        // "80".
                        withStyle(textOutlineStyle) {
                            append(state.price)
                        }
                        append(" ")
                        append(discountPrice)
                    }
                }
            }
        )
    }
}


@Composable
fun NewBadge(modifier: Modifier = Modifier) {
    Box(modifier = modifier) {
        Image(painter = painterResource(id = R.drawable.bg_badge_new),
            modifier = Modifier.fillMaxSize(),
            contentDescription = null,
            contentScale = ContentScale.FillBounds)
        // A rotation of 345 degrees tilts the label 15 degrees anticlockwise. Setting autoSize to
        // false keeps the label at a fixed 14sp inside the small badge.
        OutlinedText(
            modifier = Modifier.align(Alignment.Center).offset(y = (-2).dp).rotate(345f),
            text = "NEW",
            fontSize = 14.sp,
            autoSize = false
        )
    }
}
