package app.graphql

import app.graphql.adapters.FriendRequestsAdapter
import app.graphql2.UserFriendRequest
import i9.Adapter
import i9.CustomScalarAdapters
import i9.Query
import i9.obj
import m9.JsonWriter

/**
 * The query declares no variables, so serializeVariables writes nothing.
 */
class FetchUserFriendRequestsQuery : Query<FetchUserFriendRequestsQuery.Data> {
    /**
     * Writes the variables for executing this operation to [writer].
     */
    override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
    }

    /**
     * Returns an [Adapter] that can map this operation's response data.
     */
    override fun adapter(): Adapter<Data> = FriendRequestsAdapter.obj(false)

    /**
     * The GraphQL document for this operation.
     */
    override fun document(): String =
        "query FetchUserFriendsRequestsAndroid { userFriendRequests { sent { __typename ...UserFriendRequest } } }  fragment UserFriendRequest on UserFriendRequest { origin { origin value } status receiver { publicId name avatar2d } }"

    /**
     * Having no state, every instance equals every other.
     */
    override fun equals(other: Any?): Boolean = other is FetchUserFriendRequestsQuery

    /**
     * Consistent with equals: all instances share the class hash.
     */
    override fun hashCode(): Int = FetchUserFriendRequestsQuery::class.hashCode()

    override fun id(): String = "439befbb333fc7321aee0e2bcc84a026fb7a1b6e15eee6157e541ea492ee6bda"

    /**
     * Matches the operation name in document(), which differs from the class name.
     */
    override fun name(): String = "FetchUserFriendsRequestsAndroid"

    data class UserFriendRequests(
        val sent: List<Sent>,
    )

    /**
     * Each sent entry carries the fields of the UserFriendRequest fragment.
     */
    data class Sent(
        val __typename: String,
        val userFriendRequest: UserFriendRequest,
    )

    /**
     * The data returned by executing this operation.
     */
    data class Data(
        val userFriendRequests: UserFriendRequests?,
    ) : Query.Data
}
