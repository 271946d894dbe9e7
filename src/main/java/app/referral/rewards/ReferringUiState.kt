/*
 * Holds an immutable snapshot of the referral rewards view, starting in a loading state with empty
 * strings, zero counts and default rewards.
 */
package app.referral.rewards

import app.privacy.UserShareInviteState

/**
 * Changes go through copy; the five reward tiers are separate fields, so adding a tier needs a new
 * property.
 */
data class ReferringUiState(
    val isLoading: Boolean = true,
    val code: String = "",
    val referredCount: Int = 0,
    val avatarUrl: String = "",
    val limitedOffer: LimitedOfferUi = LimitedOfferUi(),
    val godsons: List<GodsonUi> = emptyList(),
    val firstReward: RewardUi = RewardUi(),
    val secondReward: RewardUi = RewardUi(),
    val thirdReward: RewardUi = RewardUi(),
    val fourthReward: RewardUi = RewardUi(),
    val fifthReward: RewardUi = RewardUi(),
    val bonusReward: BonusRewardUi = BonusRewardUi(),
    val claimIsInProgress: Boolean = false,
    val shareButton : UserShareInviteState = UserShareInviteState(),
)
