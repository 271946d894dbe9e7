package app.leaderboard5

import app.locale.ImageSource
import app.locale.QuantityModel
import app.reward3.Reward
import app.reward3.RewardGift
import app.rewards2.RewardType
import com.selmenix.squad.R
import org.junit.Assert.assertEquals
import org.junit.Test

/** The top rewards that a leaderboard card shows, summed over its reward tiers. */
class RewardSelectorTest {

    @Test
    fun avatarGiftsShowTheirTotalWithTheirRarityIcon() {
        // Two EPIC avatars for rank 1: rarity 2.
        val tier = Reward(1, listOf(RewardGift(1, RewardType.AVATAR, "EPIC", null, 2)), 1)
        assertEquals(
            listOf(QuantityModel(2, ImageSource.ResourceImage(R.drawable.ic_branodor_2_back), "x")),
            RewardSelector().selectTopRewards(listOf(tier)),
        )
    }
}
