/*
 * Builds the rewards screen state for one leaderboard. uiState picks the leaderboard with this id
 * out of the manager's flow. onStart combines it with the user flow, turns the reward tiers into
 * podium and ranked-list entries, picks a banner and writes everything into the UI state. Each new
 * emission of either flow rebuilds the whole state on Dispatchers.Default. claimRewards runs an
 * effect bound to this view model.
 */
package app.rewards4

import account.sync.UserSync
import android.content.Context
import androidx.lifecycle.viewModelScope
import com.evrobex.library.iziarchitecture.viewmodel.ViewModelBase
import com.selmenix.squad.R
import app.friends.model.Challenge
import app.friends.model.isEnded
import app.ui.spanned.orZero
import gift.leaderboard.LeaderboardRepository
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.mapNotNull
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch
import leaderboards.LeaderboardsManager
import app.leaderboard.PlayerRankFinder
import app.locale.toQuantityModel
import leaderboard.mapping.RankingType
import app.leaderboard5.RankingRewardsBundle
import app.leaderboard5.RewardRankedModel
import app.rewards2.RewardOrder
import app.reward3.Reward as RewardRank
import org.threeten.bp.LocalDateTime as DateTime
import app.competition.models.UserModel
import formatting.formatInteger
import app.ui4.formatOrdinal
import ui.launchCollection

/**
 * The screen shows the default ChallengeRewardsUiState until the first combined emission in
 * onStart replaces it.
 */
class LeaderboardViewModel(internal val context: Context, internal val leaderboardId: String, internal val leaderboardsManager: LeaderboardsManager, private val userManager: UserSync, private val getChallengeNextRewards: PlayerRankFinder, private val getLeaderboardFullRewardsList: RankingRewardsBundle, internal val leaderboardGiftManager: LeaderboardRepository) : ViewModelBase<ChallengeRewardsUiState, RewardsUiEffect>(ChallengeRewardsUiState()) {

    // The leaderboard with this view model's id, or null until it has been emitted
    internal val uiState: StateFlow<Challenge?> = leaderboardsManager.leaderboardsFlow
        .mapNotNull { leaderboards -> leaderboards.find { it.id == leaderboardId } }
        .stateIn(viewModelScope, SharingStarted.Eagerly, null)

    /**
     * The checks run in a fixed order. A completed leaderboard gets ClaimBanner. Otherwise a brand
     * banner wins. Otherwise no banner is shown if the leaderboard has not started, has ended or
     * no missing points are known. Only after all these does the next-step banner appear. Title
     * and subtitle are built first even when they end up unused.
     */
    private suspend fun resolveBannerState(challenge: Challenge, user: UserModel, isCompleted: Boolean): BannerState? {
        val ranking = user.rankings.find { it.rankingId == leaderboardId }
        val userRanking = user.rankings.find { it.rankingId == leaderboardId }
        val nextRewardPoints = getChallengeNextRewards.findPlayerRank(orZero(userRanking?.rank), challenge)
        // At rank 1 there is no better rank to reach, so nextPoints is null. Then missingPoints is
        // null too, and the next-step banner is suppressed.
        val nextPoints: Int? = if (orZero(ranking?.rank) > 1) nextRewardPoints else null
        val title = context.getString(R.string.leaderboards_details_rewards_banner_next_reward_title, formatInteger(orZero(ranking?.points)))
        val rank = ranking?.rank
        // A better reward is still reachable while the user ranks below the last rewarded rank
        val hasNextReward = if (rank != null) {
            // For example, with reward ranks 1, 2, 3 and 10, a user at rank 5 gets true (5 < 10)
            // and sees the next-reward subtitle, while rank 12 gets false.
            rank < orZero(challenge.rewards.maxByOrNull { it.rank }?.rank)
        } else {
            false
        }
        val subtitleRes = if (hasNextReward) R.string.leaderboards_details_rewards_banner_next_reward_subtitle else R.string.leaderboards_details_rewards_banner_reward_subtitle
        // For example, if the next reward needs 500 points and the user has 320, missingPoints is
        // 180.
        val missingPoints = nextPoints?.let { it - orZero(ranking?.points) }
        // With no missing points the format argument is the empty string.
        val subtitle = context.getString(subtitleRes, missingPoints?.let { formatInteger(it) } ?: "")
        if (isCompleted) {
            return BannerState.ClaimBanner
        }
        val gift = challenge.brandCampaign
        if (gift?.rewardBanner != null) {
            // The brand banner takes priority over the progress banner but not over the claim
            // banner.
            return BannerState.BrandBanner(gift?.rewardBanner ?: "")
        }
        val now = DateTime.now()
        // A start date after now means the leaderboard has not begun yet.
        if (challenge.startDate.isAfter(now) || missingPoints == null || challenge.isEnded()) {
            return null
        }
        return BannerState.ChallengeRewardBannerNextStep(title, subtitle)
    }

    override fun onStart(coroutineScope: CoroutineScope) {
        super.onStart(coroutineScope)
        val challengeFlow = uiState.filterNotNull()
        launchCollection(combine(challengeFlow, userManager.userFlow) { challenge, user ->
            val rankingTiers = getLeaderboardFullRewardsList.getRankingRewardWithTrophies.getRankingRewards(leaderboardId, RankingType.Leaderboard)
            // Consecutive tiers become single ranks. A gap becomes a range from the previous
            // tier's rank plus one up to the current rank. For example, tiers 1, 2, 3 and 10 give
            // singles 1, 2 and 3 plus the range 4..10. The first tier is compared with itself
            // (difference 0), so it is always a single. A tier with no buildable reward is skipped
            // but still advances previous.
            val rankedRewards: List<RewardRankedModel> = if (rankingTiers == null) {
                emptyList()
            } else {
                val result = ArrayList<RewardRankedModel>()
                val ranks = rankingTiers.rewards
                val first = ranks.firstOrNull()
                if (first == null) {
                    emptyList()
                } else {
                    var previous: RewardRank = first
                    for (current in ranks) {
                        val reward = getLeaderboardFullRewardsList.getRankingRewards.buildRankingRewards(leaderboardId, current.rank, RankingType.Leaderboard)
                        if (reward != null) {
                            if (current.rank - previous.rank <= 1) {
                                result.add(RewardRankedModel(current.rank, null, reward))
                            } else {
                                result.add(RewardRankedModel(null, IntRange(previous.rank + 1, current.rank), reward))
                            }
                        }
                        previous = current
                    }
                    result
                }
            }

            // Ranks 0 to 3 are shown on the podium, all others in the ranked list
            val podiumRewards = rankedRewards.groupBy { ranked ->
                val rank = ranked.rank
                // Range entries have a null rank, so they never reach the podium.
                rank != null && rank in 0..3
            }.getOrDefault(true, emptyList())
            val podiums = podiumRewards.map { ranked ->
                RankingItemState.PodiumRanking(ranked.giftModels.trophy?.trophyUrl ?: "", orZero(ranked.rank), ranked.giftModels.rewards.sortedWith(RewardOrder.comparator).map { it.toQuantityModel() }, PodiumType.Body)
            }
            // For example, with three podiums the types are Top, Body and Bottom. With only one
            // podium, index 0 matches Top first.
            val podiumItems = podiums.mapIndexed { index, podium ->
                val podiumType = when (index) {
                    0 -> PodiumType.Top
                    podiums.size - 1 -> PodiumType.Bottom
                    else -> PodiumType.Body
                }
                podium.copy(podiumType = podiumType)
            }

            // This is the same split as the podium grouping, taking the false side, so range
            // entries and ranks above 3 go here.
            val rankItems = rankedRewards.groupBy { ranked ->
                val rank = ranked.rank
                rank != null && rank in 0..3
            }.getOrDefault(false, emptyList()).map { ranked ->
                val rankText = ranked.rank?.let { it.formatOrdinal() }
                // A range renders as the ordinal of its first rank, a dash, then the ordinal of
                // its last rank.
                val rangeText = ranked.rankRange?.let { "${it.first.formatOrdinal()} - ${it.last.formatOrdinal()}" }
                RankingItemState.DefaultRanking(rangeText, rankText, ranked.giftModels.rewards.sortedWith(RewardOrder.comparator).map { it.toQuantityModel() })
            }

            // Any gift marks the leaderboard as completed.
            val bannerState = resolveBannerState(challenge, user, challenge.gifts.isNotEmpty())
            // Podium items come before the ranked list, so the podium is always at the top of the
            // rewards.
            updateUiState {
                copy(
                    rewards = podiumItems + rankItems,
                    detail = challenge.description,
                    challengeRewardBanner = bannerState,
                    showTerms = !challenge.brandCampaign?.terms.isNullOrBlank()
                )
            }
        }, coroutineScope, Dispatchers.Default)
    }

    fun claimRewards() {
        // This runs on viewModelScope, not on the scope passed to onStart, so the claim is not
        // tied to that collection.
        viewModelScope.launch { LoadRewardsEffect(this@LeaderboardViewModel)() }
    }

    /**
     * Creates a view model bound to a single leaderboard id.
     */
    interface Factory {
        fun create(leaderboardId: String): LeaderboardViewModel
    }
}
