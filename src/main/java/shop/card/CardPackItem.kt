/*
 * Renders a shop card pack as one column: a square artwork area, a title of up to two lines, and a
 * call-to-action slot at the bottom. The artwork is a bundled drawable when the pack's image URL
 * is blank and is loaded remotely otherwise, and an epic badge from ConstrainedBox is laid over
 * its bottom edge when showEpic is set. The CTA slot cross-fades between price buttons and a
 * dimmed timer text as the price state changes, and only the button variants pass clicks on to
 * onClick. ConstrainedBox places its label pill relative to a zero-width spacer centred on the
 * badge icon.
 */
package shop.card

import androidx.compose.animation.Crossfade
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.BiasAlignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shadow
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.PlatformTextStyle
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.constraintlayout.compose.ConstraintLayout
import androidx.constraintlayout.compose.Dimension
import app.cardpack.ui.CardPackContainerUi
import app.cardpack.ui.CtaState
import app.theme.AppFontFamily
import app.ui.modifier.shapedBackground
import app.button.PriceButton
import app.ui.card.clickableWithTag
import coil.compose.AsyncImage
import com.selmenix.squad.R

/**
 * UI of card pack (pack image, title and price)
 */
@Composable
fun CardPack(
    modifier     : Modifier = Modifier,
    state        : CardPackContainerUi,
    onClick      : () -> Unit,
){
    Column(modifier = modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        // Square artwork area: the width sets the height, and both image branches scale their
        // content to that height while keeping its aspect ratio.
        Box(Modifier.fillMaxWidth().aspectRatio(1f)) {
            // A blank URL, whether empty or whitespace only, falls back to the bundled classic
            // pack front instead of starting a remote load.
            if (state.imageUrl.isBlank()) {
                Image(
                    painter = painterResource(R.drawable.pack_front_classic),
                    contentDescription = null,
                    modifier = Modifier.fillMaxHeight(),
                    contentScale = ContentScale.FillHeight
                )
            } else {
                AsyncImage(
                    model = state.imageUrl,
                    contentDescription = null,
                    modifier = Modifier.fillMaxHeight(),
                    contentScale = ContentScale.FillHeight
                )
            }

            if (state.showEpic) {
                // The badge is 26.7% of the square's height, and BiasAlignment(-0.05, 1) pins it
                // to the bottom edge just left of centre; in a 150 dp box the badge is about 40 dp
                // tall.
                ConstrainedBox(Modifier.fillMaxHeight(0.267f).align(BiasAlignment(-0.05f, 1f)))
            }
        }

        // Together with the spacer after the title, this splits the column's leftover height
        // evenly, so the title sits midway between the artwork and the CTA.
        Spacer(Modifier.weight(1f))

        Text(
            text = state.title,
            modifier = Modifier.fillMaxWidth(),
            overflow = TextOverflow.Ellipsis,
            maxLines = 2,
            style = TextStyle(
                color = Color.White,
                fontSize = 12.sp,
                fontWeight = FontWeight.Bold,
                fontFamily = AppFontFamily,
                textAlign = TextAlign.Center,
            ),
        )
        Spacer(Modifier.weight(1f))

        Crossfade(targetState = state.price, label = "price_animation") { price ->
            val priceModifier = Modifier.fillMaxWidth().aspectRatio(2.65f)
            // Default passes its icon directly while Club passes icon.res. Both attach the same
            // tag, which includes the pack id, and the same onClick.
            when (price) {
                is CtaState.Default -> PriceButton(
                    priceModifier.clickableWithTag("card_pack_button ${state.id}", onClick = onClick),
                    price.value,
                    16.sp,
                    price.icon,
                    loading = false,
                )
                is CtaState.Club -> PriceButton(
                    priceModifier.clickableWithTag("card_pack_button ${state.id}", onClick = onClick),
                    price.value,
                    16.sp,
                    price.icon.res,
                    loading = false,
                )
                // A pack that can't be bought yet shows the time until it can, in one line.
                is CtaState.Disable -> Text(
                    text = price.timer,
                    modifier = priceModifier,
                    style = TextStyle(
                        color = Color.White.copy(alpha = 0.6f),
                        fontSize = 16.sp,
                        fontWeight = FontWeight.SemiBold,
                        fontFamily = AppFontFamily,
                        textAlign = TextAlign.Center,
                    ),
                    maxLines = 1,
                )
            }
        }
    }
}

/**
 * Epic badge: the icon on the start side overlaps a pill with the label,
 * the pill starts at the horizontal center of the icon.
 */
@Composable
fun ConstrainedBox(modifier : Modifier = Modifier) {

    ConstraintLayout(modifier) {
        // center is an invisible helper that links both of its sides to the icon's edges, so its
        // zero width sits at the icon's horizontal midpoint.
        val (icon, pill, center) = createRefs()

        Spacer(Modifier.constrainAs(center) {
            height = Dimension.matchParent
            width = Dimension.value(0.dp)
            linkTo(icon.start, icon.end)
        })

        Box(
            modifier = Modifier
                .constrainAs(pill) {
                    // The pill is 87.5% of the badge height and centred vertically, so the
                    // full-height icon extends above and below it.
                    height = Dimension.percent(0.875f)
                    width = Dimension.wrapContent
                    linkTo(parent.top, parent.bottom)
                    // Starting 2 dp after the centre spacer puts the pill's left edge just past
                    // the icon's midpoint. The 10 dp start padding keeps the label clear of the
                    // icon's right half.
                    start.linkTo(center.end, 2.dp)
                }
                .shapedBackground(
                    RoundedCornerShape(50),
                    Color(0xFFBD00FF),
                    BorderStroke(1.dp, Color(0xFFD869FF)),
                )
                .padding(start = 10.dp, end = 7.dp),
            contentAlignment = Alignment.Center,
        ) {
            // Font padding is turned off so the label centres tightly in the short pill. The
            // shadow is drawn 3 px above the text.
            Text(
                text = stringResource(R.string.shop_cards_epic_inside),
                style = TextStyle(
                    color = Color.White,
                    fontSize = 10.sp,
                    fontWeight = FontWeight.SemiBold,
                    fontFamily = AppFontFamily,
                    shadow = Shadow(Color(0xFFB21984), Offset(0f, -3f)),
                    platformStyle = PlatformTextStyle(includeFontPadding = false),
                ),
            )
        }

        // Declared after the pill, so the icon is drawn on top of the pill's overlapping start.
        Image(
            painter = painterResource(R.drawable.ic_card_epic_24),
            contentDescription = null,
            modifier = Modifier.constrainAs(icon) {
                width = Dimension.wrapContent
                height = Dimension.matchParent
                start.linkTo(parent.start)
            },
            contentScale = ContentScale.FillHeight,
        )
    }
}
