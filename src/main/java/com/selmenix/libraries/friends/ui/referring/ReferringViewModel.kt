/*
 * Builds the referral screen state from three coroutines started in init: a data load, a
 * limited-offer countdown that restarts for each new offer, and a combination of the user and
 * reward flows that rebuilds tiers, bonus, godsons and share data. A failure in the combined path
 * sends a snackbar effect, and claiming and sharing go to action objects that receive this view
 * model.
 */
package com.selmenix.libraries.friends.ui.referring

import account.sync.UserSync as UserManager
import android.content.Context
import android.graphics.Rect
import androidx.lifecycle.viewModelScope
import coil.imageLoader
import coil.request.ImageRequest
import com.evrobex.library.iziarchitecture.viewmodel.ViewModelBase
import com.selmenix.squad.R
import app.ui4.launchCollection
import friends2.ReferralLoadJob
import friends2.ReferralRepository
import app.image.transform.ImageUrlBuilder
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.transformLatest
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import app.privacy.UserShareInviteState
import app.referral.ReferringReward
import app.referral.rewards.BonusMode
import app.referral.rewards.BonusRewardUi
import app.referral.rewards.GodsonUi
import app.referral.rewards.LimitedOfferUi
import app.referral.rewards.ReferringUiState
import app.referral.rewards.RewardUi

/**
 * appContext is public because LimitedOfferTimer reads its strings through this model.
 */
class ReferringViewModel(
    val appContext: Context,
    val referringManager: ReferralRepository,
    val userManager: UserManager,
) :
    ViewModelBase<ReferringUiState, ReferringUiEffect>(
        ReferringUiState()
    ) {
    /**
     * transformLatest cancels the running countdown when a new offer arrives; without it, the
     * timer's endless loop would stop later offers from being handled.
     */
    private val referralFlow: Flow<LimitedOfferUi> =
        ReferralFlow(referringManager.rewardsFlow).transformLatest { offer ->
            LimitedOfferTimer(offer, this@ReferringViewModel).collectTo(this)
        }

    init {
        viewModelScope.launch(Dispatchers.IO) {
            withContext(Dispatchers.IO) { ReferralLoadJob(referringManager).load(this) }
        }
        viewModelScope.launch(Dispatchers.IO) {
            referralFlow.collect(UiStateCollector(this@ReferringViewModel))
        }
        // combine reruns this block when either the user or the rewards result changes, using the
        // latest of each, and waits until both have emitted once.
        userManager.userFlow.combine(referringManager.rewardsFlow) { user, result ->
            result.getOrNull()?.let { referring ->
                val infos = referring.userReferringInfos
                // The same URL is preloaded below and stored in the state, so the screen can reuse
                // the cached image.
                val avatarUrl =
                    ImageUrlBuilder(
                        infos.avatarUrl
                    ).apply {
                        suffix = "-nobg.png"
                        addCrop(Rect(0, 0, 1000, 1600))
                    }.buildUrl()
                // Preload the avatar so it is cached before the screen shows it
                appContext.imageLoader.enqueue(
                    ImageRequest.Builder(appContext).data(avatarUrl).build()
                )
                // At least six rewards are required: tiers at indexes 0 to 4 and the bonus at 5. A
                // shorter list throws IndexOutOfBoundsException.
                val rewards = referring.rewards
                val firstTier = buildRewardTier(
                    this@ReferringViewModel, rewards[0], infos.referredCount, infos.referredClaim, null
                )
                // Each tier gets the previous tier's isValidate, which decides whether it takes
                // focus.
                val secondTier = buildRewardTier(
                    this@ReferringViewModel, rewards[1], infos.referredCount, infos.referredClaim, firstTier.isValidate
                )
                val thirdTier = buildRewardTier(
                    this@ReferringViewModel, rewards[2], infos.referredCount, infos.referredClaim, secondTier.isValidate
                )
                val fourthTier = buildRewardTier(
                    this@ReferringViewModel, rewards[3], infos.referredCount, infos.referredClaim, thirdTier.isValidate
                )
                val fifthTier = buildRewardTier(
                    this@ReferringViewModel, rewards[4], infos.referredCount, infos.referredClaim, fourthTier.isValidate
                )
                val bonusReward = rewards[5]
                val multiplier = referring.offer.multiplier
                // Each referral past the fifth tier's rank is worth the bonus quantity.
                val lastRank = rewards[4].rank
                // The bonus only becomes available once the last tier is reached and claimed
                val bonus = if (infos.referredCount >= lastRank && infos.referredClaim >= lastRank) {
                    // All referrals are claimed, so SUMMARY shows what was earned. Example:
                    // lastRank 10, claimed 13, quantity 5, multiplier 2 gives count 3 and 3 * 5 *
                    // 2 = 30.
                    if (infos.referredClaim >= infos.referredCount) {
                        val count = infos.referredClaim - lastRank
                        val description = appContext.getString(
                            R.string.referral_rewards_diamond_bonus_description_unlocked,
                            if (multiplier > 1) bonusReward.quantity * multiplier else bonusReward.quantity
                        )
                        BonusRewardUi(
                            BonusMode.SUMMARY,
                            description,
                            if (multiplier > 1) count * bonusReward.quantity * multiplier else count * bonusReward.quantity
                        )
                    } else {
                        // Unclaimed referrals remain, so CLAIM shows the pending amount. Example:
                        // referred 13, claimed 11, quantity 5, multiplier 1 gives 2 * 5 = 10; a
                        // multiplier only applies above 1.
                        val count = infos.referredCount - infos.referredClaim
                        val description = appContext.getString(
                            R.string.referral_rewards_diamond_bonus_description_unlocked,
                            if (multiplier > 1) bonusReward.quantity * multiplier else bonusReward.quantity
                        )
                        BonusRewardUi(
                            BonusMode.CLAIM,
                            description,
                            if (multiplier > 1) count * bonusReward.quantity * multiplier else count * bonusReward.quantity
                        )
                    }
                } else {
                    // Locked mode shows only the per-referral quantity, with no total.
                    val description = appContext.getString(
                        R.string.referral_rewards_diamond_bonus_description_locked,
                        if (multiplier > 1) bonusReward.quantity * multiplier else bonusReward.quantity
                    )
                    BonusRewardUi(BonusMode.DISABLED, description)
                }
                // Sorted by betCounter, smallest first.
                val godsons = referring.godsons.map { godson ->
                    GodsonUi(
                        name = godson.name,
                        avatarUrl = ImageUrlBuilder(godson.avatarUrl).apply {
                            addCrop(Rect(0, 0, 1000, 1100))
                        }.buildUrl(),
                        weight = godson.weight,
                        betCounter = godson.betCounter,
                    )
                }.sortedWith(RewardTierComparator())
                // A null avatar becomes an empty string.
                val shareState = UserShareInviteState(user.publicId, user.avatar2d ?: "")
                updateUiState(
                    UiStateUpdate(
                        ReferringUiState(
                            code = infos.publicID,
                            referredCount = infos.referredCount,
                            avatarUrl = avatarUrl,
                            godsons = godsons,
                            firstReward = firstTier,
                            secondReward = secondTier,
                            thirdReward = thirdTier,
                            fourthReward = fourthTier,
                            fifthReward = fifthTier,
                            bonusReward = bonus,
                            shareButton = shareState,
                        )
                    )
                )
            }
            // A failure skips the state update and sends a snackbar. A later user change, while
            // the last result is still a failure, sends it again.
            if (result.exceptionOrNull() != null)
                sendUiEffect(
                    ReferringUiEffect.ShowSnackbar(
                        appContext.getString(com.selmenix.social.R.string.common_error_message)
                    )
                )
            result
        }.launchCollection(viewModelScope, Dispatchers.IO)
    }

    /** Claims the rewards reached; one request covers every tier, whichever card (rank) was tapped. */
    fun claim(rank: Int) {
        viewModelScope.launch { ClaimReferralAction(this@ReferringViewModel)() }
    }

    fun onUserShareClick() {
        // Called outside a coroutine, so the action runs synchronously on the caller's thread.
        ReferralCodeEffectAction(this@ReferringViewModel)()
    }

    companion object {
        /**
         * Builds one tier card from the referred and claimed counts; prevClaim is null only for
         * the first tier.
         */
        private fun buildRewardTier(
            referringViewModel: ReferringViewModel,
            reward: ReferringReward,
            parentProgress: Int,
            parentClaim: Int,
            prevClaim: Boolean?,
        ) = reward.run {
            // Progress is referred count over rank, capped at 1. For example, 3 toward rank 5
            // gives 0.6. The cap branch also avoids dividing by a rank of 0 for non-negative
            // counts.
            val progressPercent: Float =
                if (parentProgress >= rank)
                    1f
                else
                    parentProgress * 1f / rank
            // Validated only when the tier is both reached and claimed up to its rank.
            val claim = progressPercent >= 1f && parentClaim >= rank
            // The first tier is focused while unclaimed; a later tier is focused only if the
            // previous one is validated and it is not. For example, claimed, claimed, open, open
            // focuses only the third.
            RewardUi(
                progress = progressPercent,
                isFocus = prevClaim?.let { it && !claim } ?: !claim,
                isValidate = claim,
                type = type,
                quantity = quantity,
                rank = rank,
                referredCount = parentProgress,
            )
        }
    }
}
