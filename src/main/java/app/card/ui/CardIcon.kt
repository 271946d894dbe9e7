/*
 * Picks a medium drawable for a reward item and draws it fitted into the caller's modifier;
 * WeltaVik and Blocker take theirs from their level, Branodor and Team rewards choose by rarity,
 * and the other kinds map to one fixed image.
 */
package app.card.ui

import androidx.compose.foundation.Image
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import app.card2.RewardItem
import app.locale.blockerIconMedium
import app.locale.boostIconMedium
import com.selmenix.squad.R

@Composable
fun CardIcon(modifier: Modifier, state: RewardItem) {
    // Used as a value with no else branch, so every RewardItem subtype needs a branch here for
    // this to compile.
    val iconRes = when (state) {
        is RewardItem.Diamonds -> R.drawable.ic_diamond_medium
        is RewardItem.LivePass -> R.drawable.ic_livepass_medium
        is RewardItem.Coins -> R.drawable.ic_coin_medium
        is RewardItem.WeltaVik -> state.level.boostIconMedium()
        is RewardItem.Branodor -> {
            // Any rarity other than 2, 3 or 4, such as 0 or 5, falls back to the rarity-1 back
            // image.
            when (state.rarity) {
                2 -> R.drawable.ic_branodor_2_back
                3 -> R.drawable.ic_branodor_3_back
                4 -> R.drawable.ic_branodor_4_back
                else -> R.drawable.ic_branodor_1_back
            }
        }
        is RewardItem.IconReward.Epic -> R.drawable.ic_card_epic_32
        is RewardItem.IconReward.Team -> when (state.iconAlias.rarity) {
            // Rarities other than 2 and 3 show the rarity-one card.
            2 -> R.drawable.ic_card_two_32
            3 -> R.drawable.ic_card_three_32
            else -> R.drawable.ic_card_one_32
        }
        is RewardItem.PhysicalGoody -> R.drawable.ic_branodor_1_back
        is RewardItem.Blocker -> state.level.blockerIconMedium()
    }

    Image(painterResource(iconRes), null, modifier, contentScale = ContentScale.Fit)
}
