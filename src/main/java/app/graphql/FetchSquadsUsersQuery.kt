/*
 * Describes a squad query that fetches one page of a squad's users along with the squad's and
 * owner's public ids. The four constructor values become the query variables, but writing them is
 * delegated entirely to PageInputAdapter, which receives this object. SquadAdapter turns the reply
 * into FetchSquadsUsersData, and each user entry keeps its __typename beside the
 * SquadUserContainer fragment model. Equality and hashing cover all four values, so queries for
 * different pages of the same squad are not equal.
 */
package app.graphql

import app.graphql.adapters.PageInputAdapter
import app.graphql.adapters.SquadAdapter
import app.inputs.PageOrder
import app.graphql2.SquadUserContainer
import i9.Adapter
import i9.CustomScalarAdapters
import i9.Query
import m9.JsonWriter
import i9.obj

class FetchSquadsUsersQuery(
    val publicId: String,
    val page: Int,
    val nb: Int,
    val order: PageOrder
) : Query<FetchSquadsUsersQuery.FetchSquadsUsersData> {

    /**
     * squad is nullable, so the data may hold null in place of a Squad.
     */
    data class FetchSquadsUsersData(
        val squad: Squad?
    ) : Query.Data {
        override fun toString(): String = "Data(squad=$squad)"
    }

    data class Squad(
        val publicId: String,
        val users: List<SquadUserEntry>,
        val owner: Owner
    )

    data class SquadUserEntry(
        val __typename: String,
        val squadUserContainer: SquadUserContainer,
    ) {
        override fun toString(): String = "User(__typename=$__typename, squadUserContainer=$squadUserContainer)"
    }


    data class Owner(
        val publicId: String
    )

    override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
        /**
         * Passing the whole query lets the adapter read publicId, page, nb and order itself; this
         * method writes no field names of its own.
         */
        PageInputAdapter.writeTo(writer, customScalarAdapters, this)
    }

    override fun rootField() = rootFieldOf("Query")
    override fun adapter(): Adapter<FetchSquadsUsersData> = SquadAdapter.obj()

    override fun id(): String = "73c38f8c3d95e510b5fa7af0369ab694fa083fc5f57d1ecdc20f9619da910c7c"

    override fun document(): String =
        "query FetchSquadsUsersAndroid(${'$'}publicId: String!, ${'$'}page: Int!, ${'$'}nb: Int!, ${'$'}order: SquadUserOrder!) { squad(publicId: ${'$'}publicId) { publicId users(page: ${'$'}page, nb: ${'$'}nb, order: ${'$'}order) { __typename ...SquadUserContainer } owner { publicId } } }  fragment SquadUser on User { publicId name coins avatar2d createdAt isTroll league { id } rankings { rankingId rankingType ranking { __typename ... on League { id } ... on GameEvent { id } } rank lastRank points } rankingsArchives { rankingId rankingType rank coins assets { trophy diamonds } } periodCompetitionInfos { periodCompetitionDivision { competitionDivision { logo { small } } } } }  fragment SquadUserContainer on UserSquad { color joinedAt isInfluencer user { __typename ...SquadUser } }"

    override fun name() = "FetchSquadsUsersAndroid"

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is FetchSquadsUsersQuery) return false
        if (publicId != other.publicId) return false
        if (page != other.page) return false
        if (nb != other.nb) return false
        if (order != other.order) return false
        return true
    }

    override fun hashCode(): Int {
        // Worked example: with publicId hash h, page 2 and nb 20, the result is ((h*31 + 2)*31 +
        // 20)*31 + order.hashCode(), computed in Int arithmetic that wraps on overflow.
        var result = publicId.hashCode()
        result = 31 * result + page
        result = 31 * result + nb
        result = 31 * result + order.hashCode()
        return result
    }

    override fun toString(): String {
        return "FetchSquadsUsersAndroidQuery(publicId=$publicId, page=$page, nb=$nb, order=$order)"
    }

}
