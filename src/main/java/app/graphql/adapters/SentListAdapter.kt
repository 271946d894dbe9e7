/*
 * Converts the sent list of FetchUserFriendRequestsQuery.UserFriendRequests to and from JSON. Each
 * element is handled by TypedRefAdapter through Adapters.typedAdapter inside Adapters.list, and
 * the same chain is used in both directions.
 */
package app.graphql.adapters

import app.graphql.FetchUserFriendRequestsQuery
import i9.Adapter
import i9.Adapters
import i9.CustomScalarAdapters
import m9.JsonReader
import m9.JsonWriter

object SentListAdapter : Adapter<FetchUserFriendRequestsQuery.UserFriendRequests> {
    val RESPONSE_NAMES = listOf("sent")

    override fun fromJson(
        reader: JsonReader,
        customScalarAdapters: CustomScalarAdapters
    ): FetchUserFriendRequestsQuery.UserFriendRequests {
        var _rSent: List<FetchUserFriendRequestsQuery.Sent>? = null
        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                // The list and its elements carry no Adapters.nullable wrapper, unlike the items
                // in ShowOffAdapter, so the list and its entries are not typed as nullable.
                0 -> _rSent = Adapters.list(Adapters.typedAdapter(TypedRefAdapter, true)).fromJson(reader, customScalarAdapters)

                else -> break
            }
        }
        // sent is required: the !! throws if the key never appeared or was null.
        return FetchUserFriendRequestsQuery.UserFriendRequests(
            sent = _rSent!!
        )
    }

    override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: FetchUserFriendRequestsQuery.UserFriendRequests
    ) {
        writer.writeField("sent", value.sent, Adapters.list(Adapters.typedAdapter(TypedRefAdapter, true)), customScalarAdapters)
    }
}
