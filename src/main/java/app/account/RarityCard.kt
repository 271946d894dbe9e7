/*
 * Renders a rarity badge for a Rarity value. A ConstraintLayout stacks a background drawable
 * chosen for that rarity and a localized italic label. Both children are linked to all four parent
 * edges, so the label is centred over the image while the image is stretched across the whole
 * layout.
 */
package app.account

import androidx.compose.animation.animateContentSize
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.text.font.FontWeight
import w2.*
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.constraintlayout.compose.ConstraintLayout
import androidx.constraintlayout.compose.Dimension
import com.selmenix.squad.R
import app.shopdetails.Rarity
import app.theme.AppFontFamily
import app.theme.LocalAppColors

/**
 * Rarity badge: a rarity-specific background drawable stretched behind the
 * italic rarity label.
 */
@Composable
fun RarityCard(
    modifier: Modifier = Modifier,
    variant: Rarity = Rarity.BASIC,
    fontSize: TextUnit = 13.sp,
) {
    // animateContentSize animates the badge's size when it changes, for example when a new variant
    // brings a label of a different width.
    ConstraintLayout(modifier = modifier.animateContentSize()) {
        val (iconComposable, textComposable) = createRefs()

        // Because this when is used as a value, it must cover every Rarity case, so any new rarity
        // needs a drawable mapped here before this compiles.
        val rarityResourceId =
            when (variant) {
                Rarity.BASIC -> R.drawable.bg_item_basic
                Rarity.LIMITED -> R.drawable.bg_item_limited
                Rarity.RARE -> R.drawable.bg_item_rare
                Rarity.LEGENDARY -> R.drawable.bg_item_legendary
            }
        Image(
            painter = painterResource(rarityResourceId),
            contentDescription = null,
            modifier =
                Modifier.constrainAs(iconComposable) {
                    // fillToConstraints between the parent edges stretches the image over the full
                    // badge, and ContentScale.FillBounds then scales the drawable to that box
                    // without keeping its aspect ratio.
                    width = Dimension.fillToConstraints
                    height = Dimension.fillToConstraints
                    linkTo(parent.start, parent.top, parent.end, parent.bottom)
                },
            contentScale = ContentScale.FillBounds,
        )
        // The text comes from the variant's labelRes string resource, so it follows the app's
        // locale.
        Text(
            text = stringResource(variant.labelRes),
            modifier =
                Modifier
                    .constrainAs(textComposable) {
                        // With wrapContent and links on both axes, the label keeps its natural
                        // size and is centred using the default 0.5 bias.
                        width = Dimension.wrapContent
                        height = Dimension.wrapContent
                        linkTo(parent.start, parent.top, parent.end, parent.bottom)
                    }.padding(start = 10.dp, end = 10.dp),
            style =
                TextStyle(
                    color = LocalAppColors.current.rarityLabel,
                    fontSize = fontSize,
                    fontWeight = FontWeight.w,
                    fontStyle = FontStyle.Italic,
                    fontFamily = AppFontFamily,
                ),
        )
    }
}
