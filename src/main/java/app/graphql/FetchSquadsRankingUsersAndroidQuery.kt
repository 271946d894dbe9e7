/*
 * Defines a paged query that reads a squad's users by publicId, with page, nb and order as
 * variables. a() hands the whole instance to PublicPageAdapter.write, and adapter() wraps
 * SquadFieldAdapter to parse the reply. The result nests SquadRankingData, then an optional Squad,
 * then its list of SquadUser, and finally each UserSquadRanking, which holds __typename and a
 * UserSquadRankingFragment. Each class compares and hashes by value over all of its properties.
 */
package app.graphql

import app.graphql.adapters.PublicPageAdapter
import app.graphql.adapters.SquadFieldAdapter
import app.graphql2.UserSquadRankingFragment
import app.inputs.PageOrder

class FetchSquadsRankingUsersAndroidQuery(
    val publicId: String,
    val page: Int,
    val nb: Int,
    val order: PageOrder,
) : i9.g0_2<FetchSquadsRankingUsersAndroidQuery.SquadRankingData> {
    /**
     * The users field takes page, nb and order from the variables. Only the user object of each
     * entry is selected, and the fragment supplies league points, the division logo, avatar2d,
     * name and publicId.
     */
    override fun b(): String =
        "query FetchSquadsRankingUsersAndroid(\$publicId: String!, \$page: Int!, \$nb: Int!, \$order: SquadUserOrder!) { squad(publicId: \$publicId) { users(page: \$page, nb: \$nb, order: \$order) { user { __typename ...UserSquadRankingFragment } } } }  fragment UserSquadRankingFragment on User { periodCompetitionInfos { leaguePoints periodCompetitionDivision { competitionDivision { logo { medium } } } } avatar2d name publicId }"

    override fun name(): String = "FetchSquadsRankingUsersAndroid"

    /**
     * Constant id returned alongside the text from b(); it does not follow edits to that text.
     */
    override fun id(): String = "1cd8662c9eb14fa2a9215d03b31f53b232d84809b0b9c169064cd98d8d8b25c0"

    /**
     * The whole query object is passed on, so how publicId, page, nb and order are written is
     * decided inside PublicPageAdapter.write.
     */
    override fun a(writer: m9.h_2, customScalarAdapters: i9.q_2) {
        PublicPageAdapter.write(writer, customScalarAdapters, this)
    }

    override fun adapter(): i9.a0_2<SquadRankingData> = i9.d_2.c(SquadFieldAdapter, false)

    /**
     * The root holder's squad is nullable. hashCode falls back to 0 for null, and two null results
     * compare equal.
     */
    class SquadRankingData(
        val squad: Squad?
    ) : i9.b0_2.a_2 {
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is SquadRankingData) return false

            if (squad != other.squad) return false

            return true
        }

        override fun hashCode(): Int {
            return squad?.hashCode() ?: 0
        }

        override fun toString(): String = "Data(squad=$squad)"
    }

    /**
     * Holds the requested page of users. List equality is positional, so the same users in a
     * different order make two Squad values unequal.
     */
    class Squad(
        val users: List<SquadUser>
    ) {
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is Squad) return false

            if (users != other.users) return false

            return true
        }

        override fun hashCode(): Int {
            return users.hashCode()
        }

        override fun toString(): String = "Squad(users=$users)"
    }

    /**
     * Wraps one list entry, matching the users { user { ... } } nesting of the query text.
     */
    class SquadUser(
        val user: UserSquadRanking
    ) {
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is SquadUser) return false

            if (user != other.user) return false

            return true
        }

        override fun hashCode(): Int {
            return user.hashCode()
        }

        override fun toString(): String = "User(user=$user)"
    }

    /**
     * Pairs __typename with the fragment data; both must match for equality.
     */
    class UserSquadRanking(
        val __typename: String,
        val userSquadRankingFragment: UserSquadRankingFragment
    ) {
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is UserSquadRanking) return false

            if (__typename != other.__typename) return false
            if (userSquadRankingFragment != other.userSquadRankingFragment) return false

            return true
        }

        override fun hashCode(): Int {
            var result = __typename.hashCode()
            result = 31 * result + userSquadRankingFragment.hashCode()
            return result
        }

        override fun toString(): String =
            "User1(__typename=$__typename, userSquadRankingFragment=$userSquadRankingFragment)"
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is FetchSquadsRankingUsersAndroidQuery) return false

        if (publicId != other.publicId) return false
        if (page != other.page) return false
        if (nb != other.nb) return false
        if (order != other.order) return false

        return true
    }

    /**
     * Ints page and nb are added as their own hash. For example, publicId hash 1, page 2 and nb 10
     * give (1*31+2)*31+10 = 1033, which is then multiplied by 31 and added to the order hash.
     */
    override fun hashCode(): Int {
        var result = publicId.hashCode()
        result = 31 * result + page
        result = 31 * result + nb
        result = 31 * result + order.hashCode()
        return result
    }

    override fun toString(): String =
        "FetchSquadsRankingUsersAndroidQuery(publicId=$publicId, page=$page, nb=$nb, order=$order)"
}
