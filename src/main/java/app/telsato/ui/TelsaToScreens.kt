/*
 * Supplies fixed sample renderings of the free-tier reward card through AnimatedTelsaToContent,
 * along with a dimmed loading overlay and a pulsing claim label. The card objects share a 2.77
 * width-to-height modifier and level "10", and differ in the rank visual, the gift and the
 * PassState. The overlay and label invoke operators are extensions on AnimatedVisibilityScope, so
 * they need that scope as receiver. The card objects are called directly, for example
 * FreeLockedCardLambda().
 */
package app.telsato.ui

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.animation.core.LinearEasing
import androidx.compose.animation.core.RepeatMode
import androidx.compose.animation.core.animateFloat
import androidx.compose.animation.core.infiniteRepeatable
import androidx.compose.animation.core.rememberInfiniteTransition
import androidx.compose.animation.core.tween
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.scale
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.animation2.OutlinedText
import app.theme.LocalAppColors
import app.theme.RobotoCondensed
import app.season.ui.PassState
import app.season.ui.GiftUi
import app.season.ui.RankUi as RewardUi
import app.season.ui.ImageSource
import com.selmenix.squad.R

/**
 * This is the only free card here whose gift carries an icon image. Its rank is a static drawable,
 * and its state is UNLOCKED.
 */
object FreeClaimedCardLambda {
    @Composable
    operator fun invoke() {
        // aspectRatio(2.77f) gives a short strip: 277 dp of width yields 100 dp of height, a much
        // flatter shape than the 1.54 second-tier cards.
        AnimatedTelsaToContent(
            modifier = Modifier
                .fillMaxWidth()
                .aspectRatio(2.77f),
            stepUiModel = RewardUi(iconRes = R.drawable.ic_done_free, level = "10"),
            stepGiftUiModel = GiftUi("10", ImageSource.Icon(R.drawable.ic_branodor_two_112_pass)),
            state = PassState.UNLOCKED,
        )
    }
}

/**
 * The rank is a static lock drawable, and the state is DEFAULT, which is the third of the three
 * PassState values used across these cards.
 */
object FreeLockedCardLambda {
    @Composable
    operator fun invoke() {
        AnimatedTelsaToContent(
            modifier = Modifier
                .fillMaxWidth()
                .aspectRatio(2.77f),
            stepUiModel = RewardUi(iconRes = R.drawable.ic_lock_free, level = "10"),
            stepGiftUiModel = GiftUi("10"),
            state = PassState.DEFAULT,
        )
    }
}

/**
 * The rank takes an animation resource rather than a drawable, and the state is TO_CLAIM, which
 * matches the second-tier to-claim card.
 */
object FreeToClaimCardLambda {
    @Composable
    operator fun invoke() {
        AnimatedTelsaToContent(
            modifier = Modifier
                .fillMaxWidth()
                .aspectRatio(2.77f),
            stepUiModel = RewardUi(animRes = R.raw.lock_free, level = "10"),
            stepGiftUiModel = GiftUi("10"),
            state = PassState.TO_CLAIM,
        )
    }
}

/**
 * Same as FreeToClaimCardLambda except for enabled = true.
 */
object FreeToClaimWideCardLambda {
    @Composable
    operator fun invoke() {
        AnimatedTelsaToContent(
            modifier = Modifier
                .fillMaxWidth()
                .aspectRatio(2.77f),
            enabled = true,
            stepUiModel = RewardUi(animRes = R.raw.lock_free, level = "10"),
            stepGiftUiModel = GiftUi("10"),
            state = PassState.TO_CLAIM,
        )
    }
}

/**
 * This is the same dimmed overlay as SecondTierBoxLambda, except that the spinner fills half the
 * box on each axis, so a 200 dp box gives a 100 dp spinner.
 */
object VictoryBoxLambda {
    @Composable
    operator fun AnimatedVisibilityScope.invoke() {
        // Dimmed overlay with a centered loading indicator
        Box(
            modifier = Modifier
                .fillMaxSize()
                .background(LocalAppColors.current.overlay.copy(alpha = 0.5f))
        ) {
            CircularProgressIndicator(
                modifier = Modifier
                    .fillMaxSize(0.5F)
                    .align(Alignment.Center),
                color = LocalAppColors.current.brandColor,
                strokeWidth = 4.dp,
                strokeCap = StrokeCap.Round
            )
        }
    }
}

object ClaimTextLambda {
    @Composable
    operator fun AnimatedVisibilityScope.invoke() {
        // The transition is remembered, so it keeps running across recompositions instead of
        // restarting. Its label strings only name the animations for Compose tooling.
        val infiniteTransition =
            rememberInfiniteTransition("infinite size animation")
        // The value is used as a scale factor, not as a font size. It moves linearly from 0.8 to 1
        // over 850 ms, then reverses back, so one full pulse takes 1700 ms and repeats forever.
        val fontSize by infiniteTransition.animateFloat(
            initialValue = 0.8f, targetValue = 1f, animationSpec = infiniteRepeatable(
                tween(850, easing = LinearEasing),
                repeatMode = RepeatMode.Reverse
            ),
            label = "text size animation"
        )
        // Modifier.scale is applied when drawing, so the text's layout size stays at 46 sp while
        // it appears to pulse between 36.8 sp and 46 sp.
        OutlinedText(
            modifier = Modifier
                .scale(fontSize, fontSize),
            text = stringResource(R.string.super_pass_claim),
            style = TextStyle(
                color = LocalAppColors.current.white,
                fontSize = 46.sp,
                fontWeight = FontWeight.Bold,
                fontStyle = FontStyle.Italic,
                fontFamily = RobotoCondensed
            ),
            color = Color(0xFF4E0070),
            strokeWidth = 8
        )
    }
}
