/*
 * Builds the friends ranking list for the competition league from two streams: the local friends
 * and the current user. Each time either stream emits, the friends plus the user are grouped by
 * their competition-league points. The groups are sorted by points, highest first, and each friend
 * in a group becomes one row with the same rank. The whole UI state is then replaced with these
 * rows. Until the first emission, ten placeholder rows are shown.
 */
package com.selmenix.feature.league.core.ui.page

import androidx.lifecycle.viewModelScope
import app.competition.ranking.CompetitionLeagueRankingUserState
import app.competition.ranking.CompetitionLeagueFriendsRankingState as FriendsRankingState
import app.ui4.launchCollection
import app.frames.toAvatarFrame
import app.frames.toUserNameFrame
import com.evrobex.library.iziarchitecture.viewmodel.ViewModelBase
import friends2.FriendModel
import friends2.FriendsRepository2
import friends2.mapToFriend
import leaderboard.mapping.RankingType
import account.sync.UserSync
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.combine

/**
 * The initial state has ten placeholder rows ranked 1 to 10. Only ranks 1–3 get a full avatar,
 * which matches the top-three rule applied to real data below.
 */
internal class CompetitionLeagueFriendsRankingViewModel(
    friendsManager: FriendsRepository2,
    userManager: UserSync,
) : ViewModelBase<FriendsRankingState, Unit>(
    FriendsRankingState(
        (1..10).map { CompetitionLeagueRankingUserState(rank = it, fullAvatar = it <= 3) }
    )
) {

    init {
        combine(
            friendsManager.localFriendsFlow,
            userManager.userFlow,
        ) { friends, me ->
            val data = if (friends.isEmpty()) {
                // With no friends the list is empty, so the user is never ranked alone.
                emptyList()
            } else {
                (friends + me.mapToFriend()).groupBy {
                    // Users with no CompetitionLeague ranking entry land in a single null-points
                    // group.
                    it.ranking.firstOrNull { r ->
                        r.rankingType == RankingType.CompetitionLeague
                    }?.point
                }.toList()
            }

            // Tied users share one rank, and the next group's rank is not skipped. For example,
            // with points 50, 50, 30, 30 and null, the groups get ranks 1, 1, 2, 2 and 3.
            val rankingUserStates = data
                .sortedWith(FriendsRankComparator())
                .mapIndexed { index, pair ->
                    val rank = index + 1
                    pair.second.map { friend ->
                        // Friends without league points share the last rank
                        val friendRank = pair.first?.let { rank } ?: run { data.size }
                        CompetitionLeagueRankingUserState(
                            false,
                            publicId = friend.publicId,
                            name = friend.name,
                            userNameFrameType = friend.frameType.toUserNameFrame(
                                telsaTo = friend.hasTelsaTo,
                                isClub = friend.isClub,
                            ),
                            avatar = friend.avatar2d,
                            avatarFrame = friend.frameType.toAvatarFrame(
                                telsaTo = friend.hasTelsaTo,
                                isClub = friend.isClub,
                            ),
                            rank = friendRank,
                            points = pair.first ?: 0,
                            fullAvatar = index < 3,
                            divisionIcon = friend.leagueDivisionIcon,
                        )
                    }
                }.flatten()

            updateUiState { FriendsRankingState(rankingUserStates) }
        }.launchCollection(viewModelScope, Dispatchers.Default)
    }

    // The arguments are reversed, so groups sort in descending order. compareValues treats null as
    // the smallest value, so the null group ends up last.
    private class FriendsRankComparator : Comparator<Pair<Int?, List<FriendModel>>> {
        override fun compare(
            o1: Pair<Int?, List<FriendModel>>,
            o2: Pair<Int?, List<FriendModel>>,
        ): Int = compareValues(o2.first, o1.first)
    }
}
