/*
 * Wraps a GraphQL client so that squad screens get mapped app models instead of raw query data.
 * Each method sends one query or mutation and maps the nested response through the injected
 * mappers or the static light-squad mapper. Some methods return a Result, some return a list that
 * is empty on failure, and some return null on failure. When a join or create response lacks its
 * nested squad, FlowCancelledException.instance is thrown rather than wrapped in a Result, so
 * callers must catch it as well as check the Result. The class holds no state of its own, so calls
 * can come in any order.
 */
package app.squad2

import app.squad.SquadWithUserListModel
import app.squad3.SquadMapper
import app.squad3.SquadModelHolder
import app.squad3.SquadModelWrapper
import app.squad3.UserMapper
import app.graphql.CreateSquadMutation
import app.graphql.FetchPublicSquadsRankingUsersAndroidQuery
import app.graphql.FetchPublicSquadsUsersAndroidQuery
import app.graphql.FetchSquadsRankingUsersAndroidQuery
import app.graphql.FetchSquadsUsersQuery
import app.graphql.FeaturedSquadsQuery
import app.graphql.JoinPublicSquadMutation
import app.graphql.JoinSquadWithReturnMutation
import app.graphql.ReportMessageMutation
import app.graphql.ReportUserPublicSquadMutation
import app.graphql.SquadAvatarsAndroidQuery
import app.graphql.SquadCategoriesAndroidQuery
import app.graphql.SquadCategoryQuery
import app.graphql.SquadLightInfoAndroidQuery
import app.graphql.SquadSearchAndroidQuery
import app.graphql2.UserSquadRankingFragment
import app.inputs.PageOrder
import app.model.PlayerInfo
import app.model.SquadAvatar
import app.squad.model.UserPublicSquad
import api.GraphQlClient
import api.FlowCancelledException
import squad3.SquadLightModel
import squad3.SquadModel
import squad3.SquadCategory as SquadCategoryModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import java.util.Locale

class SquadRepository(
    private val remoteRepository: GraphQlClient,
    private val getSquadModelMapper: SquadMapper,
    private val getSquadCategoriesMapper: SquadModelHolder,
    private val getUserPublicSquadMapper: SquadModelWrapper,
    private val getSquadUserMapper: UserMapper
) {
     /**
      * Fetches the featured squads as light models.
      */
     suspend fun getAllSquads():List<SquadLightModel> {
        val result = remoteRepository.fetchOperation(FeaturedSquadsQuery())
        val featuredSquad = result.getOrNull()
        // A failed request, a missing list, null entries and entries without squadLight all
        // collapse to an empty or shorter list, so a caller cannot tell a failure from having no
        // featured squads.
        return featuredSquad?.featuredSquads?.mapNotNull { it?.squadLight }?.map(SquadMapper::mapLightSquad) ?: emptyList()
    }

    /**
     * Sends the join mutation and returns the joined squad as a full SquadModel.
     */
    suspend fun getSquadDetails(squadPublicId: String):Result<SquadModel> {
        val squadResult = remoteRepository.fetchQuery(
                JoinSquadWithReturnMutation(
                        squadPublicId = squadPublicId
                )
        )
        if (squadResult.isSuccess) {
            val squad = squadResult.getOrThrow()
            // The throw happens outside any Result, so a successful reply with no squad escapes
            // this method as an exception instead of Result.failure.
            val data = squad.squadJoin?.squad ?: throw FlowCancelledException.instance
            return Result.success(getSquadModelMapper.mapSquad(data))
        }
        // A Result that is not a success always holds its exception, so the failure passes through
        // unchanged.
        return Result.failure(squadResult.exceptionOrNull()!!)
    }

    suspend fun getSquadsOfUser(keyword: String):Result<List<SquadLightModel>> {
        val squadResult = remoteRepository.fetchOperation(SquadSearchAndroidQuery(keyword))
        // The inner lambda parameter is squad so it does not shadow the outer it.
        return squadResult.map{
            // Null entries and entries without squadLight are dropped, and a null search list
            // becomes an empty list inside a successful Result.
            val data = it.squadSearch?.mapNotNull { squad -> squad?.squadLight } ?: emptyList()
            data.map {
                SquadMapper.mapLightSquad(it)
            }
        }
    }

    suspend fun getSquadByCode(squadCode: String):Result<SquadLightModel> {
        // Locale.ROOT keeps the uppercasing independent of the device language, so a code like
        // "ab12c" is always sent as "AB12C", even under a Turkish locale where the letter i maps
        // differently.
        val squadResult = remoteRepository.fetchOperation(SquadLightInfoAndroidQuery(squadCode.uppercase(Locale.ROOT)))
        if (squadResult.isSuccess) {
            val squad = squadResult.getOrThrow()
            // As in getSquadDetails, a missing squad is thrown rather than returned as a failure.
            val data = squad.squad?.squadLight ?: throw FlowCancelledException.instance
            return Result.success(SquadMapper.mapLightSquad(data))
        }
        return Result.failure(squadResult.exceptionOrNull()!!)
    }

    /**
     * Despite its name, this returns the avatar list, mapping each item to SquadAvatar(id, url).
     * The request runs on Dispatchers.IO.
     */
    suspend fun getSquadCategories():Result<List<SquadAvatar>> = withContext(Dispatchers.IO) {
         return@withContext remoteRepository.fetchOperation(SquadAvatarsAndroidQuery())
             .map {
                 it.squadAvatars.map { item ->
                    SquadAvatar(item.id, item.url)
                 }
             }
    }

    suspend fun getUserSquads(
            categoryId: String
    ):List<SquadLightModel> {
        // The string template yields the same text as categoryId.
        val result = remoteRepository.fetchOperation(SquadCategoryQuery("${categoryId}"))
        val squads = result.getOrNull()
        return squads?.squads?.mapNotNull { it?.squadLight }?.map(SquadMapper::mapLightSquad) ?: emptyList()
    }

    suspend fun getCategorizedSquads(key: String): List<SquadCategoryModel> {
        val result = remoteRepository.fetchOperation(SquadCategoriesAndroidQuery(key))
        // A failed request, a null category list or no usable entries all end the method early
        // with an empty list.
        val squads = result.getOrNull()?.squadCategories?.mapNotNull { it?.squadCategory } ?: return emptyList()
        return squads.map {squadInfo ->
            val categories = squadInfo.featureSquads.filterNotNull().map{
                SquadMapper.mapLightSquad(it.squadLight)
            }
            // Only the league id is kept from the league object, and fields are passed by
            // position, so their order must match the SquadCategoryModel constructor.
            SquadCategoryModel(
                    squadInfo.id,
                    squadInfo.league.id,
                    squadInfo.name,
                    squadInfo.avatar,
                    squadInfo.parentKey,
                    squadInfo.createdAt,
                    categories
            )
        }
    }

    @Deprecated("")
    suspend fun searchSquads(
            squadPublicId: String,
            page: Int,
            nbItems: Int,
            pageOrder: PageOrder
    ):SquadWithUserListModel? {
        val result = remoteRepository.fetchOperation(
                FetchSquadsUsersQuery(
                        publicId = squadPublicId,
                        page = page,
                        nb = nbItems,
                        order = pageOrder
                )
        )
        // A failure gives null. A success with no squad still gives a model, with a null owner id
        // and no users.
        return result.getOrNull()?.let {
            SquadWithUserListModel(
                    it.squad?.owner?.publicId,
                    squadPublicId,
                    it.squad?.users?.map { q -> getSquadUserMapper.mapSquadUser(q.squadUserContainer) } ?: emptyList()
            )
        }
    }

    suspend fun searchPublicSquads(
            squadPublicId: String,
            page: Int,
            nbItems: Int,
            pageOrder: PageOrder
    ):SquadWithUserListModel? {
        val result = remoteRepository.fetchOperation(
                FetchPublicSquadsUsersAndroidQuery(
                        publicId = squadPublicId,
                        page = page,
                        nb = nbItems,
                        order = pageOrder
                )
        )
        // Same as searchSquads, but members come from publicUsers. Any failure is reported
        // as null.
        return result.map {
            SquadWithUserListModel(
                    it.squad?.owner?.publicId,
                    squadPublicId,
                    it.squad?.publicUsers?.map {u -> getSquadUserMapper.mapSquadMember(u.userPublicSquadContainer) } ?: emptyList()
            )
        }.getOrNull()
    }


    suspend fun getSquadMembers(
            squadPublicId: String,
            page: Int,
            nbItems: Int,
            pageOrder: PageOrder,
            public:Boolean
    ):Result<List<PlayerInfo>> {
        // Both branches reduce their response to the same ranking fragment list, so the mapping
        // below is shared by public and private squads.
        var data:Result<List<UserSquadRankingFragment>>
        if (public) {
            val result = remoteRepository.fetchOperation(
                    FetchPublicSquadsRankingUsersAndroidQuery(
                            publicId = squadPublicId,
                            page = page,
                            nb = nbItems,
                            order = pageOrder
                    )
            )
           // A missing squad or member list gives an empty list inside a success, not a failure.
           data = result.map { it.squad?.publicUsers?.map { u -> u.user.userSquadRankingFragment } ?: emptyList() }
        } else {
            val result = remoteRepository.fetchOperation(
                    FetchSquadsRankingUsersAndroidQuery(
                            publicId = squadPublicId,
                            page = page,
                            nb = nbItems,
                            order = pageOrder
                    )
            )
            data = result.map { it.squad?.users?.map { u -> u.user.userSquadRankingFragment } ?: emptyList() }
        }
        return data.map { users ->
            users.map {
                // Missing competition info scores 0 points. For example, a member without
                // periodCompetitionInfos maps to points 0 with an empty logo.
                val points = it.periodCompetitionInfos?.leaguePoints ?: 0
                // The medium logo is taken only when every link down the division chain is
                // present, and an empty string stands for no logo.
                val logo = it.periodCompetitionInfos?.periodCompetitionDivision?.competitionDivision?.logo?.medium ?:""
                PlayerInfo(
                        it.publicId,
                        it.name,
                        it.avatar2d ?:"",
                        points,
                        logo
                )
            }
        }
    }

    /**
     * Sends the public join mutation and maps the returned user detail to a UserPublicSquad.
     */
    suspend fun getUserPublicSquad(squadPublicId: String):Result<UserPublicSquad> {
        val squadResult = remoteRepository.fetchQuery(
                JoinPublicSquadMutation(squadPublicId = squadPublicId)
        )
        return squadResult.map {
            // Result.map does not catch exceptions, so this throw leaves the method rather than
            // turning into a failure.
            val data = it.squadPublicJoin?.userPublicSquadDetail ?: throw FlowCancelledException.instance
            getUserPublicSquadMapper.mapUserPublicSquad(data)
        }
    }

    suspend fun setSquadStatus(
            squadPublicId: String,
            messageTimetoken: String,
            isDeleted: Boolean
    ):Result<Boolean> {
        // Sends ReportMessageMutation with the message timetoken and the isDeleted flag, and
        // returns the server's boolean reportMessage field.
        return remoteRepository.fetchQuery(ReportMessageMutation(squadPublicId, messageTimetoken, isDeleted)).map { it.reportMessage }
    }

    suspend fun checkSquadMember(
            squadPublicId: String,
            userPublicId: String,
            messageTimetoken: String,
    ):Result<Boolean> {
        // Sends ReportUserPublicSquadMutation and returns the server's boolean
        // reportUserPublicSquad field. No membership lookup happens here.
        return remoteRepository.fetchQuery(ReportUserPublicSquadMutation(squadPublicId, userPublicId, messageTimetoken))
                .map { it.reportUserPublicSquad }
    }

    /**
     * Sends CreateSquadMutation on Dispatchers.IO, passing avatarUrl as the avatarId argument, and
     * maps the created squad to a SquadModel.
     */
    suspend fun fetchSquad(squadName: String,avatarUrl: String):Result<SquadModel> = withContext(Dispatchers.IO) {
        val result = remoteRepository.fetchQuery(
                CreateSquadMutation(name = squadName,
                        avatarId = avatarUrl)
        )
        if (result.isSuccess) {
            val user = result.getOrThrow()
            // A reply without a created squad throws instead of returning a failure, matching
            // getSquadDetails.
            val publicSquad = user.squadCreate?.squad ?: throw FlowCancelledException.instance
            return@withContext Result.success(getSquadModelMapper.mapSquad(publicSquad))
        }
        // This is reached only on failure, where exceptionOrNull is always non-null.
        return@withContext Result.failure(result.exceptionOrNull()!!)
    }
}
