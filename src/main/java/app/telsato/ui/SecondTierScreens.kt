/*
 * Supplies fixed sample renderings of the second-tier reward card, one per pass state, plus a
 * dimmed loading overlay. Each card object passes TelsaToTransition the same 1.54 width-to-height
 * modifier and level "10" data, and varies only the rank visual, the gift and the PassState. Each
 * object has an operator invoke, so callers write SecondTierLockedCardLambda() as if it were a
 * function.
 */
package app.telsato.ui

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.unit.dp
import app.season.ui.PassState
import app.season.ui.GiftUi
import app.season.ui.RankUi as RewardUi
import app.season.ui.ImageSource
import app.theme.LocalAppColors
import com.selmenix.squad.R

/**
 * This is the only second-tier card here whose gift carries an icon image. Its rank uses a static
 * drawable, and its state is UNLOCKED.
 */
object SecondTierClaimedCardLambda {
  @Composable
  operator fun invoke() {
        // aspectRatio(1.54f) derives the height from the full width, so a card 308 dp wide is 200
        // dp tall.
        TelsaToTransition(
            modifier = Modifier
                .fillMaxWidth()
                .aspectRatio(1.54f),
            rank = RewardUi(iconRes = R.drawable.ic_done_sp, level = "10"),
            gift = GiftUi("10", ImageSource.Icon(R.drawable.ic_branodor_two_112_pass)),
            passState = PassState.UNLOCKED,
        )
    }
}

/**
 * The rank is given an animation resource instead of a drawable, and the state is TO_CLAIM.
 */
object SecondTierToClaimCardLambda {
    @Composable
    operator fun invoke() {
        TelsaToTransition(
            modifier = Modifier
                .fillMaxWidth()
                .aspectRatio(1.54f),
            rank = RewardUi(animRes = R.raw.lock_sp, level = "10"),
            gift = GiftUi("10"),
            passState = PassState.TO_CLAIM,
        )
    }
}

/**
 * The rank is a static lock drawable, and the state is DEFAULT.
 */
object SecondTierLockedCardLambda {
    @Composable
    operator fun invoke() {
        TelsaToTransition(
            modifier = Modifier
                .fillMaxWidth()
                .aspectRatio(1.54f),
            rank = RewardUi(iconRes = R.drawable.ic_lock_sp, level = "10"),
            gift = GiftUi("10"),
            passState = PassState.DEFAULT,
        )
    }
}

/**
 * Same as SecondTierToClaimCardLambda except for isUnlocked = true.
 */
object SecondTierToClaimWideCardLambda {
    @Composable
    operator fun invoke() {
        TelsaToTransition(
            modifier = Modifier
                .fillMaxWidth()
                .aspectRatio(1.54f),
            isUnlocked = true,
            rank = RewardUi(animRes = R.raw.lock_sp, level = "10"),
            gift = GiftUi("10"),
            passState = PassState.TO_CLAIM,
        )
    }
}

/**
 * invoke is an extension on AnimatedVisibilityScope, so it can only be called with such a scope as
 * receiver, for example inside AnimatedVisibility content.
 */
object SecondTierBoxLambda {

    @Composable
    operator fun AnimatedVisibilityScope.invoke() {
        // Dimmed overlay with a centered loading indicator
        Box(
            modifier = Modifier
                .fillMaxSize()
                .background(LocalAppColors.current.overlay.copy(alpha = 0.5f))
        ) {

            // fillMaxSize(0.35F) makes the spinner 35% of the overlay on each axis, so a 200 dp
            // box gives a 70 dp spinner.
            CircularProgressIndicator(
                modifier = Modifier
                    .fillMaxSize(0.35F)
                    .align(Alignment.Center),
                color = LocalAppColors.current.brandColor,
                strokeWidth = 4.dp,
                strokeCap = StrokeCap.Round
            )
        }
    }
}
