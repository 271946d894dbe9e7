/*
 * Fetches league, division, reward and user-ranking data through a GraphQL client and turns each
 * response into league model objects. Each method sends one query and then transforms the data
 * inside the Result it returns. The four league and division fetches switch to the IO dispatcher
 * and use mapCatching, so an exception thrown while mapping becomes a failed Result. The reward
 * and user-ranking fetches run in the caller's context and use map, so an exception there reaches
 * the caller instead. Only the injected client and mappers are shared between calls; no other
 * state is kept.
 */
package league.cache

import api.FlowCancelledException
import api.GraphQlClient
import app.competition.mapper.CompetitionFragmentMapper
import app.competition.mapper.CompetitionLeagueMapper
import app.competition.mapper.LeagueUserRankingMapper
import i9.d0_2 as Optional
import app.graphql.AllCompetitionLeaguesQuery
import app.graphql.CompetitionLeagueDivisionsQuery
import app.graphql.CompetitionLeaguesQuery
import app.graphql.LeagueRankingQuery
import app.graphql.LeagueUserRankingsQuery
import app.graphql.UserNextCompetitionLeagueRewardAndroidQuery
import app.leaderboard4.mapTier
import app.reward3.Reward
import app.reward3.RewardListMapper
import app.util.BooleanUtils
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import league.model.LeagueDetailsDivisions
import league.model.LeagueItem
import league.model.LeagueRanking
import league.model.UserLeagueRanking

class LeagueDataSource(
    private val remoteRepository: GraphQlClient,
    private val periodCompetitionDivisionMapper: CompetitionFragmentMapper,
    private val competitionLeagueMapper: CompetitionLeagueMapper,
    private val leagueUserRankingMapper: LeagueUserRankingMapper,
) {
    /**
     * Produces one LeagueDetailsDivisions per returned league, in response order. An empty league
     * list gives an empty success, and a throw from the mapper fails the whole Result rather than
     * skipping that entry.
     */
    suspend fun fetchCompetitionLeagueDivisions(): Result<List<LeagueDetailsDivisions>> =
        withContext(Dispatchers.IO) {
            remoteRepository
                .fetchOperation(AllCompetitionLeaguesQuery())
                .mapCatching { data ->
                    data.competitionLeagues.map {
                        periodCompetitionDivisionMapper.map(it.competitionLeagueFragment)
                    }
                }
        }

    /**
     * A null competitionLeague becomes a failed Result holding FlowCancelledException.instance,
     * because the throw happens inside mapCatching.
     */
    suspend fun fetchCompetition(competitionLeagueId: String): Result<LeagueDetailsDivisions> =
        withContext(Dispatchers.IO) {
            remoteRepository
                .fetchOperation(
                    CompetitionLeagueDivisionsQuery(competitionLeagueId)
                )
                .mapCatching { data ->
                    periodCompetitionDivisionMapper.map(
                        data.competitionLeague?.competitionLeagueFragment
                            ?: throw FlowCancelledException.instance
                    )
                }
        }

    suspend fun fetchLeagueItems(): Result<List<LeagueItem>> =
        withContext(Dispatchers.IO) {
            remoteRepository
                .fetchOperation(CompetitionLeaguesQuery())
                .mapCatching { data ->
                    data.competitionLeagues.map {
                        val competition = it.competitionLeague
                        // A missing banner or logo becomes an empty string, so a LeagueItem never
                        // holds null for these fields.
                        LeagueItem(
                            id = competition.id,
                            name = competition.name,
                            banner = competition.banner ?: "",
                            icon = competition.logo?.large ?: "",
                            usersCount = competition.usersCount
                        )
                    }
                }
        }

    suspend fun fetchPeriodDivision(leagueId: String): Result<LeagueRanking> =
        withContext(Dispatchers.IO) {
            remoteRepository
                .fetchOperation(
                    LeagueRankingQuery(leagueId)
                )
                .mapCatching { data ->
                    val league = data.competitionLeague ?: throw FlowCancelledException.instance
                    // Name, user count and both colours are copied unchanged. A null league has
                    // already been turned into a FlowCancelledException failure on the line above.
                    LeagueRanking(
                        name = league.name,
                        playersAccount = league.usersCount,
                        primaryColor = league.backgroundColor,
                        secondaryColor = league.accentColor
                    )
                }
        }

    /**
     * No dispatcher switch happens here, so the query starts on the caller's dispatcher.
     */
    suspend fun fetchNextLeagueRewards(): Result<List<Reward>> =
        remoteRepository
            .fetchOperation(UserNextCompetitionLeagueRewardAndroidQuery())
            .map {
                // A null at any step of this chain gives an empty list rather than a failure. A
                // throw from RewardListMapper is not caught by map and escapes to the caller.
                it.userMe?.periodCompetitionInfos?.periodCompetitionDivision?.nextPeriodCompetitionDivision?.progressReward?.map { mapReward ->
                    RewardListMapper.toReward(mapReward.reward)
                } ?: listOf()
            }

    /**
     * Both start and limit are always sent as present values, so the server receives the paging
     * window exactly as given.
     */
    suspend fun fetchLeagueUserRankings(
        userRankingsId: String,
        start: Int,
        limit: Int,
    ): Result<List<UserLeagueRanking>> =
        remoteRepository
            .fetchOperation(
                LeagueUserRankingsQuery(
                    userRankingsId = userRankingsId,
                    start = Optional.Present(start),
                    limit = Optional.Present(limit),
                )
            ).map { data ->
                data.userRankings
                    .map { it.leagueRanking }
                    .map {
                        // A null points value becomes 0, and a missing avatar or division logo
                        // becomes an empty string. isClub is true only when the club subscription
                        // has a non-null serial. telsaTo is reduced to a plain Boolean through
                        // BooleanUtils.isTrue.
                        UserLeagueRanking(
                            publicId = it.user.publicId,
                            rank = it.rank,
                            leaguePoints = it.points ?: 0,
                            avatar = it.user.avatar2d ?: "",
                            name = it.user.name,
                            telsaTo = BooleanUtils.isTrue(it.user.telsaTo),
                            isClub = it.user.clubSubscription?.serial != null,
                            lastRank = it.lastRank,
                            divisionLogo = it.user.periodCompetitionInfos?.periodCompetitionDivision?.competitionDivision?.logo?.small ?: "",
                            frameType = mapTier(it.user.avatarFrame)
                        )
                    }
            }
}
