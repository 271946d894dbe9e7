/*
 * Loads one page of squad members per key, fetching 50 members per request sorted by coins
 * descending, turns them into leaderboard items, and reports the neighbouring page keys. Members
 * are ordered by region rank and then by username. If any member has a region ranking, the whole
 * page becomes Ranked items passed through getRankedFriends. Otherwise the members become Archived
 * items ordered by archived position. An exception thrown while fetching or mapping is returned as
 * an error result instead of propagating.
 */
package com.selmenix.squad.leaderboard

import com.selmenix.squad.usecases.FetchSquadUsersUseCase
import country.CountryCodes
import friends.GetRankedFriends
import app.log.AppLog
import kotlin.comparisons.compareBy
import kotlin.comparisons.nullsLast
import kotlin.comparisons.thenBy
import leaderboardmodel.LeaderboardItem
import members.SquadMember
import ok.ListChecks
import ok.SquadFormatter
import ranking.RankingType
import sorting.SquadUserSort
import t5.l2_2
import t5.m2_2

class SquadLeaderboardPagingSource(
    private val fetchSquadUsersUseCase: FetchSquadUsersUseCase,
    private val squadId: String,
    private val isPublicSquad: Boolean,
    private val getRankedFriends: GetRankedFriends,
    private val goatPublicId: String?,
) : l2_2<Int, LeaderboardItem>() {

    override suspend fun load(params: l2_2.a_2<Int>): l2_2.b_2<Int, LeaderboardItem> {
        // With no key supplied, page 1 is loaded.
        val pageNumber = params.a() ?: 1
        AppLog.tag("SQUAD_DEBUG")
        AppLog.d("FIRST")
        return try {
            val response = fetchSquadUsersUseCase.invoke(squadId, pageNumber, 50, SquadUserSort.coinsDesc, isPublicSquad)
            // Paging forward stops only at an empty response; for example, page 3 with users gives
            // next key 4, while page 4 with none gives null.
            var nextPage: Int? = pageNumber + 1
            if (response.users.isEmpty()) {
                nextPage = null
            }
            // Page 1 has no previous page; page 5 points back to 4.
            val prevPage: Int? = if (pageNumber == 1) {
                null
            } else {
                pageNumber - 1
            }
            // Members with no region ranking sort after all ranked ones, and equal ranks,
            // including several unranked members, fall back to username; ranks 2, null, 1 come out
            // as 1, 2, null.
            val response2 = response.users.sortedWith(compareBy<SquadMember, Int?>(nullsLast(naturalOrder()), { user -> user.rankings.find { it.type == RankingType.Region }?.rank }).thenBy { it.username })
            // A page with no users yields an empty page that keeps the computed keys.
            if (response2.isEmpty()) {
                l2_2.b_2.b_3(emptyList(), prevPage, nextPage)
            } else if (response2.isNotEmpty() && response2.any { member -> ListChecks.anyMatch(member.rankings, { it.type == RankingType.Region }) }) {
                // One member with a region ranking is enough to map the whole page as Ranked;
                // members lacking one get a null rank and previous rank.
                val regionRanking = response2.map { users ->
                    LeaderboardItem.Ranked(
                        users.publicId,
                        users.username,
                        users.coins,
                        users.rankings.find { it.type == RankingType.Region }?.rank,
                        users.level,
                        CountryCodes.codeOf(users.country),
                        users.rankings.find { it.type == RankingType.Region }?.previousRank,
                        SquadFormatter.hasStatistics(users.statistics),
                        users.publicId == goatPublicId,
                    )
                }
                // The page data is whatever getRankedFriends returns for the mapped list, not the
                // mapped list itself.
                l2_2.b_2.b_3(
                    getRankedFriends(regionRanking),
                    prevPage,
                    nextPage
                )
            } else {
                // Without any region ranking the archived rankings are shown instead
                l2_2.b_2.b_3(
                    setRankingArchive(response2, prevPage, goatPublicId),
                    prevPage,
                    nextPage
                )
            }
        } catch (e: Exception) {
            // An exception becomes an error page, so no keys are reported for it.
            l2_2.b_2.a_2(e)
        }
    }

    /**
     * Builds Archived items from each member's archived Region ranking, where a missing rank
     * becomes 0 but a missing position stays null.
     */
    private fun setRankingArchive(
        data: List<SquadMember>,
        prevKey: Int?,
        goatPublicId: String?,
    ): List<LeaderboardItem> {
        val approvedData = mutableListOf<LeaderboardItem>()
        data.map {
            approvedData.add(
                LeaderboardItem.Archived(
                    it.publicId,
                    it.username,
                    it.archivedRankings.find { regionR -> regionR.type == RankingType.Region }?.rank ?: 0,
                    it.archivedRankings.find { regionR -> regionR.type == RankingType.Region }?.position,
                    CountryCodes.codeOf(it.country),
                    SquadFormatter.hasStatistics(it.statistics),
                    goatPublicId == it.publicId,
                )
            )
        }
        // The list is ordered by ascending position with null positions last; the sort is stable,
        // so equal positions keep the username order set in load.
        val mValue = approvedData.filterIsInstance<LeaderboardItem.Archived>().sortedWith(compareBy<LeaderboardItem.Archived, Int?>(nullsLast(naturalOrder())) { user -> user.position }).toMutableList<LeaderboardItem>()

        // On the first page the top entry is shown as the leader
        val first = mValue.getOrNull(0) as? LeaderboardItem.Archived
        // An empty list skips the replacement, and otherwise the list keeps its size because only
        // index 0 is swapped.
        if (first != null) {
            // A null prevKey, or one at or below 0, counts as the first page; load passes null
            // only for page 1.
            val isFirstPage = (prevKey ?: 0) <= 0
            val updatedFirst: LeaderboardItem = if (isFirstPage) {
                // The leader item drops the statistics and goat flags that the Archived entry
                // carried.
                LeaderboardItem.ArchivedLeader(first.publicId, first.username, first.rank, first.position, first.countryCode)
            } else {
                first
            }

            mValue[0] = updatedFirst
        }

        return mValue
    }

    /**
     * Finds the page closest to state.b and recovers that page's own key from its neighbours:
     * prevKey 3 gives 4, or, with no previous key, nextKey 2 gives 1. The result is null when
     * state.b is null.
     */
    override fun getRefreshKey(state: m2_2<Int, LeaderboardItem>): Int? {
        return state.b?.let { anchor ->
            val page = state.state.closestPageToPosition(anchor)
            page?.prevKey?.plus(1) ?: page?.nextKey?.minus(1)
        }
    }
}
