/*
 * Renders a shop pack's detail screen from a CardPackDetailsUi value and reports taps through two
 * callbacks, holding no state of its own. Currency counters sit at the top. A weighted image area
 * shows the pack art with a price tag laid over its bottom edge. The title, description and buy
 * button follow, then a cancel button. The variant of box.price decides the tag text, the tag icon
 * and whether the buy button is drawn at all, while ctaIsEnable and openingPending only change how
 * that button looks and whether it responds.
 */
package app.shop.ui

import androidx.compose.animation.Crossfade
import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.PlatformTextStyle
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.cardpack.ui.CardPackDetailsUi
import app.cardpack.ui.CtaState
import coil.compose.AsyncImage
import com.selmenix.squad.R
import androidx.compose.ui.draw.alpha
import app.ui.modifier.shapedBackground as buttonBackground
import app.ui.modifier.shapedBackground as tagBackground
import app.theme.AppFontFamily as AccentFontFamily
import app.theme.BaseTextStyle
import app.theme.LocalAppColors
import theme.appColors
import app.usercounter.AvatarFrameSettingsState as CounterType
import app.usercounter.showUserCounter as UserCounter

/**
 * Shop box detail: currency counters, pack image with price tag, title,
 * description, buy button and a dismiss button.
 */
@Composable
fun ShopBoxDetail(
    modifier: Modifier = Modifier,
    box: CardPackDetailsUi = CardPackDetailsUi(),
    onCtaClick: () -> Unit = {},
    onDismiss: () -> Unit = {},
) {
    Box(modifier = modifier, contentAlignment = Alignment.TopStart) {
        Column(modifier = Modifier.fillMaxSize()) {
            // The row's height is fixed at 28dp, and both counters fill it, so they match in
            // height. The row is pushed to the right edge of the column.
            Row(modifier = Modifier.height(28.dp).align(Alignment.End)) {
                UserCounter(Modifier.fillMaxHeight(), CounterType.KANCHAS)
                Spacer(modifier = Modifier.width(8.dp))
                UserCounter(Modifier.fillMaxHeight(), CounterType.DIAMONDS)
            }
            // The weights 300, 5 and 30 split the height left over after the unweighted children.
            // For example, this area gets 300/335, about 89.6% of it, the gap after the title
            // about 1.5% and the gap before the button about 9%.
            Box(
                modifier = Modifier.fillMaxWidth().weight(300f),
                contentAlignment = Alignment.Center,
            ) {
                // The image only takes 85% of the area's height, so the pack stays centred with
                // room above and below. The price tag in this same box is anchored to its bottom
                // centre and overlaps the lower edge of the art.
                Box(modifier = Modifier.fillMaxHeight(0.85f)) {
                    // A URL that is empty or only whitespace falls back to the bundled classic
                    // pack front instead of a network load.
                    if (box.url.isBlank()) {
                        Image(
                            painter = painterResource(R.drawable.pack_front_classic),
                            contentDescription = null,
                            modifier = Modifier.fillMaxHeight().align(Alignment.Center),
                            contentScale = ContentScale.Fit,
                        )
                    } else {
                        // Coil loads the remote image here. ContentScale.Fit keeps the whole pack
                        // visible within the full height of the box.
                        AsyncImage(
                            model = box.url,
                            contentDescription = null,
                            modifier = Modifier.fillMaxHeight().align(Alignment.Center),
                            contentScale = ContentScale.Fit,
                        )
                    }
                    // The vertical padding is uneven, 3dp on top and 2dp below, to make up for the
                    // 2dp bottom padding on the price text.
                    Row(
                        modifier = Modifier
                            .tagBackground(RoundedCornerShape(8.dp), appColors().tagColor)
                            .padding(start = 8.dp, top = 3.dp, end = 8.dp, bottom = 2.dp)
                            .align(Alignment.BottomCenter),
                        horizontalArrangement = Arrangement.Center,
                        verticalAlignment = Alignment.CenterVertically,
                    ) {
                        val price = box.price
                        // A disabled pack's tag shows its timer, with no icon.
                        val priceText = when (price) {
                            is CtaState.Default -> "x${price.value}"
                            is CtaState.Club -> "x${price.value}"
                            is CtaState.Disable -> price.timer
                        }
                        Text(
                            text = priceText,
                            modifier = Modifier.padding(bottom = 2.dp),
                            maxLines = 1,
                            style = TextStyle(
                                color = appColors().accent,
                                fontSize = 14.sp,
                                fontWeight = FontWeight.SemiBold,
                                fontFamily = AccentFontFamily,
                            ),
                        )
                        // This spacer is emitted for every variant, so a disabled tag keeps 4dp of
                        // trailing space after its timer, where no icon follows.
                        Spacer(modifier = Modifier.width(4.dp))
                        // Default prices carry their drawable, while club prices show their icon.
                        when (price) {
                            is CtaState.Default -> Image(
                                painter = painterResource(price.icon),
                                contentDescription = null,
                                modifier = Modifier.size(24.dp),
                                contentScale = ContentScale.Fit,
                            )
                            is CtaState.Club -> price.icon.show(Modifier.size(24.dp))
                            is CtaState.Disable -> {}
                        }
                    }
                }
            }
            // The title and description are centred by their own modifiers, not by the column's
            // arrangement.
            Text(
                text = box.title,
                modifier = Modifier.align(Alignment.CenterHorizontally),
                style = BaseTextStyle.copy(color = appColors().textPrimary, fontWeight = FontWeight.Bold),
            )
            Spacer(modifier = Modifier.weight(5f))
            Text(
                text = box.description,
                modifier = Modifier.align(Alignment.CenterHorizontally),
                style = BaseTextStyle.copy(
                    color = appColors().textSecondary,
                    fontWeight = FontWeight.Normal,
                    textAlign = TextAlign.Center,
                ),
            )
            Spacer(modifier = Modifier.weight(30f))
            val price = box.price
            // ctaIsEnable is read separately from the price variant, so an enabled-looking Default
            // or Club button can still be turned off.
            val enabled = box.ctaIsEnable
            // With a disabled price no buy button is shown, and only the cancel button remains.
            when (price) {
                is CtaState.Default, is CtaState.Club -> {
                    // The button's height is derived from its width: at 320dp wide, 320 / 6.392
                    // gives about 50dp. When disabled, alpha drops to 0.5 and clickable below is
                    // switched off in step.
                    val buttonModifier = Modifier.fillMaxWidth().aspectRatio(6.392f)
                        .then(if (!enabled) Modifier.alpha(0.5f) else Modifier)
                    // The background and click handler sit on the Crossfade container, so they
                    // stay in place while the content fades between the spinner and the label as
                    // openingPending changes.
                    Crossfade(
                        targetState = box.openingPending,
                        modifier = buttonModifier
                            .buttonBackground(RoundedCornerShape(16.dp), appColors().buttonColor)
                            .clickable(enabled = enabled, onClick = onCtaClick),
                        label = "pending_animation",
                    ) { pending ->
                        Box(modifier = Modifier.fillMaxSize(), contentAlignment = Alignment.Center) {
                            if (pending) {
                                // The spinner is half the button's height and kept square by the
                                // 1:1 aspect ratio.
                                CircularProgressIndicator(
                                    modifier = Modifier.fillMaxHeight(0.5f).aspectRatio(1f),
                                    color = LocalAppColors.current.accent,
                                    strokeWidth = 3.dp,
                                    strokeCap = StrokeCap.Round,
                                )
                            } else {
                                Row(verticalAlignment = Alignment.CenterVertically) {
                                    val buyLabel = stringResource(R.string.shop_boxes_detail_buy)
                                    // The outer branch admits only Club or Default, so the cast on
                                    // the else side holds. Either way the amount is the price's
                                    // value.
                                    val amount = if (price is CtaState.Club) price.value else (price as CtaState.Default).value
                                    // The label joins the localized buy string and the amount with
                                    // one space. includeFontPadding is off so the text lines up
                                    // vertically with the 28dp icon beside it.
                                    Text(
                                        text = "$buyLabel $amount",
                                        style = BaseTextStyle.copy(
                                            color = Color.White,
                                            platformStyle = PlatformTextStyle(includeFontPadding = false),
                                        ),
                                    )
                                    Spacer(modifier = Modifier.width(5.dp))
                                    // A Club icon draws itself through show, while a Default icon
                                    // is a drawable resource painted with Image. Both are given
                                    // the same 28dp height.
                                    if (price is CtaState.Club) {
                                        price.icon.show(Modifier.height(28.dp))
                                    } else {
                                        Image(
                                            painter = painterResource((price as CtaState.Default).icon),
                                            contentDescription = null,
                                            modifier = Modifier.height(28.dp),
                                            contentScale = ContentScale.Fit,
                                        )
                                    }
                                }
                            }
                        }
                    }
                }
                is CtaState.Disable -> {}
            }
            // The cancel button is drawn for every price variant. With a Disable price it is the
            // only action left, and it uses the platform's own cancel string.
            TextButton(
                onClick = onDismiss,
                modifier = Modifier.align(Alignment.CenterHorizontally),
            ) {
                Text(text = stringResource(android.R.string.cancel))
            }
        }
    }
}
