/*
 * Wraps a GraphQL client to create, edit, join and load challenges, their rankings and preset
 * competitions, turning each response into domain objects. Most methods send one operation through
 * remoteRepository with fetchOperation or fetchQuery and then transform the returned Result, so a
 * failed request reaches callers as a failed Result. Inside mapCatching, a missing required field
 * is turned into a failure by throwing FlowCancelledException. Detailed responses go through one
 * DranoVioDetailsMapper built in the constructor, which shares its UserRankingMapper with the
 * ranking query. Preset lists are put together here or by ReactionUtils.buildReactionState.
 */
package app.dranovio

import android.content.Context
import api.FlowCancelledException
import api.GraphQlClient
import app.graphql.CreateDranoVioMutation
import app.graphql.DefaultTormeFenQuery
import app.graphql.DranoVioLightQuery
import app.graphql.EditDranoVioMutation
import app.graphql.GetDranoVioQuery
import app.graphql.GetDranoVioUserRankingsQuery
import app.graphql.GetPresetsChallengeCompetitionsQuery
import app.graphql.GetTormeFenQuery
import app.graphql.JoinDranoVioMutation
import app.graphql2.DranoVioDetails
import app.inputs.DranoVioInput
import app.inputs.PageCountSortOrder
import challenge3.ChallengeStatus
import challenge3.ChallengeType
import challenge3.DefaultDranoVio
import com.selmenix.squad.R
import dranovio.mapping.ChallengeLogoMapper
import dranovio.mapping.DranoVioDetailsMapper
import dranovio.mapping.UserRankingMapper
import h90.h_2
import i9.d0_2
import i9.d0_2 as Optional
import java.util.Locale
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import org.threeten.bp.LocalDate
import telnovan.DranoVio
import telnovan.DranoVioLight
import telnovan.DranoVioLogo
import telnovan.DranoVioUserRankingDomain

class DranoVioRepository(
    private val remoteRepository: GraphQlClient
) {
    /**
     * Read from the client once, at construction. It supplies the all-games label string and is
     * handed to the details mapper.
     */
    private val appContext: Context = remoteRepository.context
    /**
     * Shared: the details mapper uses it for rankings nested in details, and getChallengeRanking
     * uses it for each page entry.
     */
    private val getDranoVioUserRanking = UserRankingMapper()
    private val dranoVioMapper = DranoVioDetailsMapper(appContext, getDranoVioUserRanking, ChallengeLogoMapper())

    /**
     * Returns the new challenge's public id. A response without dranoVioCreate.publicId becomes a
     * failed Result holding FlowCancelledException, and a failed fetch passes through unchanged.
     */
    suspend fun createDranoVio(
        startDate: LocalDate,
        finishDate: LocalDate,
        emoji: String?,
        color: String?,
        name: String?,
        logoUrl: String?,
        competitionId: String?,
    ): Result<String> {
        // Read on the calling thread before switching to IO, from the default locale at the time
        // of the call; for a French locale this is "fr".
        val languageCode = Locale.getDefault().language

        return withContext(Dispatchers.IO) {
            // Null logo, emoji, color or competition become Optional.Absent and are left out of the
            // request, a null name is sent empty; both dates are always sent.
            val variables = CreateDranoVioMutation(
                data = DranoVioInput(
                    competitionId = Optional.presentIfNotNull(competitionId),
                    name = name.orEmpty(),
                    iconUrl = Optional.presentIfNotNull(logoUrl),
                    iconEmoji = Optional.presentIfNotNull(emoji),
                    backgroundColor = Optional.presentIfNotNull(color),
                    dayStart = Optional.Present(startDate),
                    dayEnd = Optional.Present(finishDate),
                    languageCode = Optional.Present(languageCode),
                )
            )

            // A response without a created challenge id is treated as a failure
            remoteRepository.fetchQuery(variables)
                .mapCatching { data -> data.dranoVioCreate?.publicId ?: throw FlowCancelledException }
        }
    }

    /**
     * Maps each entry of the GetTormeFenQuery list with the shared details mapper. A null list
     * gives an empty success, and null entries or entries without details are skipped. An
     * exception from the mapper turns the whole Result into a failure.
     */
    suspend fun getUserChallenges() =
        remoteRepository
            .fetchOperation(GetTormeFenQuery())
            .mapCatching {
                it.tormeFen
                    .orEmpty()
                    .mapNotNull { details: GetTormeFenQuery.DranoVio? ->
                        details?.dranoVioDetails?.let(dranoVioMapper::map)
                    }
            }

    /**
     * Builds DefaultDranoVio entries from the preset competitions. This uses map rather than
     * mapCatching, so an exception inside the transform is rethrown to the caller instead of
     * becoming a failed Result.
     */
    suspend fun getCompetitionList() =
        remoteRepository
            .fetchOperation(GetPresetsChallengeCompetitionsQuery())
            .map { result: GetPresetsChallengeCompetitionsQuery.Data ->
                val competitions = result.dranoVioCompetitions.orEmpty()

                val challenges = competitions.mapNotNull { competition ->
                    competition.dranoVioCompetitionDetails.run {
                        // A URL logo wins when both icon fields are set; competitions with neither
                        // are dropped by mapNotNull.
                        when {
                            iconUrl != null -> DranoVioLogo.Url(iconUrl, backgroundColor)
                            iconEmoji != null -> DranoVioLogo.Emoji(backgroundColor, iconEmoji)
                            else -> null
                        }?.let { logo ->
                            val startDate = startDate
                            val endDate = endDate ?: h_2.d
                            val now = h_2.K()
                            // Only the first matching branch counts. When its condition on
                            // startDate holds, the result is START or null and endDate is never
                            // checked. END needs both checks on endDate to pass.
                            val nearDateType = when {
                                now.F(startDate) -> if (now.E(startDate.J())) ChallengeStatus.START else null
                                now.F(endDate) && now.E(endDate.J()) -> ChallengeStatus.END
                                else -> null
                            }

                            // englishCompetitionName stays empty here, whereas
                            // ReactionUtils.buildReactionState fills it from originalName.
                            DefaultDranoVio(
                                challengeId = id,
                                competitionName = name,
                                englishCompetitionName = "",
                                logo = logo,
                                startDate = startDate,
                                endDate = endDate,
                                nearDateType = nearDateType,
                                challengeType = ChallengeType.DEFAULT,
                            )
                        }
                    }
                }

                challenges
            }

    /**
     * Returns null when the request fails or when the response lacks dranoVioLight or its short
     * detail. It throws FlowCancelledException to the caller when the end date or a usable logo is
     * missing, because those throws sit outside any Result.
     */
    suspend fun getChallengeDetails(ixdaBexId: String): DranoVioLight? {
        val data = remoteRepository
            .fetchOperation(DranoVioLightQuery(ixdaBexId))
            .getOrNull()
            ?.dranoVioLight
            ?: return null

        return with(data.dranoVioShortDetail ?: return null) {
            DranoVioLight(
                publicId = publicId,
                name = name,
                startDate = startDate.raw,
                endDate = endDate?.raw ?: throw FlowCancelledException,
                usersCount = usersCount,
                logo = ChallengeLogoMapper().toLogo(
                    iconUrl = iconUrl,
                    iconEmoji = iconEmoji,
                    backgroundColor = backgroundColor,
                ) ?: throw FlowCancelledException
            )
        }
    }

    /**
     * Sends pageCount, countPerPage and sortOrder to the query unchanged. A missing challenge or
     * ranking list gives an empty success. Because map is used, an exception from toUserRanking is
     * rethrown rather than wrapped.
     */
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
     * The lookup is done through JoinDranoVioMutation. The result is a success with null when the
     * response carries no challenge details, and mapper errors become a failure.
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
     * Success with null when the response has no challenge or no details for it.
     */
    suspend fun getDranoVio(ixdaBexId: String) =
        remoteRepository
            .fetchOperation(GetDranoVioQuery(ixdaBexId))
            .mapCatching { result: GetDranoVioQuery.Data ->
                result.dranoVio?.dranoVioDetails?.let(dranoVioMapper::map)
            }

    /**
     * Puts a synthetic all-games entry first, then adds one entry per competition's default
     * challenge. A null competitions list fails the Result with FlowCancelledException, and so
     * does any exception thrown by buildReactionState. Competitions whose default challenge has no
     * end date are skipped.
     */
    suspend fun getPresetCompetitions(filterPromoted: Boolean) = withContext(Dispatchers.IO) {
        remoteRepository
            .fetchOperation(DefaultTormeFenQuery(d0_2.c_2(filterPromoted)))
            .mapCatching { result: DefaultTormeFenQuery.Data ->
                val today = h_2.K()
                val tomorrow = today.Y(today.a.plusDays(1L), today.b)
                val challenges = buildList {
                    // Marked by the id "all_games" and the English name "all". Its emoji and
                    // background are drawn at random on every call, so two loads can show
                    // different logos.
                    this += DefaultDranoVio(
                        challengeId = "all_games",
                        competitionName = appContext.getString(R.string.challenges_private_category_all_games),
                        englishCompetitionName = "all",
                        challengeType = ChallengeType.OPEN,
                        startDate = today,
                        endDate = tomorrow,
                        nearDateType = null,
                        logo = DranoVioLogo.Emoji(
                            emoji = ReactionUtils.EMOJIS.random(),
                            backgroundColor = ReactionUtils.COLORS.random(),
                        ),
                    )

                    (result.dranoVioCompetitions ?: throw FlowCancelledException).mapNotNull { competitionWithChallenge ->
                        ReactionUtils.buildReactionState(competitionWithChallenge.defaultChallenge)
                            ?.let(this::add)
                    }
                }

                challenges
            }
    }

    /**
     * This overload sends EditDranoVioMutation for the challenge whose public id is id and returns
     * the mapped updated details. A null emoji, URL or color uses d0_2.a_2 in place of a wrapped
     * value. A response without edit details fails with FlowCancelledException.
     */
    suspend fun createDranoVio(
        id: String,
        name: String,
        emoji: String?,
        logoUrl: String?,
        backgroundColorHex: String?,
        startDate: LocalDate,
        endDate: LocalDate,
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
        startDate: LocalDate,
        endDate: LocalDate,
    ) = withContext(Dispatchers.IO) {
        Result.runCatching { // Stub
            dranoVioMapper.map(
                DranoVioDetails(
                    id = id.orEmpty(),
                    publicId = id.orEmpty(),
                    name = name,
                    competition = null,
                    competitionI18n = null,
                    iconEmoji = null,
                    iconUrl = logoUrl,
                    backgroundColor = backgroundColor.orEmpty(),
                    owner = DranoVioDetails.Owner(publicId = "", name = ""),
                    gameEventIds = null,
                    dayStart = startDate,
                    dayEnd = endDate,
                    removedAt = null,
                    startDate = h_2(startDate.atStartOfDay()),
                    endDate = h_2(endDate.atStartOfDay()),
                    isFinished = false,
                    channel = null,
                    usersCount = 0,
                    currentUserRanking = null,
                    userRankings = emptyList(),
                    brandCampaign = null,
                    lastMessageDatetime = null,
                ).also { println("Edit result: $it") }
            )
        }
    }
}
