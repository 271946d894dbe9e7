/*
 * Describes a GraphQL query that takes no variables and asks userMe for each friend's publicId
 * through the FriendsIds fragment. The adapter built from UserMeAdapter14 gives Data with a
 * nullable UserMe, which pairs __typename with the FriendsIds value.
 */
package app.graphql

import app.graphql.adapters.UserMeAdapter14
import app.graphql2.FriendsIds
import i9.a0_2
import i9.b0_2
import i9.d_2
import i9.g0_2
import i9.q_2
import m9.h_2

class UserMeFriendsIdsAndroidQuery() : g0_2<UserMeFriendsIdsAndroidQuery.Data> {

    companion object {
        const val OPERATION_ID = "4207145c1e8dc9031208f0432773904a83ce042eaa58ab9cba8fa9ff42eaa0b8"
        val OPERATION_DOCUMENT =
            "query UserMeFriendsIdsAndroid { userMe { __typename ...FriendsIds } }  fragment FriendsIds on User { friends { publicId } }"

        const val OPERATION_NAME = "UserMeFriendsIdsAndroid"
    }


    override fun name() = OPERATION_NAME

    override fun id(): String = OPERATION_ID

    @Suppress("HardCodedStringLiteral")
    override fun b(): String = OPERATION_DOCUMENT

    override fun a(writer: h_2, customScalarAdapters: q_2) {
        // This query has no variables to write.
    }

    /**
     * With no variables there is no state, so every instance equals every other, and hashCode
     * depends only on the class.
     */
    override fun equals(other: Any?): Boolean {
        return other != null && other.javaClass == this.javaClass
    }

    override fun hashCode(): Int {
        return this::class.hashCode()
    }

    override fun adapter(): a0_2<Data> = d_2.c(UserMeAdapter14, false)

    data class Data (
        val userMe: UserMe?
    ) : b0_2.a_2

    data class UserMe(
        val __typename: String,
        val friendsIds: FriendsIds
    )
}
