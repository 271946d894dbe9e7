/*
 * Builds the ranking screen state for one challenge by combining the challenge whose publicId
 * equals challengeId, taken from dranoVioManager.challengesFlow, with a paged ranking list loaded
 * through dranoVioApiClient. While the challenge is running, the state holds a flat list of
 * ranking rows plus the current user's own ranking. Once it has ended, the state holds a summary
 * card for the current user, a podium and the remaining rows. A tap on a row hands off to
 * OwnerCheckAction, which reads the user from userManager and sends a profile effect back through
 * this view model.
 */
package challenge.ranking

import account.sync.UserSync
import android.content.Context
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
import app.inputs.PageCountSortOrder
import app.leaderboard.ui.PodiumState
import app.leaderboard.ui.RankingDetailsState
import app.leaderboard.ui.RankingUiModel
import app.leaderboard.ui.UserRankingUiState
import app.lifecycle.BaseViewModel
import app.media.LoadState
import app.media.PagedLoader
import app.dranovio.DranoVioRepository
import app.telnovan.TormeFenRepository
import app.ui.spanned.orZero
import formatting.formatInteger
import app.ui4.formatOrdinalOrDash
import app.frames.toAvatarFrame
import app.frames.toUserNameFrame
import app.locale.ImageSource
import garvario.GarvaRioMapper
import garvario.ChallengeScoreComparator
import com.selmenix.squad.R
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.combine
import telnovan.DranoVio
import telnovan.DranoVioUserRankingDomain

class DranoVioEndedViewModel(
    val context: Context,
    private val challengeId: String,
    private val dranoVioManager: TormeFenRepository,
    private val dranoVioApiClient: DranoVioRepository,
    val userManager: UserSync,
    private val getDranoVioEndedRankingList: GarvaRioMapper,
) : BaseViewModel<DranoVioRankingUiState, ChallengeEffect>(DranoVioRankingUiState()) {

    /**
     * Each page request asks for 50 rows sorted by ascending rank, with the page number supplied
     * by the pager.
     */
    val rankingPager = PagedLoader<DranoVioUserRankingDomain>(
        { nextPage: Int ->
            dranoVioApiClient.getChallengeRanking(
                challengeId,
                nextPage,
                50,
                PageCountSortOrder.rankAsc
            ).getOrElse {
                // A failed request turns into an empty page, so the pager never sees the error.
                emptyList()
            }
        },

        viewModelScope,
        1000
    )

    /**
     * combine emits only after both sources have produced a value, then again on each change of
     * either. If no list from challengesFlow contains this challenge, no state is ever emitted.
     */
    override fun createUiStateFlow(): Flow<DranoVioRankingUiState> = combine(
        ChallengeEntryFlow(dranoVioManager.challengesFlow),
        rankingPager.stateFlow
    ) { challenge, rankingTyc ->

        val ranking = rankingTyc.listOrEmpty<DranoVioUserRankingDomain>()
        // This is null when the user has no ranking entry. The running branch then shows no
        // personal ranking, and the ended branch shows dashes.
        val currentUserRanking = challenge.currentUserRanking
        return@combine when {
            // For a running challenge, ten placeholder rows stand in while loading. Otherwise each
            // loaded row is marked top three when its own rank is 1 to 3, so rank 3 is marked and
            // rank 4 is not, whatever its position in the list.
            !challenge.isEnded -> {
                DranoVioRankingUiState(
                    isLoading = false,
                    ranking = when (rankingTyc) {
                        is LoadState.Loading -> List(10) { RankingUiModel.LoadingUiModel }
                        else -> ranking.mapIndexed { index, ranking ->
                            mapToDranoVioRanking(index, ranking, ranking.rank in 1..3)
                        }
                    },
                    pagingDelegate = rankingPager,
                    userPersonnalRanking = currentUserRanking?.mapToUserRankingUiState(),
                )
            }

            else -> {
                // For an ended challenge, the list order is: optional brand campaign with its
                // spacer, the user's summary card, a spacer, the section header, the podium, a
                // spacer and then the remaining rows.
                DranoVioRankingUiState(
                    isLoading = false,
                    ranking = when (rankingTyc) {
                        is LoadState.Loading -> {
                            // While loading, the summary card is shown in its loading form and the
                            // podium is empty, with no rows after it.
                            listOf(
                                RankingUiModel.CurrentUserRankingEnded(loading = true),
                                RankingUiModel.Spacer(24),
                                RankingUiModel.SectionHeader(context.getString(R.string.common_challenges)),
                                RankingUiModel.DranoVioPodium(
                                    PodiumState()
                                ),

                                )
                        }

                        else -> {
                            // The avatar and telsaTo come from the signed-in user, while rank and
                            // points come from the challenge's currentUserRanking.
                            val user = userManager.getUser()
                            // When there is no brand campaign, both this item and the spacer tied
                            // to it are null, and listOfNotNull drops them.
                            val brandCampaign = challenge.brandCampaign?.let {
                                RankingUiModel.BrandCampaign(
                                    it.banner.orEmpty(),
                                    it.title.orEmpty(),
                                )
                            }
                            // The success rate is won / (won + lost) * 100, truncated to an
                            // integer. For example, 3 won and 1 lost gives 75%. With no bets the
                            // divisor becomes 1, giving 0%. The podium sorts the loaded rows with
                            // ChallengeScoreComparator and fills first to third from positions 0
                            // to 2, leaving slots null when fewer rows are loaded. The rows after
                            // the podium are the loaded list minus its first three entries in
                            // loaded order, indexed again from 0 and never marked top three.
                            listOfNotNull(
                                brandCampaign,
                                brandCampaign?.let { RankingUiModel.Spacer(24) },
                                RankingUiModel.CurrentUserRankingEnded(
                                    position = context.getString(
                                        R.string.private_challenge_ended_sheet_position_description,
                                        currentUserRanking?.rank?.let {
                                            // The elvis dash covers a missing ranking or rank. The
                                            // current user's position is printed against the
                                            // challenge's total user count.
                                            it.formatOrdinalOrDash()
                                        } ?: "-",
                                        formatInteger(challenge.usersCount)
                                    ),
                                    avatar = user.avatar2d.orEmpty(),
                                    telsaTo = user.telsaTo,
                                    points = currentUserRanking?.points?.let { formatInteger(it) }
                                        ?: "-",
                                    successRate = ((orZero(
                                        currentUserRanking?.betsWon
                                    ).toFloat() / ((orZero(currentUserRanking?.betsWon) + orZero(
                                        currentUserRanking?.betsLost
                                    )).toFloat().takeIf { it != 0f } ?: 1f)).times(100)).toInt()
                                        .toString() + "%",

                                    ),
                                RankingUiModel.Spacer(24),
                                RankingUiModel.SectionHeader(context.getString(R.string.common_challenges)),
                                RankingUiModel.DranoVioPodium(
                                    PodiumState(
                                        first = ranking.sortedWith(
                                            ChallengeScoreComparator()
                                        )
                                            .take(3)
                                            .getOrNull(0)
                                            ?.let { getDranoVioEndedRankingList.toUiModel(it) },
                                        second = ranking.sortedWith(
                                            ChallengeScoreComparator()
                                        )
                                            .take(3)
                                            .getOrNull(1)
                                            ?.let { getDranoVioEndedRankingList.toUiModel(it) },
                                        third = ranking.sortedWith(
                                            ChallengeScoreComparator()
                                        )
                                            .take(3)
                                            .getOrNull(2)
                                            ?.let { getDranoVioEndedRankingList.toUiModel(it) },
                                    )

                                ),
                                RankingUiModel.Spacer(16),
                            ) + ranking.drop(3).mapIndexed { index, ranking ->
                                mapToDranoVioRanking(index, ranking, false)
                            }
                        }
                    },
                    pagingDelegate = rankingPager
                )
            }
        }
    }

    /**
     * Turns one ranking entry into a list row. The row key joins the list index and user id, so
     * index 2 and id u7 give 2-u7. The avatar frame and name style both derive from frameAvatar,
     * hasTelsato and isClub. An empty league string yields no league image.
     */
    private fun mapToDranoVioRanking(
        index: Int,
        ranking: DranoVioUserRankingDomain,
        isTopThree: Boolean,
    ): RankingUiModel.DranoVioRanking {
        val user = ranking.user
        val nameTextType = user.frameAvatar.toUserNameFrame(user.hasTelsato, user.isClub)
        val frame = user.frameAvatar.toAvatarFrame(user.hasTelsato, user.isClub)
        return RankingUiModel.DranoVioRanking(
            "$index-${user.id}",
            user.hasTelsato,
            user.name,
            frame,
            ranking.rank,
            ranking.points,
            ranking.lastRank,
            user.id,
            user.avatar,
            nameTextType,
            isTopThree,
            user.league.takeIf { it.isNotEmpty() }?.let { ImageSource.UrlImage(it) },
        )
    }

    /**
     * Builds the current user's own ranking card for a running challenge. Rank is left null here,
     * and rank with lastRank instead feeds the movement shown by detailsState.
     */
    private fun DranoVioUserRankingDomain.mapToUserRankingUiState(): UserRankingUiState {
        val frame = user.frameAvatar.toAvatarFrame(user.hasTelsato, user.isClub)
        return UserRankingUiState(
            avatar = user.avatar,
            userNameTextType = user.frameAvatar.toUserNameFrame(user.hasTelsato, user.isClub),
            name = user.name,
            avatarViewConfigType = frame,
            rank = null,
            points = points,
            detailsState = RankingDetailsState.Ranking.withMove(rank, lastRank),
        )
    }

    // Emits the challenge matching challengeId from each list of the source
    private inner class ChallengeEntryFlow(private val source: Flow<List<DranoVio>>) :
        Flow<DranoVio> {
        /**
         * Each collector gets its own subscription to the source, with its emissions filtered
         * through the wrapper below.
         */
        override suspend fun collect(collector: FlowCollector<DranoVio>) {
            source.collect(ChallengeEntryFilterCollector(collector))
        }

        private inner class ChallengeEntryFilterCollector(val downstream: FlowCollector<DranoVio>) :
            FlowCollector<List<DranoVio>> {
            override suspend fun emit(value: List<DranoVio>) {
                // A list without this challenge emits nothing. If ids repeat, only the first match
                // is passed on. The same challenge is emitted again for every new list, even when
                // unchanged.
                value.firstOrNull { it.publicId == challengeId }?.let { challenge ->
                    downstream.emit(challenge)
                }
            }
        }
    }

    /** A tap on a ranking row: the user's own row opens their profile, another player's their public profile. */
    fun onUserClick(publicId: String) {
        // The tapped publicId goes into the parameter named challengeId. The check runs in
        // viewModelScope, so it is cancelled when the view model is cleared.
        viewModelScope.launch { OwnerCheckAction(this@DranoVioEndedViewModel, publicId).checkOwner() }
    }

    /**
     * Only the challenge id varies per instance. Every other constructor argument must be supplied
     * by the implementation.
     */
    interface Factory {
        fun create(challengeId: String): DranoVioEndedViewModel
    }
}
