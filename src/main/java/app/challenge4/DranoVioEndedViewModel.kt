/*
 * Builds the state of the sheet shown after a challenge has ended, from one of two sources keyed
 * by challengeId. A matching private challenge from the repository's challengesFlow takes
 * priority. Otherwise a public leaderboard entry is paired with rankings fetched once at
 * construction. Both are combined with the current user, and the default state, which stands for
 * loading, is emitted until either source holds a match. Each branch derives the same figures: a
 * success-rate percentage, a formatted position line, points and a three-slot podium.
 */
package app.challenge4

import app.friends.model.Challenge
import app.friends.model.UserRankingArchiveModel
import app.friends.model.toHashtag
import app.inputs.RankingType
import app.leaderboard.ui.PodiumState
import app.leaderboard3.LeaderboardFetcher
import app.leaderboard.LeaderboardCardFactory
import app.leaderboard.ScoreOrderComparator
import app.leaderboard.RankOrderComparator
import app.lifecycle.BaseViewModel
import app.locale.toQuantityModel
import app.media.isDarkColor
import app.theme.SelmenixColors
import app.ui.spanned.orZero
import app.ui4.formatInt as formatInteger
import app.ui4.formatOrdinalOrDash
import app.ui4.parseColorOrDefault
import account.sync.UserSync as UserManager
import androidx.lifecycle.viewModelScope
import com.selmenix.squad.R
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.launch
import leaderboards.LeaderboardsManager
import gifts.GiftMapper
import app.telnovan.TormeFenRepository
import app.graphics.paint.*
import androidx.compose.ui.graphics.Color

class DranoVioEndedViewModel(
    private val challengeId: String,
    dranoVioManager: TormeFenRepository,
    private val userManager: UserManager,
    private val getDranoVioDetailEndedUiState: LeaderboardCardFactory,
    challengeManager: LeaderboardsManager,
    private val apiClient: LeaderboardFetcher,
) : BaseViewModel<ChallengeEndedSheetUiState, Unit>(ChallengeEndedSheetUiState()) {

    /**
     * Pairs the fetched rankings with the leaderboard they belong to, so the public branch can
     * destructure both from one combined value.
     */
    data class ChallengeWithRanking(
        val rankings: List<UserRankingArchiveModel>,
        val challenge: Challenge,
    )

    /**
     * Starts empty, so the combine below can emit before the fetch finishes. It is written once
     * more by the fetch in init, with an empty list again on failure.
     */
    private val leaderboard = MutableStateFlow<List<UserRankingArchiveModel>>(emptyList())

    init {
        /**
         * The fetch runs once per instance inside viewModelScope. A failure leaves an empty podium
         * rather than an error state.
         */
        viewModelScope.launch {
            apiClient.fetchRankings(
                id = challengeId,
                rankingType = RankingType.Leaderboard,
            ).onSuccess { leaderboard.value = it }
                .onFailure { leaderboard.value = emptyList() }
        }
    }

    /**
     * Emits null whenever no listed challenge has a publicId equal to challengeId.
     */
    private val participantFlow = dranoVioManager.challengesFlow
        .map { list ->
            list.firstOrNull { it.publicId == challengeId }
        }

    /**
     * Emits null while the leaderboards list has no id equal to challengeId. The leaderboard input
     * is a StateFlow, so it never holds up the first emission.
     */
    private val challengeWithRankingFlow = combine(
        challengeManager.leaderboardsFlow
            .map { list ->
                list.firstOrNull { it.id == challengeId }
            },
        leaderboard,
    ) { challenge, leaderboard ->
        challenge?.let {
            ChallengeWithRanking(leaderboard, it)
        }
    }

    /**
     * The two onStart nulls let the loading state appear before the challenge sources emit.
     * userFlow has no start value, so nothing is emitted until a user arrives.
     */
    override fun createUiStateFlow(): Flow<ChallengeEndedSheetUiState> = combine(
        // Adding start emit for loading
        participantFlow.onStart { emit(null) },
        userManager.userFlow,
        challengeWithRankingFlow.onStart { emit(null) },
    ) { participant, user, challengeWithRanking ->
        when {
            // Checked first, so a private match wins even when a public leaderboard with the same
            // id is also present.
            participant != null -> {
                val leaderboardEntry = participant.currentUserRanking
                // Only the first three after ScoreOrderComparator are kept. With fewer top users,
                // getOrNull leaves the later podium slots null.
                val podium: PodiumState = participant
                    .topUsers
                    .sortedWith(ScoreOrderComparator())
                    .take(3)
                    .let {
                        PodiumState(
                            first = it.getOrNull(0)?.let { item -> LeaderboardCardFactory.fromPrivateRanking(item) },
                            second = it.getOrNull(1)?.let { item -> LeaderboardCardFactory.fromPrivateRanking(item) },
                            third = it.getOrNull(2)?.let { item -> LeaderboardCardFactory.fromPrivateRanking(item) },
                        )
                    }
                val betsWon = leaderboardEntry?.betsWon.orZero().toFloat()
                val betsLost = leaderboardEntry?.betsLost.orZero().toFloat()
                // With 3 bets won and 1 lost, the total is 4 and the rate is 3 / 4 * 100 = 75.
                // With no bets or no entry, the divisor falls back to 1, giving 0 instead of NaN.
                val successRateValue = betsWon + betsLost
                val successRate = (betsWon / (successRateValue.takeIf { it != 0f }
                    ?: 1f)) * 100
                // A missing entry or rank shows "-" in place of an ordinal.
                val position = leaderboardEntry?.rank?.formatOrdinalOrDash() ?: "-"
                val userPosition = getDranoVioDetailEndedUiState.context.getString(
                    R.string.private_challenge_ended_sheet_position_description,
                    position,
                    participant.usersCount.formatInteger(),
                )
                val challengeColor = participant.logo.backgroundColor?.isDarkColor()
                val points = leaderboardEntry?.points?.formatInteger() ?: "-"
                // progress rescales the percentage to 0..1, so 75 becomes 0.75. isWinner is true
                // only for rank 1, and false when there is no entry.
                ChallengeEndedSheetUiState(
                    title = participant.name,
                    isLoading = false,
                    tintColor = Color.White,
                    challengeAsset = ChallengeAsset.Private(participant.logo),
                    currentUserInfos = DranoVioDetailEndedUserInfos(
                        points = points,
                        avatar = user.avatar2d.orEmpty(),
                        telsaTo = user.telsaTo,
                        successRate = "${successRate.toInt()}%",
                        progress = successRate / 100,
                        isWinner = leaderboardEntry?.rank == 1,
                        position = userPosition,
                    ),
                    podium = podium,
                )
            }

            challengeWithRanking != null -> {
                val (leaderboard, challenge) = challengeWithRanking
                // The user's own figures come from their archived rankings matched by challenge
                // id, not from the fetched leaderboard list.
                val leaderboardEntry = user.leaderboardRankingsArchives
                    .firstOrNull { it.rankingId == challenge.id }
                // This podium is ordered by RankOrderComparator, unlike the private branch, which
                // orders by score.
                val podium: PodiumState = leaderboard
                    .sortedWith(RankOrderComparator())
                    .take(3)
                    .let {
                        PodiumState(
                            first = it.getOrNull(0)?.let { item -> LeaderboardCardFactory.fromArchive(item) },
                            second = it.getOrNull(1)?.let { item -> LeaderboardCardFactory.fromArchive(item) },
                            third = it.getOrNull(2)?.let { item -> LeaderboardCardFactory.fromArchive(item) },
                        )
                    }
                val betsWon = leaderboardEntry?.betsWon.orZero().toFloat()
                val betsLost = leaderboardEntry?.betsLost.orZero().toFloat()
                val successRateValue = betsWon + betsLost
                val successRate = (betsWon / (successRateValue.takeIf { it != 0f }
                    ?: 1f)) * 100
                val position = leaderboardEntry?.rank?.formatOrdinalOrDash() ?: "-"
                val userPosition = getDranoVioDetailEndedUiState.context.getString(
                    R.string.private_challenge_ended_sheet_position_description,
                    position,
                    challenge.usersCount.formatInteger(),
                )
                val gifts =
                    // Prizes
                    if (leaderboardEntry == null) {
                        emptyList()
                    } else {
                        // Takes the first reward in list order whose rank is at least the user's
                        // rank. With rewards listed for ranks 1, 3 and 10, a user at rank 2 gets
                        // the rank-3 gifts. Gifts that GiftMapper cannot map are dropped, leaving
                        // only the images of the rest.
                        challenge.rewards
                            .firstOrNull { reward -> reward.rank >= leaderboardEntry.rank }
                            ?.gifts
                            .orEmpty()
                            .mapNotNull { gift ->
                                GiftMapper
                                    .toReward(gift)
                                    ?.toQuantityModel()
                            }
                            .map { it.image }
                    }
                val points = leaderboardEntry?.points?.formatInteger() ?: "-"
                val userInfos = DranoVioDetailEndedUserInfos(
                    points = points,
                    avatar = user.avatar2d.orEmpty(),
                    telsaTo = user.telsaTo,
                    successRate = "${successRate.toInt()}%",
                    progress = successRate / 100,
                    isWinner = leaderboardEntry?.rank == 1,
                    position = userPosition,
                    rewards = gifts,
                )
                // The rewards button appears only when at least one gift image survived the
                // mapping above.
                val button = if (gifts.isNotEmpty()) {
                    ChallengeEndedSheetButtonType.Rewards
                } else {
                    ChallengeEndedSheetButtonType.Ranking
                }
                // The background colour comes from the challenge's hashtag text, parsed with a
                // fallback default. A null hashtag is passed on as an empty string.
                ChallengeEndedSheetUiState(
                    title = challenge.name,
                    isLoading = false,
                    tintColor = SelmenixColors().selmenixPurple,
                    challengeAsset = ChallengeAsset.Public(
                        color = Color2(challenge
                            .toHashtag().orEmpty()
                            .parseColorOrDefault()),
                        logo = challenge.assetIcon.orEmpty(),
                    ),
                    currentUserInfos = userInfos,
                    podium = podium,
                    buttonType = button,
                )
            }

            // Loading
            else -> ChallengeEndedSheetUiState()
        }
    }

    /**
     * challengeId is the only argument supplied per instance; every other constructor dependency
     * comes from the factory's implementation.
     */
    interface DranoVioEndedFactory {
        fun create(challengeId: String): DranoVioEndedViewModel
    }
}
