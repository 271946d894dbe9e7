/*
 * Draws a pass card in Compose in one of two layouts. The first is a live card with a looping
 * Lottie animation that shows the gift image; the second is a static banner for the unlocked pass.
 * TelsaToTransition picks the layout from passState and cross-fades between them. Both layouts
 * stack full-size layers in one Box, so a layer declared later paints over the ones before it. No
 * state is kept here beyond what Compose remembers: everything comes in through parameters.
 */
package app.telsato.ui

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import androidx.compose.animation.AnimatedContent
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.animation2.OutlinedText
import app.gift.ui.drawGiftBanner
import app.placement.fractionalOffset
import app.media.surfaceWithBrush
import app.media.surface as surfaceWithColor
import app.placement.biasOffset
import app.season.ui.GiftUi
import app.season.ui.ImageSource
import app.season.ui.PassState
import app.season.ui.RankUi
import app.theme.AppFontFamily
import app.theme.LocalAppColors
import com.airbnb.lottie.compose.LottieAnimation
import com.airbnb.lottie.compose.LottieCompositionSpec
import com.airbnb.lottie.compose.rememberLottieComposition
import com.selmenix.squad.R
import kotlinx.coroutines.launch

/**
 * The modifier is passed unchanged to both layouts, so the card keeps its size and position during
 * a cross-fade.
 */
@Composable
fun TelsaToTransition(
    modifier: Modifier = Modifier,
    isUnlocked: Boolean = false,
    rank: RankUi = RankUi(),
    gift: GiftUi = GiftUi(),
    passState: PassState = PassState.DEFAULT,
    enabled: Boolean = false,
    onClick: () -> Unit = {},
) {
    // Only UNLOCKED shows the unlocked banner. Every other state shows the live content, and only
    // TO_CLAIM sets toClaim. A change of passState cross-fades between the two layouts.
    AnimatedContent(targetState = passState, label = "transition_to_default") { passState ->
        when (passState) {
            // The unlocked banner takes neither enabled nor onClick, so the card is not clickable
            // in this state.
            PassState.UNLOCKED -> TelsaToUnlockedBanner(
                modifier = modifier,
                gift = gift,
                rank = rank,
            )

            else -> TelsaToContent(
                modifier = modifier,
                isUnlocked = isUnlocked,
                toClaim = passState == PassState.TO_CLAIM,
                gift = gift,
                rank = rank,
                enabled = enabled,
                onClick = onClick,
            )
        }
    }
}

/**
 * With the defaults (enabled false), the card ignores taps until the caller enables it. isUnlocked
 * and toClaim only switch overlays on and off; the base layers are always drawn.
 */
@Composable
fun TelsaToContent(
    modifier: Modifier = Modifier,
    isUnlocked: Boolean = false,
    toClaim: Boolean = false,
    gift: GiftUi = GiftUi(),
    rank: RankUi = RankUi(),
    enabled: Boolean = false,
    onClick: () -> Unit = {},
) {
    // Every layer uses this one shape, so all their rounded corners line up.
    val shape = RoundedCornerShape(16.dp)

    // Clickable comes after the surface in the chain, so the tap area matches the surfaced card.
    Box(
        modifier = modifier
            .surfaceWithBrush(
                shape,
                Brush.horizontalGradient(
                    listOf(
                        Color(0xFF00E9FF),
                        Color(0xFF3290FF),
                        Color(0xFFE85CFF),
                    )
                ),
                BorderStroke(1.dp, Color(0xFF001D4D)),
                4.dp,
            )
            .clickable(
                enabled = enabled,
                onClick = onClick
            ),
        contentAlignment = Alignment.TopStart
    ) {

        // The first full-size layer is a translucent-to-purple gradient over the outer surface.
        Spacer(
            modifier = Modifier
                .fillMaxSize()
                .surfaceWithBrush(
                    shape,
                    Brush.horizontalGradient(
                        listOf(
                            Color(0x99BAF7FF),
                            Color(0xFF9B31D9),
                        )
                    ),
                )
        )

        // This layer repeats the outer gradient but is inset 4.dp at the top and bottom. The
        // purple layer below shows through only as thin bands along those two edges.
        Spacer(
            modifier = Modifier
                .fillMaxSize()
                .padding(top = 4.dp, bottom = 4.dp)
                .surfaceWithBrush(
                    shape,
                    Brush.horizontalGradient(
                        listOf(
                            Color(0xFF00E9FF),
                            Color(0xFF3290FF),
                            Color(0xFFE85CFF),
                        )
                    ),
                )
        )

        // Lottie caches compositions by cacheKey, so cards whose rank gives the same key share one
        // composition, including the bitmap written below.
        val composition by rememberLottieComposition(
            LottieCompositionSpec.RawRes(R.raw.step_sp),
            cacheKey = rank.cacheKey,
        )
        // Coroutines launched here are cancelled when this composable leaves the composition.
        val scope = rememberCoroutineScope()
        val context = LocalContext.current

        // This block runs on every recomposition, not in an effect. composition is null until
        // loading finishes, so the safe calls skip the write. The state change after loading
        // triggers a recomposition, and that run performs the write.
        gift.image?.let { src ->
            when (src) {
                is ImageSource.Icon -> {
                    // Put the gift icon into the animation's "image_0" asset
                    val base = BitmapFactory.decodeResource(context.resources, src.iconRes)
                    // The icon is stretched to 224×224 with filtering off, whatever its original
                    // size. A missing "image_0" asset makes this a no-op.
                    composition?.images?.get("image_0")?.bitmap =
                        Bitmap.createScaledBitmap(base, 224, 224, false)
                }

                else -> {
                    // Non-icon sources are handed to ImageLoadCoroutine with the composition value
                    // current at launch time. That value may still be null on the first pass.
                    scope.launch {
                        ImageLoadCoroutine(
                            composition = composition,
                            context = context,
                            image = src,
                        )
                    }
                }
            }
        }

        // Int.MAX_VALUE iterations keep the animation looping for as long as the card is shown.
        // FillBounds stretches it to the Box without keeping its aspect ratio.
        LottieAnimation(
            composition = composition,
            modifier = Modifier.fillMaxSize(),
            iterations = Int.MAX_VALUE,
            contentScale = ContentScale.FillBounds
        )

        // The caption is drawn only when the gift has text, and it sits above the animation
        // because it is declared after it.
        gift.text?.let { text ->
            OutlinedText(
                modifier = Modifier.fractionalOffset(
                    horizontal = 0.1f,
                    vertical = 0.55f,
                ),
                text = text,
                textStyle = TextStyle(
                    color = LocalAppColors.current.textColor,
                    fontSize = 22.sp,
                    fontWeight = FontWeight.Bold,
                    fontStyle = FontStyle.Italic,
                    fontFamily = AppFontFamily,
                ),
                1,
                strokeColor = Color(0xFF4E0070),
                strokeWidth = 6.dp,
            )
        }

        // The claim overlay needs toClaim set and isUnlocked clear. For example, toClaim = true
        // with isUnlocked = true keeps it hidden, and the unlocked overlay below shows instead.
        AnimatedVisibility(
            visible = toClaim && !isUnlocked,
            modifier = Modifier.align(Alignment.Center),
            enter = fadeIn(),
            exit = fadeOut(),
        ) {
            // telsaToClaimContent() returns a function, which is called here with the
            // AnimatedVisibility scope as its argument.
            telsaToClaimContent()(this)
        }

        // The brand icon and the badge below are declared after the animation so they paint over
        // it. TelsaToUnlockedBanner uses the same sizes and offsets, so change both together.
        Image(
            painter = painterResource(R.drawable.brand_telsato),
            contentDescription = null,
            modifier = Modifier
                .size(22.dp)
                .biasOffset(
                    horizontal = 0.8f,
                    vertical = -0.8f,
                ),
            contentScale = ContentScale.FillHeight,
        )

        PlayerBadge(
            modifier = Modifier
                .size(24.dp)
                .biasOffset(
                    horizontal = -0.9f,
                    vertical = -0.83f,
                ),
            rank = rank,
        )

        // The unlocked overlay is declared last, so when visible it covers every other layer of
        // the live card.
        AnimatedVisibility(
            visible = isUnlocked,
            modifier = Modifier.fillMaxSize(),
            enter = fadeIn(),
            exit = fadeOut(),
        ) {
            // SecondTierBoxLambda is invoked with the AnimatedVisibility scope as its receiver.
            with(SecondTierBoxLambda) { invoke() }
        }

    }
}

/**
 * Has no click handling and no animation of its own. It reuses the live card's background layers
 * and corner items so the two layouts match during the cross-fade.
 */
@Composable
fun TelsaToUnlockedBanner(
    modifier: Modifier = Modifier,
    gift: GiftUi = GiftUi(),
    rank: RankUi = RankUi(),
) {
    val shape = RoundedCornerShape(16.dp)

    Box(
        modifier = modifier
            .surfaceWithBrush(
                shape,
                Brush.horizontalGradient(
                    listOf(
                        Color(0xFF00E9FF),
                        Color(0xFF3290FF),
                        Color(0xFFE85CFF),
                    )
                ),
                BorderStroke(1.dp, Color(0xFF001D4D)),
                4.dp,
            ),
        contentAlignment = Alignment.TopStart
    ) {

        Spacer(
            modifier = Modifier
                .fillMaxSize()
                .surfaceWithBrush(
                    shape,
                    Brush.horizontalGradient(
                        listOf(
                            Color(0x99BAF7FF),
                            Color(0xFF9B31D9),
                        )
                    ),
                )
        )

        Spacer(
            modifier = Modifier
                .fillMaxSize()
                .padding(top = 4.dp, bottom = 4.dp)
                .surfaceWithBrush(
                    shape,
                    Brush.horizontalGradient(
                        listOf(
                            Color(0xFF00E9FF),
                            Color(0xFF3290FF),
                            Color(0xFFE85CFF),
                        )
                    ),
                )
        )

        // The gift banner is centred, 130.dp wide and 61% of the card's height.
        drawGiftBanner(
            modifier = Modifier
                .width(130.dp)
                .fillMaxHeight(0.61f)
                .align(Alignment.Center)
            ,
            isBanner4 = true,
            gift = gift,
            size = 22.sp,
        )

        // This translucent layer comes after the gift banner, so it dims the banner and the
        // backgrounds. The brand icon, badge and caption declared later stay undimmed.
        Spacer(
            modifier = Modifier
                .fillMaxSize()
                .surfaceWithColor(
                    shape,
                    Color(0x8023095C),
                    BorderStroke(1.dp, Color(0xFF240E6F)),
                ),
        )

        Image(
            painter = painterResource(R.drawable.brand_telsato),
            contentDescription = null,
            modifier = Modifier
                .size(22.dp)
                .biasOffset(
                    horizontal = 0.8f,
                    vertical = -0.8f,
                ),
            contentScale = ContentScale.FillHeight,
        )

        PlayerBadge(
            modifier = Modifier
                .size(24.dp)
                .biasOffset(
                    horizontal = -0.9f,
                    vertical = -0.83f,
                ),
            rank = rank,
        )

        // The fixed caption is drawn last and centred, so it sits on top of the dimmed gift
        // banner.
        OutlinedText(
            modifier = Modifier.align(Alignment.Center),
            text = stringResource(R.string.super_pass_unlocked),
            textStyle = TextStyle(
                color = LocalAppColors.current.textColor,
                fontSize = 24.sp,
                fontWeight = FontWeight.Bold,
                fontStyle = FontStyle.Italic,
                fontFamily = AppFontFamily,
            ),
            strokeColor = Color(0xFF250A65),
            strokeWidth = 4.dp,
        )
    }
}
