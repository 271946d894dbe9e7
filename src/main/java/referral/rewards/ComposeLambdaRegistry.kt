/*
 * Holds ready-made composable lambdas for reward rendering. One runs checkBadge with a modifier
 * built from Modifier through i_2.f and can only be called with an AnimatedVisibilityScope
 * receiver. Six nested objects each hold a no-argument lambda that renders ReferralRewardItem with
 * fixed RewardUi values. The lambdas share no mutable state and can be invoked in any order.
 */
package referral.rewards

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.layout.i_2
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.badge.checkBadge
import app.referral.ItemType
import app.referral.rewards.RewardUi

internal object ComposeLambdaRegistry {
    val composableLambda: @Composable AnimatedVisibilityScope.() -> Unit = {
        checkBadge(i_2.f(Modifier))
    }

    object CardPackPreview {
        /**
         * progress is passed directly, not computed from the amounts: 10 of 100 would give 0.1,
         * yet progress is 0.5.
         */
        val preview: @Composable () -> Unit = { ReferralRewardItem(reward = RewardUi(progress = 0.5f, showDelimiter = false, isUnlocked = false, itemType = ItemType.CARD_PACK, requiredAmount = 100, currentAmount = 10, levelNumber = 5)) }

        @Suppress("UNUSED")
        const val defaultIndex: Int = 0
    }

    object BoostPreview {
        val preview: @Composable () -> Unit = { ReferralRewardItem(reward = RewardUi(progress = 0.5f, showDelimiter = true, isUnlocked = false, itemType = ItemType.BOOST, requiredAmount = 200, currentAmount = 10, levelNumber = 5)) }

        @Suppress("UNUSED")
        const val defaultIndex: Int = 0
    }

    object BoostSmallPreview {
        /**
         * currentAmount 10 is above requiredAmount 1, and this is paired with full progress 1f.
         */
        val preview: @Composable () -> Unit = { ReferralRewardItem(reward = RewardUi(progress = 1f, showDelimiter = false, isUnlocked = false, itemType = ItemType.BOOST, requiredAmount = 1, currentAmount = 10, levelNumber = 10)) }

        @Suppress("UNUSED")
        const val defaultIndex: Int = 0
    }

    object CardPreview {
        val preview: @Composable () -> Unit = { ReferralRewardItem(reward = RewardUi(progress = 1f, showDelimiter = true, isUnlocked = false, itemType = ItemType.CARD, requiredAmount = 100, currentAmount = 10, levelNumber = 10)) }

        @Suppress("UNUSED")
        const val defaultIndex: Int = 0
    }

    object DiamondPreview {
        /**
         * This is the only preview with isUnlocked true, though currentAmount 1 is below
         * requiredAmount 10.
         */
        val preview: @Composable () -> Unit = { ReferralRewardItem(reward = RewardUi(progress = 1f, showDelimiter = false, isUnlocked = true, itemType = ItemType.DIAMOND, requiredAmount = 10, currentAmount = 1, levelNumber = 100)) }

        @Suppress("UNUSED")
        const val defaultIndex: Int = 0
    }

    object DiamondLargePreview {
        /**
         * This is the only call passing isLarge = true; the others leave it at
         * ReferralRewardItem's default.
         */
        val preview: @Composable () -> Unit = { ReferralRewardItem(reward = RewardUi(progress = 1f, showDelimiter = true, isUnlocked = false, itemType = ItemType.DIAMOND, requiredAmount = 100, currentAmount = 10, levelNumber = 5), isLarge = true) }

        @Suppress("UNUSED")
        const val defaultIndex: Int = 0
    }
}
