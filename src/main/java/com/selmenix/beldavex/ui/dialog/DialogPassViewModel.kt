/*
 * Builds the state of a pass purchase dialog by combining five flows: the box item, the user's
 * avatar, the season, a countdown to the season end and club membership. Each combined value is
 * turned into a DialogUi with an avatar bitmap, reward summary and detail rows, a timer, a price
 * and an optional club discount. Reward rows are sums over the season steps, split by whether a
 * step is premium and by one filter per reward kind. Nothing is collected until onResume is called
 * with a scope. seeRewards and purchaseTelsaTo act on the state that onResume has filled in.
 */
package com.selmenix.beldavex.ui.dialog

import account.sync.UserSync
import android.app.Activity
import android.content.Context
import androidx.compose.ui.unit.sp
import androidx.lifecycle.viewModelScope
import app.animation.loadBitmap
import club.ClubSubscriptionManager
import com.evrobex.library.iziarchitecture.viewmodel.ViewModelBase
import com.selmenix.squad.R
import h90.h_2
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.flow.transformLatest
import kotlinx.coroutines.launch
import app.competition.models.UserModel
import relativetime.TimeSpanFormatter
import app.season.Reward
import app.season.Season
import app.beldavex.BeldaVexRepository
import app.season.ui.DialogUi
import app.season.ui.RewardDetailsUi
import app.season.ui.RewardSummaryUi
import app.season.ui.TimerUi
import app.shopitem.ShopItem
import app.filter.BasicTypeCheck
import app.filter.CopyFalseCoroutine
import app.filter.BlockerLargeCheck
import app.filter.BlockerMediumCheck
import app.filter.BlockerSmallCheck
import app.filter.BoostLargeFilter
import app.filter.BoostMediumFilter
import app.filter.DiamondCheck
import app.filter.DiamondEntryCheck
import app.filter.EpicCheck
import app.filter.IsSmallBoostPredicate
import app.filter.IsThreeStarPredicate
import app.filter.IsTwoStarPredicate
import app.filter.LegendaryFilter
import app.filter.LimitedTypeCheck
import app.filter.OneStarFilter
import app.filter.RareTypeCheck
import q0.withSuffix
import app.ui4.launchCollection
import app.ui4.report
import kotlin.math.roundToInt

/**
 * Starts from a default DialogUi() and fills it only from the onResume collection. appContext
 * supplies every string and the avatar bitmap, and clubManager supplies both the membership flag
 * and the box prices.
 */
class DialogPassViewModel(
    private val appContext: Context,
    private val userManager: UserSync,
    internal val seasonManager: BeldaVexRepository,
    private val clubManager: ClubSubscriptionManager,
) : ViewModelBase<DialogUi, SeasonDialogEffect>(DialogUi()) {

    // Emits the remaining time once per second until the season end is reached.
    val subtitle = ClubFlow(seasonManager.seasons)
        .transformLatest { end ->
            emitAll(
                flow {
                    // Once the season counts as over, the flag stops the loop and the inner flow
                    // completes after emitting "". transformLatest cancels a running loop when a
                    // new end arrives and starts a fresh countdown for that end.
                    var isRunning = true
                    while (isRunning) {
                        // The countdown runs only while end.E(h_2.K()) is true and end is not
                        // h_2.c. Any other case is treated as the end of the season.
                        if (end.E(h_2.K()) && end != h_2.c) {
                            // h_2.K() is read again here, separately from the check above, and the
                            // text is formatted from its raw value to end.raw.
                            // distinctUntilChanged below drops a tick whose text equals the
                            // previous one, so combine reruns only when the text changes.
                            emit(TimeSpanFormatter.formatDuration(appContext, h_2.K().raw, end.raw))
                        } else {
                            // The empty string clears the timer text. It is also the last value
                            // this inner flow emits for this end.
                            emit("")
                            // The effect is sent once per collected end that is reached. subtitle
                            // is cold, so every collection, including each onResume call, runs its
                            // own loop and can send it again.
                            sendUiEffect(SeasonDialogEffect.SeasonIsFinished)
                            isRunning = false
                        }
                        // The one-second delay sets the tick rate. It also runs once after the
                        // final "" before the loop exits.
                        delay(1000L)
                    }
                },
            )
        }.distinctUntilChanged()

    /**
     * Combines the five sources and rebuilds the entire dialog state whenever any of them emits,
     * recomputing the bitmap and every reward sum each time. The collection is handed to
     * launchCollection together with the given coroutineScope and Dispatchers.Default, so the
     * transform does not run on the main dispatcher.
     */
    override fun onResume(coroutineScope: CoroutineScope) {
        // combine emits nothing until every source has emitted once. telsaTo is seeded with null
        // so the dialog can render before the box item loads. subtitle only starts once a season
        // has a non-null end, and TextFlow only once the user has an avatar2d, so the UI waits on
        // both.
        combine(
            seasonManager.telsaTo.onStart { emit(null) },
            TextFlow(userManager.sessionJob),
            seasonManager.seasons,
            subtitle,
            clubManager.membershipFlow,
            transform = { boxItem, text, season, subtitle, isClubMember ->
                val avatarResourceId = text + ArrayList<String>().joinToString(
                    separator = "-",
                    prefix = "-",
                )
                val bitmap = loadBitmap(appContext, avatarResourceId.withSuffix("-nobg.png") ?: avatarResourceId, true)

                val rewardsSummary = listOfNotNull(
                    season.steps
                        .filter { step -> step.isPremium }
                        .map { it.gift }
                        .filterIsInstance<Reward.TitledReward>().sumOf { it.score }
                        .let { sum ->
                            if (sum <= 0) return@let null
                            // Sums the score of TitledReward gifts on premium steps only. For
                            // example, premium scores 3 and 5 give a row with "8". A sum of zero,
                            // or no such gifts, gives null, and listOfNotNull drops the row.
                            RewardSummaryUi(R.drawable.ic_cards_global_big, sum.toString(), appContext.getString(R.string.super_pass_rewards_cards))
                        },
                    season.steps.asSequence()
                        .filter { step -> !step.isPremium }
                        .map { it.gift }
                        .filterIsInstance<Reward.LevelReward>()
                        .sumOf { if (DiamondCheck(it)) it.amount else 0 }.let { sum ->
                            if (sum <= 0) return@let null
                            // Only LevelReward gifts on free steps that pass DiamondCheck add
                            // their amount; all others add 0. The diamond detail row below uses
                            // DiamondEntryCheck instead, so the two totals can differ.
                            RewardSummaryUi(R.drawable.ic_diamond_big, sum.toString(), appContext.getString(R.string.super_pass_rewards_diamonds))
                        },
                    season.steps
                        .filter { step -> step.isPremium }
                        .map { it.gift }
                        .filterIsInstance<Reward.ImageReward>()
                        .sumOf { it.score }.let { sum ->
                            if (sum <= 0) return@let null
                            // This premium ImageReward sum is computed again, the same way, for
                            // the detail row further down.
                            RewardSummaryUi(R.drawable.ic_branodor_legendary_32, sum.toString(), appContext.getString(R.string.super_pass_rewards_omajis))
                        },
                )

                val rewardsDetails = listOfNotNull(
                    RewardDetailsUi(quantity = appContext.getString(R.string.super_pass_rewards_perk), title = appContext.getString(R.string.super_pass_rewards_gradientUser), iconRes = R.drawable.ic_user_holo),

                    season.steps.asSequence()
                        .filter { step -> !step.isPremium }
                        .map { it.gift }
                        .filterIsInstance<Reward.LevelReward>()
                        .sumOf { if (DiamondEntryCheck(it)) it.amount else 0 }.let { sum ->
                            if (sum <= 0) return@let null
                            // The perk row above is not nullable, so rewardsDetails always holds
                            // at least that row. This row sums amounts from free-step LevelRewards
                            // that pass DiamondEntryCheck.
                            RewardDetailsUi(quantity = sum.toString(), iconRes = R.drawable.ic_diamond_medium, title = appContext.getString(R.string.super_pass_rewards_reward), subtitle = appContext.getString(R.string.common_reward_diamond))
                        },
                    season.steps
                        .filter { step -> step.isPremium }
                        .map { it.gift }
                        .filterIsInstance<Reward.ImageReward>()
                        .sumOf { it.score }.let { sum ->
                            if (sum <= 0) return@let null
                            // This total always matches the omaji summary row, because both take
                            // the same premium ImageReward scores.
                            RewardDetailsUi(quantity = sum.toString(), iconRes = R.drawable.ic_branodor_legendary_24, title = appContext.getString(R.string.super_pass_rewards_reward), subtitle = appContext.getString(R.string.super_pass_rewards_omajis))
                        },

                    season.steps.asSequence()
                        .filter { step -> !step.isPremium }
                        .map { it.gift }
                        .filterIsInstance<Reward.LevelReward>()
                        .sumOf { if (IsSmallBoostPredicate(it)) it.amount else 0 }.let { sum ->
                            if (sum <= 0) return@let null
                            // Covers free steps only. The medium and large boost rows that follow
                            // take premium steps, and all three share the weltavik subtitle but
                            // differ in icon.
                            RewardDetailsUi(quantity = sum.toString(), iconRes = R.drawable.ic_boost_medium, title = appContext.getString(R.string.super_pass_rewards_reward), subtitle = appContext.getString(R.string.common_reward_weltavik))
                        },
                    season.steps.asSequence()
                        .filter { step -> step.isPremium }
                        .map { it.gift }
                        .filterIsInstance<Reward.LevelReward>()
                        .sumOf { if (BoostMediumFilter(it)) it.amount else 0 }.let { sum ->
                            if (sum <= 0) return@let null
                            // Only premium LevelRewards passing BoostMediumFilter add their
                            // amount. A sum of zero hides the row.
                            RewardDetailsUi(quantity = sum.toString(), iconRes = R.drawable.ic_medium_boost_medium, title = appContext.getString(R.string.super_pass_rewards_reward), subtitle = appContext.getString(R.string.common_reward_weltavik))
                        },
                    season.steps.asSequence()
                        .filter { step -> step.isPremium }
                        .map { it.gift }
                        .filterIsInstance<Reward.LevelReward>()
                        .sumOf { if (BoostLargeFilter(it)) it.amount else 0 }.let { sum ->
                            if (sum <= 0) return@let null
                            // Same as the medium boost row, but filtered with BoostLargeFilter.
                            RewardDetailsUi(quantity = sum.toString(), iconRes = R.drawable.ic_large_boost_medium, title = appContext.getString(R.string.super_pass_rewards_reward), subtitle = appContext.getString(R.string.common_reward_weltavik))
                        },

                    season.steps.asSequence()
                        .filter { step -> !step.isPremium }
                        .map { it.gift }
                        .filterIsInstance<Reward.LevelReward>()
                        .sumOf {
                            // Each free-step LevelReward that fails BlockerSmallCheck adds 0. This
                            // means only matching gifts move the total.
                            if (BlockerSmallCheck(it)) it.amount else 0
                        }.let { sum ->
                            if (sum <= 0) return@let null
                            // Free-step blocker row. The medium and large blocker rows below use
                            // premium steps.
                            RewardDetailsUi(quantity = sum.toString(), iconRes = R.drawable.ic_blocker_medium, title = appContext.getString(R.string.super_pass_rewards_reward), subtitle = appContext.getString(R.string.common_reward_blocker))
                        },
                    season.steps.asSequence()
                        .filter { step -> step.isPremium }
                        .map { it.gift }
                        .filterIsInstance<Reward.LevelReward>()
                        .sumOf {
                            // Only premium LevelRewards passing BlockerMediumCheck add their
                            // amount.
                            if (BlockerMediumCheck(it)) it.amount else 0
                        }.let { sum ->
                            if (sum <= 0) return@let null
                            // Shown only when the premium medium-blocker total is above zero.
                            RewardDetailsUi(quantity = sum.toString(), iconRes = R.drawable.ic_medium_blocker_medium, title = appContext.getString(R.string.super_pass_rewards_reward), subtitle = appContext.getString(R.string.common_reward_blocker))
                        },
                    season.steps.asSequence()
                        .filter { step -> step.isPremium }
                        .map { it.gift }
                        .filterIsInstance<Reward.LevelReward>()
                        .sumOf {
                            // Only premium LevelRewards passing BlockerLargeCheck add their
                            // amount.
                            if (BlockerLargeCheck(it)) it.amount else 0
                        }.let { sum ->
                            if (sum <= 0) return@let null
                            // Shown only when the premium large-blocker total is above zero.
                            RewardDetailsUi(quantity = sum.toString(), iconRes = R.drawable.ic_medium_blocker_big, title = appContext.getString(R.string.super_pass_rewards_reward), subtitle = appContext.getString(R.string.common_reward_blocker))
                        },

                    season.steps.asSequence()
                        .filter { step -> step.isPremium }
                        .map { it.gift }
                        .filterIsInstance<Reward.TitledReward>()
                        .sumOf { if (EpicCheck(it)) it.score else 0 }.let { sum ->
                            if (sum <= 0) return@let null
                            // Card rows sum score rather than amount. Epic and three-star cards
                            // come from premium steps, two-star and one-star from free steps.
                            RewardDetailsUi(quantity = sum.toString(), iconRes = R.drawable.ic_card_epic_24, title = appContext.getString(R.string.super_pass_rewards_reward), subtitle = appContext.getString(R.string.super_pass_rewards_cards))
                        },
                    season.steps.asSequence()
                        .filter { step -> step.isPremium }
                        .map { it.gift }
                        .filterIsInstance<Reward.TitledReward>()
                        .sumOf { if (IsThreeStarPredicate(it)) it.score else 0 }.let { sum ->
                            if (sum <= 0) return@let null
                            // Premium TitledRewards passing IsThreeStarPredicate add their score.
                            // A total of zero hides the row.
                            RewardDetailsUi(quantity = sum.toString(), iconRes = R.drawable.ic_card_three_24, title = appContext.getString(R.string.super_pass_rewards_reward), subtitle = appContext.getString(R.string.super_pass_rewards_cards))
                        },
                    season.steps.asSequence()
                        .filter { step -> !step.isPremium }
                        .map { it.gift }
                        .filterIsInstance<Reward.TitledReward>()
                        .sumOf { if (IsTwoStarPredicate(it)) it.score else 0 }.let { sum ->
                            if (sum <= 0) return@let null
                            // Free-step TitledRewards passing IsTwoStarPredicate add their score.
                            RewardDetailsUi(quantity = sum.toString(), iconRes = R.drawable.ic_card_two_24, title = appContext.getString(R.string.super_pass_rewards_reward), subtitle = appContext.getString(R.string.super_pass_rewards_cards))
                        },
                    season.steps.asSequence()
                        .filter { step -> !step.isPremium }
                        .map { it.gift }
                        .filterIsInstance<Reward.TitledReward>()
                        .sumOf {
                            // Each free-step TitledReward that fails OneStarFilter adds 0 to the
                            // total.
                            if (OneStarFilter(it)) it.score else 0
                        }.let { sum ->
                            if (sum <= 0) return@let null
                            // One-star card row, shown only when its free-step total is above
                            // zero.
                            RewardDetailsUi(quantity = sum.toString(), iconRes = R.drawable.ic_card_one_24, title = appContext.getString(R.string.super_pass_rewards_reward), subtitle = appContext.getString(R.string.super_pass_rewards_cards))
                        },

                    season.steps.asSequence()
                        .filter { step -> !step.isPremium }
                        .map { it.gift }
                        .filterIsInstance<Reward.RarityReward>()
                        .sumOf { if (LegendaryFilter(it)) it.score else 0 }.let { sum ->
                            if (sum <= 0) return@let null
                            // Rarity rows put the localized rarity name into
                            // common_reward_branodor_rarity. Legendary and limited come from free
                            // steps, rare and basic from premium steps.
                            RewardDetailsUi(quantity = sum.toString(), iconRes = R.drawable.ic_branodor_legendary_24, title = appContext.getString(R.string.super_pass_rewards_reward), subtitle = appContext.getString(R.string.common_reward_branodor_rarity, appContext.getString(R.string.avatar_builder_asset_rarity_legendary)))
                        },
                    season.steps.asSequence()
                        .filter { step -> step.isPremium }
                        .map { it.gift }
                        .filterIsInstance<Reward.RarityReward>()
                        .sumOf { if (RareTypeCheck(it)) it.score else 0 }.let { sum ->
                            if (sum <= 0) return@let null
                            // Only premium RarityRewards passing RareTypeCheck add their score.
                            RewardDetailsUi(quantity = sum.toString(), iconRes = R.drawable.ic_branodor_rare_24, title = appContext.getString(R.string.super_pass_rewards_reward), subtitle = appContext.getString(R.string.common_reward_branodor_rarity, appContext.getString(R.string.avatar_builder_asset_rarity_rare)))
                        },
                    season.steps.asSequence()
                        .filter { step -> !step.isPremium }
                        .map { it.gift }
                        .filterIsInstance<Reward.RarityReward>()
                        .sumOf {
                            // Each free-step RarityReward that fails LimitedTypeCheck adds 0.
                            if (LimitedTypeCheck(it)) it.score else 0
                        }.let { sum ->
                            if (sum <= 0) return@let null
                            // Limited rarity row, built with the same format string as the
                            // legendary row.
                            RewardDetailsUi(quantity = sum.toString(), iconRes = R.drawable.ic_branodor_limited_24, title = appContext.getString(R.string.super_pass_rewards_reward), subtitle = appContext.getString(R.string.common_reward_branodor_rarity, appContext.getString(R.string.avatar_builder_asset_rarity_limited)))
                        },
                    season.steps.asSequence()
                        .filter { step -> step.isPremium }
                        .map { it.gift }
                        .filterIsInstance<Reward.RarityReward>()
                        .sumOf { if (BasicTypeCheck(it)) it.score else 0 }.let { sum ->
                            if (sum <= 0) return@let null
                            // Only premium RarityRewards passing BasicTypeCheck add their score,
                            // and a zero total hides the row.
                            RewardDetailsUi(quantity = sum.toString(), iconRes = R.drawable.ic_branodor_basic_24, title = appContext.getString(R.string.super_pass_rewards_reward), subtitle = appContext.getString(R.string.common_reward_branodor_rarity, appContext.getString(R.string.avatar_builder_asset_rarity_basics)))
                        },
                )

                val timerData = TimerUi(
                    R.drawable.ic_timer_urgent_small,
                    textSize = 15.sp,
                    endCountdown = subtitle,
                    showBackground = false,
                )

                // Club members see the club shop price, everyone else the box's original price.
                val price = if (isClubMember) {
                    // Reads the current value of boxesFlow once, since that flow is not one of the
                    // combined sources. A later change to it alone does not rerun this block. A
                    // null value, no PlainItem or a missing club product id all lead to a price of
                    // "".
                    clubManager.boxesManager.boxesFlow.value
                        ?.filterIsInstance<ShopItem.PlainItem>()
                        ?.firstOrNull()?.purchaseType?.product()?.clubProductId?.let { clubManager.boxesManager.productPrice(it) }
                } else {
                    // Before telsaTo emits a real item, boxItem is the seeded null, so the price
                    // is "".
                    boxItem?.purchaseType?.product()?.price
                }?.formatted ?: ""

                val originalPrice = boxItem?.purchaseType?.product()?.price
                val discountPrice = boxItem?.purchaseType?.product()?.clubProductId?.let { clubManager.boxesManager.productPrice(it) }
                val discount = if (originalPrice != null && discountPrice != null) {
                    // If originalPrice.amountMicros is zero, the float division gives NaN and roundToInt
                    // throws. runCatching logs this and turns it into null. For example, original
                    // 1000 and discount 750 give 25, which is stored as -25.
                    runCatching {
                        ((originalPrice.amountMicros - discountPrice.amountMicros).toFloat() / originalPrice.amountMicros * 100f).roundToInt()
                    }.also { it.report() }.getOrNull()?.let { -it }
                } else {
                    // If either price is missing there is no discount, so displayClubSave stays
                    // null even for users who are not club members.
                    null
                }

                updateUiState {
                    // Copies the current state, so fields not listed here, such as showDetails set
                    // by seeRewards, keep their values. purchase is copied too, and only its price
                    // and isClubButton change.
                    copy(
                        purchase = purchase.copy(
                            price = price,
                            isClubButton = isClubMember,
                        ),
                        avatar = bitmap,
                        rewardsSummary = rewardsSummary,
                        rewardsDetails = rewardsDetails,
                        timer = timerData,
                        displayClubSave = if (!isClubMember) discount else null,
                    )
                }
                // The state is filled: the dialog leaves its loading spinner.
                updateUiState(CopyFalseCoroutine())
            },
        ).launchCollection(
            coroutineScope,
            Dispatchers.Default,
        )
    }

    /** Opens the details list of the pass's rewards. */
    fun seeRewards() = updateUiState { copy(showDetails = true) }

    /** Buys the pass through the season repository; the dialog closes once it is bought. */
    fun purchaseTelsaTo(activity: Activity) {
        // Runs in viewModelScope rather than the scope passed to onResume, so the purchase does
        // not depend on the dialog's collection. It is cancelled only when the ViewModel is
        // cleared.
        viewModelScope.launch { purchaseTelsaToCoroutine(this@DialogPassViewModel, activity) }
    }

    /**
     * Turns a season flow into a flow of its end values and skips seasons whose end is null. This
     * matches mapNotNull { it.end }.
     */
    private class ClubFlow(
        private val upstream: Flow<Season>,
    ) : Flow<h_2> {
        /**
         * Each collect subscribes to the upstream again, wrapping the caller's collector so every
         * season goes through ClubFilterCollector.
         */
        override suspend fun collect(collector: FlowCollector<h_2>) =
            upstream.collect(
                ClubFilterCollector(
                    downstream = collector,
                ),
            )
    }

    /**
     * Receives seasons and passes along only a non-null end. A season without an end emits
     * nothing, so transformLatest keeps counting down toward the last end it received.
     */
    private class ClubFilterCollector(
        private val downstream: FlowCollector<h_2>,
    ) : FlowCollector<Season> {
        /**
         * A null end falls through to Unit, so the upstream keeps collecting without a downstream
         * emission.
         */
        override suspend fun emit(value: Season) =
            value.end
                ?.let { downstream.emit(it) }
                ?: Unit
    }

    /**
     * Turns a user flow into a flow of avatar2d strings and skips users whose avatar2d is null.
     * Combine therefore waits until a user has one.
     */
    private class TextFlow(
        private val upstream: Flow<UserModel>,
    ) : Flow<String> {
        /**
         * Each collect subscribes to the user flow again, through a TextFilterCollector wrapped
         * around the caller's collector.
         */
        override suspend fun collect(collector: FlowCollector<String>) =
            upstream.collect(
                TextFilterCollector(
                    downstream = collector,
                ),
            )
    }

    /**
     * Receives user models and passes along only a non-null avatar2d, which is then used to build
     * the avatar bitmap.
     */
    private class TextFilterCollector(
        private val downstream: FlowCollector<String>,
    ) : FlowCollector<UserModel> {
        /**
         * A null avatar2d produces no emission. The last avatar string sent stays in effect for
         * combine.
         */
        override suspend fun emit(value: UserModel) =
            value.avatar2d
                ?.let { downstream.emit(it) }
                ?: Unit
    }
}
