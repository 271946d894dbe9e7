/*
 * Describes a GraphQL query with no arguments that fetches the featured squads. Each squad is
 * selected through the SquadLight fragment, which in turn spreads SquadAvatar. The class supplies
 * the query text, a fixed id and name, and the adapter that turns a response into Data.
 */
package app.graphql

import app.graphql.adapters.FeaturedSquadsAdapter
import app.graphql2.SquadLight
import i9.a0_2
import i9.b0_2
import i9.d_2
import i9.g0_2
import i9.q_2
import m9.h_2

// Query for the featured squads.
class FeaturedSquadsQuery : g0_2<FeaturedSquadsQuery.Data> {
    /**
     * Both the list and its entries are nullable, so a missing list and individual null squads
     * need separate handling.
     */
    data class Data(
        val featuredSquads: List<FeaturedSquad?>?,
    ) : b0_2.a_2

    data class FeaturedSquad(
        val __typename: String,
        val squadLight: SquadLight,
    )

    override fun b(): String =
        "query FeaturedSquadsAndroid { featuredSquads { __typename ...SquadLight } }  fragment SquadAvatar on Squad { avatar { id url gradientStart gradientEnd } }  fragment SquadLight on Squad { __typename publicId name usersCount createdAt isPublic isOfficial isHide ...SquadAvatar }"

    override fun id(): String = "314e47873e5b50246d307cd36046361e9d675295aea2c7152e23fc0481fe29a1"

    override fun name(): String = "FeaturedSquadsAndroid"

    override fun a(writer: h_2, customScalarAdapters: q_2) {}

    override fun adapter(): a0_2<Data> =
        d_2.c(FeaturedSquadsAdapter, false)

    /**
     * Instances hold no state, so any two are equal and share one hash code.
     */
    override fun equals(other: Any?): Boolean = other != null && other::class == FeaturedSquadsQuery::class

    override fun hashCode(): Int = FeaturedSquadsQuery::class.hashCode()
}
