/*
 * Describes a paged GraphQL query for the user rankings of one league, each row read through the
 * LeagueRanking fragment. The ranking id is required, while start and limit are optional inputs.
 * All variables are written by a separate adapter that receives the whole query object.
 */
package app.graphql

import app.graphql.adapters.UserRankingsAdapter2 as LeagueUserRankingsQuery_ResponseAdapter
import app.graphql.adapters.UserRankingsPageAdapter as LeagueUserRankingsQuery_VariablesAdapter
import i9.Adapter
import i9.Adapters
import i9.CustomScalarAdapters
import i9.d0_2 as Input
import i9.Operation
import i9.Query
import m9.JsonWriter
import app.graphql2.LeagueRanking

data class LeagueUserRankingsQuery(
    val userRankingsId: String,
    val start: Input<Int?>,
    val limit: Input<Int?>
) : Query<LeagueUserRankingsQuery.Data> {
    /**
     * Fixed identifier returned for this operation alongside its name and document.
     */
    override fun id(): String = "a66153a027b1af2bd4f2e54a96ea49b8e439e2ebac6e1116ae4d839924624a07"

    override fun name(): String = "LeagueUserRankings"

    override fun document(): String = OPERATION_DOCUMENT

    override fun serializeVariables(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters
    ) {
        // Passing this lets the variables adapter read all three fields. That adapter decides how
        // an absent start or limit is handled.
        LeagueUserRankingsQuery_VariablesAdapter.write(writer, customScalarAdapters, this)
    }

    override fun adapter(): Adapter<Data> = Adapters.obj(LeagueUserRankingsQuery_ResponseAdapter, false)

    data class UserRanking(
        val __typename: String,
        val leagueRanking: LeagueRanking
    )

    /**
     * Unlike the friends query, the rankings list here is declared non-null.
     */
    data class Data(
        val userRankings: List<UserRanking>
    ) : Operation.Data

    companion object {
        /**
         * The ranking type is hard-coded as CompetitionLeague, so callers choose only the id and
         * the page window, never the ranking type.
         */
        private val OPERATION_DOCUMENT: String =
                "query LeagueUserRankings(${'$'}userRankingsId: ID!, ${'$'}start: Int, ${'$'}limit: Int) { userRankings(id: ${'$'}userRankingsId, start: ${'$'}start, limit: ${'$'}limit, type: CompetitionLeague) { __typename ...LeagueRanking } }  fragment LeagueRanking on UserRanking { user { publicId name avatar2d telsaTo periodCompetitionInfos { periodCompetitionDivision { competitionDivision { logo { small } } } } avatarFrame clubSubscription { serial } } rank lastRank points }"
    }
}
