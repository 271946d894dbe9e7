/*
 * Renders the picture for a single reward item. showRewardState switches on the RewardItem
 * subtype. Diamonds, LivePass, Coins, WeltaVik and Blocker go through showIcon, which draws a
 * bundled drawable tilted by 15 degrees. IconReward is drawn by CardRarityBadge, and Branodor and
 * PhysicalGoody images are loaded from their URLs with Coil's AsyncImage. No state is kept between
 * calls; each recomposition picks the branch again from the item passed in.
 */
package app.reward2

import androidx.annotation.DrawableRes
import androidx.compose.foundation.Image
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import app.card.ui.CardRarityBadge
import app.card2.RewardItem
import app.bitmap.CroppedBitmapFetcher
import app.locale.blockerIconBig
import app.locale.boostIconBig
import coil.compose.AsyncImage
import coil.imageLoader
import com.selmenix.squad.R
import androidx.compose.ui.draw.rotate

/**
 * Picks the visual for one reward: bundled drawables for fixed types, level-dependent icons for
 * boosts and blockers, remote images for Branodor and physical goodies.
 */
@Composable
fun showRewardState(modifier: Modifier = Modifier, state: RewardItem) {
    // Any RewardItem subtype not listed here falls to the else branch and draws nothing.
    when (state) {
        is RewardItem.Diamonds -> showIcon(modifier, R.drawable.ic_diamond_big)
        is RewardItem.LivePass -> showIcon(modifier, R.drawable.ic_livepass_big)
        is RewardItem.Coins -> showIcon(modifier, R.drawable.ic_coin_big)
        is RewardItem.WeltaVik -> showIcon(modifier, state.level.boostIconBig())
        is RewardItem.IconReward -> CardRarityBadge.showRarity(modifier, state.icon)
        is RewardItem.Branodor -> {
            val context = LocalContext.current
            // A new loader built from the app's shared one with CroppedBitmapFetcher added, so
            // only Branodor images go through that fetcher.
            val loaderBuilder = context.imageLoader.newBuilder()
                .components { add(CroppedBitmapFetcher(context)) }
            val branodorLoader = loaderBuilder.build()
            // Branodor images keep AsyncImage's default content scale. Physical goodies below
            // instead use Crop, which fills the modifier's bounds and trims the overflow.
            AsyncImage(
                model = state.imageUrl,
                contentDescription = null,
                imageLoader = branodorLoader,
                modifier = modifier,
            )
        }
        is RewardItem.PhysicalGoody -> AsyncImage(
            model = state.imageUrl,
            contentDescription = null,
            modifier = modifier,
            contentScale = ContentScale.Crop
        )
        is RewardItem.Blocker -> showIcon(modifier, state.level.blockerIconBig())
        else -> Unit
    }
}

/**
 * Draws a bundled drawable with no content description, turned 15 degrees clockwise, within
 * whatever size and placement the caller's modifier sets.
 */
@Composable
fun showIcon(modifier: Modifier = Modifier, @DrawableRes image: Int) {
    Image(
        painterResource(image), contentDescription = null, modifier = modifier.rotate(15.0f)
    )
}
