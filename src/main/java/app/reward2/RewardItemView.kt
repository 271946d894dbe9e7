/*
 * Chooses a reveal for a reward by its subtype. The counted rewards and Branodor share one reveal:
 * a title over a half-width visual, both on one fading alpha, plus a tap hint. Diamonds, coins,
 * live pass, WeltaVik and blocker build their title with quantityTitle from their own string
 * resource, while Branodor passes its title unchanged with no quantity. Both animation states sit
 * in remember blocks keyed on the reward, and PulseAnimation drives them from a LaunchedEffect
 * with the same key. The caller's onSwipe reaches PulseAnimation as onFinished.
 */
package app.reward2

import androidx.compose.animation.core.Animatable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.BiasAlignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import app.card2.RewardItem
import app.shop.cards.AnimatedTapToContinue
import app.theme.AppColorsLocal
import app.theme.AppFontFamilyLocal
import app.theme.textStyle
import app.theme.withColor
import app.theme.withFontSize
import com.selmenix.squad.R

/**
 * The reveal of the deck's current card, by its type. [onSwipe] runs once the reveal has played,
 * which lets the next tap take the card off. Nothing is shown while no card is current.
 */
@Composable
fun RewardItemView(modifier: Modifier, reward: RewardItem?, onSwipe: () -> Unit) {
    // Each branch passes onSwipe on unchanged; only the Branodor branch picks its title here
    // rather than in a wrapper.
    when (reward) {
        null -> Unit
        is RewardItem.IconReward -> showRewardBase(modifier, reward, onSwipe)
        is RewardItem.PhysicalGoody -> showGoodieReveal(modifier, reward, onSwipe)
        is RewardItem.Diamonds -> showDiamondsReward(modifier, reward, onSwipe)
        is RewardItem.Coins -> showCoinsReward(modifier, reward, onSwipe)
        is RewardItem.LivePass -> showLivePassReward(modifier, reward, onSwipe)
        is RewardItem.WeltaVik -> showWeltaVikReward(modifier, reward, onSwipe)
        is RewardItem.Blocker -> showBlockerReward(modifier, reward, onSwipe)
        is RewardItem.Branodor -> showCountReveal(modifier, reward, reward.title, onSwipe)
    }
}

/**
 * With the default empty onClick the reveal still plays, but nothing runs when it ends; a
 * rewardQuantity of 3 gives the title x3 followed by the diamonds string.
 */
@Composable
fun showDiamondsReward(modifier: Modifier, state: RewardItem.Diamonds, onClick: () -> Unit = {}) =
    showCountReveal(modifier, state, quantityTitle(state, R.string.common_diamonds), onClick)

@Composable
fun showCoinsReward(modifier: Modifier, state: RewardItem.Coins, onClick: () -> Unit = {}) =
    showCountReveal(modifier, state, quantityTitle(state, R.string.coins), onClick)

@Composable
fun showLivePassReward(modifier: Modifier, state: RewardItem.LivePass, onClick: () -> Unit = {}) =
    showCountReveal(modifier, state, quantityTitle(state, R.string.common_live_pass), onClick)

@Composable
fun showWeltaVikReward(modifier: Modifier, state: RewardItem.WeltaVik, onClick: () -> Unit = {}) =
    showCountReveal(modifier, state, quantityTitle(state, R.string.common_reward_weltavik), onClick)

@Composable
fun showBlockerReward(modifier: Modifier, state: RewardItem.Blocker, onClick: () -> Unit = {}) =
    showCountReveal(modifier, state, quantityTitle(state, R.string.common_reward_blocker), onClick)

/** "x3 Diamonds": the quantity won, then the reward's name. */
@Composable
private fun quantityTitle(state: RewardItem, nameRes: Int): String =
    "x${state.rewardQuantity} ${stringResource(nameRes)}"

/**
 * The reward's visual and its title fade in, then the tap hint shows and [onFinished] runs
 * (PulseAnimation). A new reward restarts the reveal.
 */
@Composable
private fun showCountReveal(modifier: Modifier, state: RewardItem, title: String, onFinished: () -> Unit) {
    // Starts at 0, so the title and the visual stay invisible until PulseAnimation raises it; a
    // different state object gets a fresh Animatable back at 0.
    val alpha = remember(state) { Animatable(0f) }
    val tapHintVisible = remember(state) { mutableStateOf(false) }
    LaunchedEffect(state) {
        PulseAnimation(alpha, onFinished, tapHintVisible)
    }
    // BiasAlignment puts a child at (1 + bias) / 2 of the free space, so in a 500dp box a 40dp
    // title at -0.58 sits 0.21 × 460 = 96.6dp from the top.
    Box(modifier) {
        Text(
            title,
            Modifier.align(BiasAlignment(0.0f, -0.58f)).alpha(alpha.value),
            style = withColor(
                withFontSize(32, textStyle(AppFontFamilyLocal.appFontFamily, FontWeight.W700)),
                AppColorsLocal.current.textPrimary
            ),
        )
        // A bias of 0.2 puts the visual 60% of the free height down, below the title, and reading
        // the same alpha makes it fade with the title.
        showRewardState(Modifier.fillMaxWidth(0.5f).align(BiasAlignment(0.0f, 0.2f)).alpha(alpha.value), state)
        AnimatedTapToContinue(tapHintVisible.value, 0.8f)
    }
}
