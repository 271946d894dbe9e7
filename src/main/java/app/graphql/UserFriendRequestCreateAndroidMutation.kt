/*
 * Describes a GraphQL mutation that creates a friend request from a single
 * UserFriendRequestCreateInput object. a() passes the name "input" to writer.W and then hands the
 * whole object to an adapter wrapped by d_2.c. b() holds the document with the UserFriendRequest
 * fragment appended. The nullable response wraps __typename plus a UserFriendRequest value. The
 * mutation's equality and hash depend only on input, so they follow UserFriendRequestCreateInput's
 * own equals and hashCode.
 */
package app.graphql

import app.graphql.adapters.UserFriendRequestCreateAdapter
import app.graphql2.UserFriendRequest
import app.inputs.UserFriendRequestCreateInput
import app.input.adapters.GiftInputAdapter as UserFriendRequestCreateInputAdapter
import i9.a0_2
import i9.b0_2
import i9.d_2
import i9.q_2
import i9.y_2
import java.io.IOException
import m9.h_2

class UserFriendRequestCreateAndroidMutation(val input: UserFriendRequestCreateInput) : y_2<UserFriendRequestCreateAndroidMutation.UserFriendRequestCreateAndroidData> {
    class UserFriendRequestCreateAndroidData(val userFriendRequestCreate: UserFriendRequestCreate?) : b0_2.a_2 {
        override fun toString(): String = "Data(userFriendRequestCreate=$userFriendRequestCreate)"

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is UserFriendRequestCreateAndroidData) return false
            if (userFriendRequestCreate != other.userFriendRequestCreate) return false
            return true
        }

        override fun hashCode(): Int = userFriendRequestCreate?.hashCode() ?: 0
    }
    /**
     * Both __typename and the fragment value are non-null, so hashCode needs no null fallback
     * here, unlike the 0 used in UserFriendRequestCreateAndroidData.
     */
    class UserFriendRequestCreate(val __typename: String, val userFriendRequest: UserFriendRequest) {
        override fun toString(): String {
            return "UserFriendRequestCreate(__typename=$__typename, userFriendRequest=$userFriendRequest)"
        }

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is UserFriendRequestCreate) return false
            if (__typename != other.__typename) return false
            if (userFriendRequest != other.userFriendRequest) return false
            return true
        }

        override fun hashCode(): Int {
            var result = __typename.hashCode()
            result = 31 * result + userFriendRequest.hashCode()
            return result
        }
    }

    @Throws(IOException::class)
    override fun a(writer: h_2, customScalarAdapters: q_2) {
        writer.W("input")
        // The input object is written in one call rather than field by field. Its inner fields and
        // their order therefore come from the adapter imported under the alias
        // UserFriendRequestCreateInputAdapter.
        d_2.c(UserFriendRequestCreateInputAdapter, false).a(writer, customScalarAdapters, input)
    }
    override fun adapter(): a0_2<UserFriendRequestCreateAndroidData> = d_2.c(UserFriendRequestCreateAdapter, false)
    /**
     * The operation and its fragment share one string. The fragment selects origin (with its own
     * origin and value), status, and receiver (publicId, name, avatar2d).
     */
    override fun b(): String = "mutation UserFriendRequestCreateAndroid(\$input: UserFriendRequestCreateInput!) { userFriendRequestCreate(input: \$input) { __typename ...UserFriendRequest } }  fragment UserFriendRequest on UserFriendRequest { origin { origin value } status receiver { publicId name avatar2d } }"
    override fun id(): String = "af8700e0fa8a2596a99ce831870e7f8a25f37e81ffc98fc6ee7d0a0e1e958165"
    override fun name(): String = "UserFriendRequestCreateAndroid"

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is UserFriendRequestCreateAndroidMutation) return false
        if (input != other.input) return false
        return true
    }

    override fun hashCode(): Int = input.hashCode()

    override fun toString(): String = "UserFriendRequestCreateAndroidMutation(input=$input)"
}
