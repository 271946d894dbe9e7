/*
 * Draws the coin-ads pin for the three PinState.Status2 cases: Available loops a Lottie animation
 * with a free title and a coins-plus-diamond chip, Loading shows the static image with placeholder
 * title and chip, and Timer shows the static image with a "next in" title and the timer text.
 * EldeTixPinContent builds the Box and hands its BoxScope to EldeTixPinTitle and ChipRow, so both
 * can only be called from inside a Box's content. Children draw in call order, so the image is at
 * the bottom, then the title and chip, and the spinner is on top.
 */
@file:JvmName("EldeTixPin")

package app.eldetix

import androidx.compose.animation.Crossfade
import androidx.compose.animation.animateContentSize
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.BiasAlignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.rotate
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.DpSize
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.airbnb.lottie.compose.LottieAnimation
import com.airbnb.lottie.compose.LottieCompositionSpec
import com.airbnb.lottie.compose.LottieConstants
import com.airbnb.lottie.compose.animateLottieCompositionAsState
import com.airbnb.lottie.compose.rememberLottieComposition
import com.selmenix.squad.R
import app.content.ContentItem
import app.content.renderStyledText as ContentList
import app.media.placeholder as loadingPlaceholder
import app.ui.icons.RewardIcons
import ui.models.PinState
import app.ui.card.clickable as appClickable
import app.animation2.OutlinedText as StrokedText
import app.animation2.OutlinedTextStyle as StrokedTextStyle
import app.theme.AbcGravityFonts
import app.theme.AppFonts
import app.util.orFalse

/**
 * The height is fixed at 54 dp and the width wraps the content; the whole box is one click target,
 * and onClick defaults to doing nothing.
 */
@Composable
fun EldeTixPinContent(
    modifier: Modifier = Modifier,
    state: PinState.Status2,
    onClick: () -> Unit = {},
) {
    Box(
        modifier = modifier.height(54.dp).appClickable(onClick = onClick),
        contentAlignment = Alignment.Center,
    ) {
        // Both branches share this modifier, so the animation and the static image fill the same
        // 48 dp slot and the layout stays put when the state changes.
        val imageModifier = Modifier.width(48.dp).align(Alignment.TopCenter)
        if (state is PinState.Status2.Available) {
            // The composition loads asynchronously, so compositionResult.value is null at first
            // and LottieAnimation draws nothing until it arrives. This raw resource comes from a
            // different R class than the drawables.
            val compositionResult = rememberLottieComposition(
                LottieCompositionSpec.RawRes(com.selmenix.social.R.raw.anim_pin_coins_ads)
            )
            // Both remembered states live only in this branch, so leaving Available and coming
            // back starts the loop from the beginning.
            val animationState = animateLottieCompositionAsState(
                compositionResult.value,
                isPlaying = true,
                iterations = LottieConstants.IterateForever,
            )

            // Progress is passed as a lambda so each animation frame is read when drawing rather
            // than recomposing the pin.
            LottieAnimation(
                compositionResult.value,
                progress = { animationState.value.toFloat() },
                modifier = imageModifier,
            )
        } else {
            // Loading and Timer show a still image in place of the animation.
            Image(
                painterResource(R.drawable.img_pin_coins_ads),
                null,
                modifier = imageModifier,
                contentScale = ContentScale.FillWidth,
            )
        }

        EldeTixPinTitle(this, state)
        ChipRow(this, state)

        // Only Available has isLoading; the safe cast gives null for Loading and Timer, and
        // orFalse turns that into the Boolean the if needs.
        if ((state as? PinState.Status2.Available)?.isLoading.orFalse()) {
            // This has no align call, so the box's Center alignment places the spinner in the
            // middle of the pin.
            CircularProgressIndicator(
                Modifier.size(20.dp),
                Color(0xFF33126B),
                strokeWidth = 4.dp
            )
        }
    }
}

/**
 * BoxScope is passed in explicitly because align only exists inside a Box's scope. The chain order
 * matters: the background sits under the padding, and animateContentSize comes last, so the chip's
 * width eases when the text length changes, for example from the six-character placeholder to a
 * two-digit coin count.
 */
@Composable
fun ChipRow(scope: BoxScope, data: PinState.Status2) {
    // The placeholder is only on while the state is Loading, and it uses the same 4 dp corners as
    // the background so both shapes line up.
    val modifier = with(scope) { Modifier.align(BiasAlignment(0f, 1f)) }
        .background(Color(0xFF33126B), RoundedCornerShape(4.dp))
        .loadingPlaceholder(
            data is PinState.Status2.Loading,
            RoundedCornerShape(4.dp),
            Color(0xFF33126B),
            Color(0xFF482A7C),
        )
        .padding(horizontal = 4.dp, vertical = 1.dp)
        .animateContentSize()

    // Available shows its coins, then the diamond icon.
    val items = when (data) {
        is PinState.Status2.Available -> listOf(
            ContentItem.Text(data.coins.toString()),
            ContentItem.AppIcons(
                RewardIcons.diamondBuyable.diamonds.copy(size = DpSize(10.dp, 10.dp))
            ),
        )

        // Placeholder text sized for the loading placeholder
        PinState.Status2.Loading -> listOf(ContentItem.Text("aaaaaa"))

        is PinState.Status2.Timer -> listOf(ContentItem.Text(data.timer))
    }

    // Each item shares one outlined text style with a 2 dp stroke, thinner than the title's 4 dp,
    // which suits the smaller chip.
    ContentList(
        modifier,
        items,
        StrokedTextStyle(
            TextStyle(
                color = Color.White,
                fontSize = 10.sp,
                fontWeight = FontWeight.Bold,
                fontStyle = FontStyle.Italic,
                fontFamily = AppFonts.main,
            ),
            Color(0xFF33126B),
            2.dp,
        ),
        0.dp,
    )
}

/**
 * Because this when covers every PinState.Status2 case, a new state must be handled here as well
 * as in ChipRow.
 */
@Composable
fun EldeTixPinTitle(scope: BoxScope, data: PinState.Status2) {
    // uppercase runs after the when, so the loading placeholder is also shown in upper case.
    val text = when (data) {
        is PinState.Status2.Available -> stringResource(R.string.common_free)
        // Placeholder text sized for the loading placeholder
        PinState.Status2.Loading -> "aaaa"
        is PinState.Status2.Timer -> stringResource(R.string.coins_ads_pin_next_in)
    }.uppercase()

    // Crossfade is keyed on the text string, so it only fades when the string changes. Data is
    // read from the current call, so the outgoing copy also uses the current state's placeholder
    // flag.
    Crossfade(
        text,
        with(scope) { Modifier.align(BiasAlignment(0f, 0.4f)) }.rotate(-3f),
        label = "EldeTixPinTitle",
    ) { text ->
        StrokedText(
            Modifier.loadingPlaceholder(
                data is PinState.Status2.Loading,
                RoundedCornerShape(4.dp),
                Color(0xFF33126B),
                Color(0xFF482A7C),
            ),
            text,
            StrokedTextStyle(
                TextStyle(
                    color = Color.White,
                    fontSize = 10.sp,
                    fontWeight = FontWeight.Bold,
                    fontStyle = FontStyle.Italic,
                    fontFamily = AbcGravityFonts.normal,
                ),
                Color(0xFF33126B),
                4.dp,
            ),
        )
    }
}
