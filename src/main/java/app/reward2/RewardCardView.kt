/*
 * Shows a reward reveal: a bitmap is loaded for the url, and then a Lottie animation plays with
 * it. When the animation completes, two coroutines run side by side. One fades the title and extra
 * content in over 500 ms. The other turns on the tap-to-continue hint at 500 ms and calls
 * onFinished at 800 ms. showRewardBase picks the animation from the icon's rarity and supplies the
 * reward state as that extra content.
 */
package app.reward2

import timber.log.Timber
import android.content.Context
import android.graphics.Bitmap
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.animation.core.Animatable
import androidx.compose.ui.BiasAlignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.font.FontWeight
import app.animation.AnimateSpec as LottieImageAnimation
import app.animation.loadBitmap
import app.card2.RewardItem
import com.airbnb.lottie.compose.LottieCompositionSpec
import com.selmenix.squad.R
import kotlinx.coroutines.launch
import app.shop.cards.AnimatedTapToContinue as ShopCardsTapToContinue
import app.theme.AppColorsLocal
import app.theme.AppFontFamilyLocal
import app.theme.textStyle as withWeight
import app.theme.withColor
import app.theme.withFontSize

// RewardBaseAnimationInternal and showRewardBase were decompiled explicit-Composer code; they are
// written here as plain @Composable functions making the same calls in the same order.
@Composable
fun RewardBaseAnimationInternal(
    modifier: Modifier,
    imageUrl: String,
    rawResId: Int,
    title: String,
    tapAlpha: Float,
    onFinished: (() -> Unit)? = {},
    loadBitmap: suspend (Context, String) -> Bitmap?,
    // When no content is passed, the shared default replaces it.
    content: @Composable BoxScope.(Float) -> Unit = PlaceholderSingletons.placeholderContent,
) {
    // Keyed on imageUrl, so a new url resets this to null, and nothing is drawn until the
    // LaunchedEffect below fills it in again.
    val imagesState = remember(imageUrl) { mutableStateOf<Map<String, Bitmap>?>(null) }

    val context = LocalContext.current
    val scope = rememberCoroutineScope()

    // Reload the image whenever the url changes; an empty map marks a failed load
    LaunchedEffect(imageUrl) {
        val bitmap = loadBitmap(context, imageUrl)
        if (bitmap != null) {
            // The single bitmap is stored under the key image_0 in the map handed to the
            // animation.
            imagesState.value = mapOf("image_0" to bitmap)
        } else {
            Timber.e("Reward load image error")
            imagesState.value = emptyMap()
        }
    }

    val images = imagesState.value
    // Only null skips the layout; an empty map from a failed load still goes to the animation, and
    // the title and hint are still laid out.
    if (images != null) {
        Box(modifier) {
            val tapHintVisible = remember { mutableStateOf(false) }

            // Starts at 0 so the title and content stay hidden until the animation completes;
            // keyed on imageUrl so a new url starts the fade over from 0.
            val animatedAlpha = remember(imageUrl) { Animatable(0.0f) }

            // When the animation completes, show the tap hint and fade the title in
            LottieImageAnimation(
                Modifier.fillMaxSize(),
                LottieCompositionSpec.RawRes(rawResId),
                "loop",
                images,
                {
                    // Both jobs use the scope remembered outside the Box, so they run concurrently
                    // and are cancelled if this composable leaves composition; the hint flag flips
                    // as the 500 ms fade ends.
                    scope.launch { DelayedFlagSetter(onFinished, tapHintVisible) }
                    scope.launch { AnimateToFullCoroutine(animatedAlpha) }
                },
            )

            // Size 32 and weight W700 on the app font family, then coloured with the theme's
            // primary text colour below.
            val titleStyle = withFontSize(32, withWeight(AppFontFamilyLocal.appFontFamily, FontWeight.W700))
            Text(
                title,
                Modifier.align(BiasAlignment(0.0f, -0.58f)).alpha(animatedAlpha.value),
                style = withColor(titleStyle, AppColorsLocal.current.textPrimary),
            )

            // Content is left out of composition entirely while alpha is exactly 0, not drawn
            // invisible; reading the value here recomposes on every fade frame.
            if (animatedAlpha.value > 0.0f) {
                content(animatedAlpha.value)
            }

            // tapAlpha passes straight through; showRewardBase supplies 0.8.
            ShopCardsTapToContinue(tapHintVisible.value, tapAlpha)
        }
    }
}

@Composable
fun showRewardBase(
    modifier: Modifier,
    state: RewardItem.IconReward,
    onFinished: (() -> Unit)? = {},
) {
    // A null url or title falls back to an empty string, so both are always non-null when passed
    // on.
    val iconUrl = state.icon.imageUrl ?: ""
    val label = state.icon.title ?: ""
    val rarity = state.icon.rarity
    // Rarity 2, 3 and 4 pick the limited, rare and legendary animations; any other value, such as
    // 0 or 1, gets the basic one.
    val rawResId = when (rarity) {
        2 -> R.raw.reveal_limited_card
        3 -> R.raw.reveal_rare_card
        4 -> R.raw.reveal_legendary_card
        else -> R.raw.reveal_basic_card
    }
    // The trailing lambda fills the content slot and receives the title's current alpha, so the
    // reward state fades in together with the title, at 75% width with a vertical bias of 0.68,
    // below centre.
    RewardBaseAnimationInternal(
        modifier,
        iconUrl,
        rawResId,
        label,
        0.8f,
        onFinished,
        { context, url -> loadBitmap(context, url, true) },
    ) { alpha ->
        showRewardState(
            Modifier.fillMaxWidth(0.75f).align(BiasAlignment(0.0f, 0.68f)).alpha(alpha),
            state
        )
    }
}
