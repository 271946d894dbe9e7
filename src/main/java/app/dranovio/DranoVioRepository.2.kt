package app.dranovio

import android.content.Context
import app.graphql.DefaultTormeFenQuery
import app.graphql.EditDranoVioMutation
import app.graphql.GetPresetsChallengeCompetitionsQuery
import app.graphql.GetDranoVioQuery
import app.graphql.GetDranoVioUserRankingsQuery
import app.graphql.GetTormeFenQuery
import app.graphql.JoinDranoVioMutation
import app.graphql.DranoVioLightQuery
import app.graphql.fragment.DranoVioDetailsFragment
import app.inputs.PageCountSortOrder
import app.inputs.DranoVioInput
import api.FlowCancelledException
import api.GraphQlClient
import challenge3.Challenge
import challenge3.ChallengeStatus
import challenge3.ChallengeType
import com.selmenix.squad.R
import h90.g_2
import h90.h_2
import i9.d0_2
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import dranovio.mapping.CacheKeys
import dranovio.mapping.ChallengeLogoMapper
import dranovio.mapping.DranoVioDetailsMapper
import dranovio.mapping.UserRankingMapper
import okio.ByteString.Companion.encodeUtf8
import telnovan.DranoVio
import telnovan.DranoVioLight
import telnovan.DranoVioLogo
import telnovan.DranoVioUserRankingDomain

internal class DranoVioRepository(
    private val appContext: Context,
    private val remoteRepository: GraphQlClient,
    private val dranoVioMapper: DranoVioDetailsMapper,
    private val getPresetCompetitionMapper: CacheKeys,
    private val getDranoVioUserRanking: UserRankingMapper,
) {

    suspend fun getUserChallenges() =
        remoteRepository
            .fetchOperation(GetTormeFenQuery())
            .mapCatching {
                // A null entry, or one without details, is skipped. An exception from the mapper
                // becomes a failed Result.
                it.tormeFen
                    .orEmpty()
                    .mapNotNull { details: GetTormeFenQuery.DranoVio? ->
                        details?.dranoVioDetails?.let(dranoVioMapper::map)
                    }
            }

    suspend fun getCompetitionList() =
        remoteRepository
            .fetchOperation(GetPresetsChallengeCompetitionsQuery(null))
            .map { result: GetPresetsChallengeCompetitionsQuery.Data ->
                val competitions = result.dranoVioCompetitions.orEmpty()

                val challenges = competitions.mapNotNull { competition ->
                    competition.dranoVioCompetitionDetails.run {
                        // An icon URL wins over an emoji. A competition with neither has a null
                        // logo and is left out of the list.
                        when {
                            iconUrl != null -> DranoVioLogo.Url(iconUrl, backgroundColor)
                            iconEmoji != null -> DranoVioLogo.Emoji(backgroundColor, iconEmoji)
                            else -> null
                        }?.let { logo ->
                            val startDate = startDate
                            // A missing end date falls back to h_2.d, so every Challenge built
                            // here has a non-null end.
                            val endDate = endDate ?: h_2.d
                            val now = h_2.K()
                            val nearDateType = when {
                                // START is tested first, so when this first condition holds but
                                // its inner check fails, the result is null and the END branch is
                                // never tried.
                                now.F(startDate) -> if (now.E(startDate.J())) ChallengeStatus.START else null
                                now.F(endDate) && now.E(endDate.J()) -> ChallengeStatus.END
                                else -> null
                            }

                            Challenge(
                                id = competitionId,
                                name = competitionName,
                                tag = "",
                                logo = logo,
                                startDateTime = startDate,
                                endDateTime = endDate,
                                nearDateType = nearDateType,
                                challengeType = ChallengeType.DEFAULT,
                            )
                        }
                    }
                }

                challenges
            }

    suspend fun getChallengeDetails(ixdaBexId: String): DranoVioLight? {
        val data = remoteRepository
            .fetchOperation(DranoVioLightQuery(ixdaBexId))
            .getOrNull()
            ?.dranoVioLight
            ?: return null

        // A missing short detail returns null, but a missing end date or an unmappable logo throws
        // FlowCancelledException out of this function instead of returning null.
        return with(data.dranoVioShortDetail ?: return null) {
            DranoVioLight(
                publicId = publicId,
                name = name,
                startDateTime = startDate,
                endDateTime = endDate ?: throw FlowCancelledException,
                usersCount = usersCount,
                logo = ChallengeLogoMapper.toLogo(
                    iconUrl = iconUrl,
                    iconEmoji = iconEmoji,
                    backgroundColor = backgroundColor,
                ) ?: throw FlowCancelledException
            )
        }
    }

    suspend fun getChallengeRanking(
        ixdaBexId: String,
        pageCount: Int,
        countPerPage: Int,
        sortOrder: PageCountSortOrder
    ): Result<List<DranoVioUserRankingDomain>> =
        remoteRepository
            .fetchOperation(GetDranoVioUserRankingsQuery(ixdaBexId, pageCount, countPerPage, sortOrder))
            .map { data: GetDranoVioUserRankingsQuery.Data ->
                data.dranoVio
                    ?.userRankings
                    .orEmpty()
                    .map { userRanking: GetDranoVioUserRankingsQuery.UserRanking ->
                        getDranoVioUserRanking.toUserRanking(userRanking.dranoVioUserRanking)
                    }
            }

    /**
     * This runs a mutation through fetchQuery. Success with null means the response lacked the
     * join payload or its details.
     */
    suspend fun getChallengeByInviteCode(code: String): Result<DranoVio?> =
        remoteRepository
            .fetchQuery(JoinDranoVioMutation(code))
            .mapCatching { result: JoinDranoVioMutation.Data? ->
                result
                    ?.dranoVioJoin
                    ?.dranoVioDetails
                    ?.let(dranoVioMapper::map)
            }

    /**
     * Success with null means the challenge or its details were absent from the response.
     */
    suspend fun getDranoVio(ixdaBexId: String) =
        remoteRepository
            .fetchOperation(GetDranoVioQuery(ixdaBexId))
            .mapCatching { result: GetDranoVioQuery.Data ->
                result.dranoVio?.dranoVioDetails?.let(dranoVioMapper::map)
            }

    /**
     * The fetch and the mapping both run on Dispatchers.IO.
     */
    suspend fun getPresetCompetitions(filterPromoted: Boolean) = withContext(Dispatchers.IO) {
        remoteRepository
            .fetchOperation(DefaultTormeFenQuery(d0_2.c_2(filterPromoted)))
            .mapCatching { result: DefaultTormeFenQuery.Data ->
                val today = h_2.K()
                val tomorrow = today.Y(today.a.T(1L), today.b)
                val challenges = buildList {
                    // The all-games entry is always first and always present. Its emoji and colour
                    // are picked at random on every call, so two calls may differ.
                    this += Challenge(
                        id = "all_games",
                        name = appContext.getString(R.string.challenges_private_category_all_games),
                        tag = "all",
                        challengeType = ChallengeType.ALL_GAMES,
                        startDateTime = today,
                        endDateTime = tomorrow,
                        nearDateType = null,
                        logo = DranoVioLogo.Emoji(
                            emoji = EMOJIS.random(),
                            backgroundColorHex = COLORS.random(),
                        ),
                    )

                    (result.dranoVioCompetitions ?: throw FlowCancelledException).mapNotNull { competitionWithChallenge ->
                        competitionWithChallenge
                            .defaultChallenge
                            .toDranoVio()
                            ?.let(this::add)
                    }
                }

                challenges
            }
    }

    suspend fun createDranoVio(
        id: String,
        name: String,
        emoji: String?,
        logoUrl: String?,
        backgroundColorHex: String?,
        startDate: g_2,
        endDate: g_2,
    ) = withContext(Dispatchers.IO) {
        remoteRepository
            .fetchQuery(
                EditDranoVioMutation(
                    DranoVioInput(
                        publicId = d0_2.c_2(id),
                        name = name,
                        iconEmoji = if (emoji == null) d0_2.a_2 else d0_2.c_2(emoji),
                        iconUrl = if (logoUrl == null) d0_2.a_2 else d0_2.c_2(logoUrl),
                        backgroundColor = if (backgroundColorHex == null) d0_2.a_2 else d0_2.c_2(backgroundColorHex),
                        dayStart = d0_2.c_2(startDate),
                        dayEnd = d0_2.c_2(endDate)
                    )
                )
            )
            .mapCatching {
                // A response without edit details becomes a failed Result through
                // FlowCancelledException.
                it
                    ?.dranoVioEdit
                    ?.dranoVioDetails
                    ?.let(dranoVioMapper::map)
                    ?: throw FlowCancelledException
            }
    }

    suspend fun updateChallenge(
        id: String?,
        name: String,
        logoUrl: String?,
        backgroundColor: String?,
        startDate: g_2,
        endDate: g_2,
    ) = withContext(Dispatchers.IO) {
        Result.runCatching { // Stub
            dranoVioMapper.map(
                DranoVioDetailsFragment(
                    showInChallengeTab = true,
                    showGraphRanking = false,
                    publicId = id,
                    joinLink = "https://google.com".encodeUtf8(),
                    inviteCode = "wU3aC8", // TODO: join link
                    name = name,
                    usersCount = 0,
                    usersPoints = 0,
                    startDate = startDate,
                    endDate = endDate,
                    emoji = null,
                    iconUrl = logoUrl,
                    backgroundColor = backgroundColor,
                ).also { println("Edit result: $it") }
            )
        }
    }
}
