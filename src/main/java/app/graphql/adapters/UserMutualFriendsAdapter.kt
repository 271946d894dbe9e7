/*
 * Converts a FromUserFriend entry of the friend suggestions query, a user plus a mutual friend
 * count, between JSON and the typed object. The user goes through TypeFragmentWrapperAdapter with
 * the true flag for Adapters.c, and the count goes through Adapters.b. toJson writes the two
 * fields in the same order as RESPONSE_NAMES.
 */
package app.graphql.adapters

import app.graphql.UserFriendSuggestionsAndroidQuery.FromUserFriend
import app.graphql.UserFriendSuggestionsAndroidQuery.User
import java.io.IOException
import i9.Adapter
import i9.Adapters
import i9.CustomScalarAdapters
import m9.JsonReader
import m9.JsonWriter

object UserMutualFriendsAdapter : Adapter<FromUserFriend> {
    private val RESPONSE_NAMES =
        listOf("user", "mutualFriendsCount")

    @Throws(IOException::class)
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): FromUserFriend {
        var user: User? = null
        var mutualFriendsCount: Int? = null
        // Each index assigns its own variable, and the first unmatched index ends the loop; a
        // repeated field overwrites the earlier value.
        while (true) {
            when (reader.G0(RESPONSE_NAMES)) {
                0 -> user = Adapters.c(
                    TypeFragmentWrapperAdapter, true
                ).fromJson(reader, customScalarAdapters)
                1 -> mutualFriendsCount = Adapters.b.fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        // Both fields are required: user!! and mutualFriendsCount!! throw NullPointerException if
        // either was never read. A count of 0 must therefore be present in the response, not
        // omitted.
        return FromUserFriend(
            user = user!!,
            mutualFriendsCount = mutualFriendsCount!!
        )
    }

    @Throws(IOException::class)
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: FromUserFriend) {
        writer.W("user")
        Adapters.c(
            TypeFragmentWrapperAdapter, true
        ).toJson(writer, customScalarAdapters, value.user)

        writer.W("mutualFriendsCount")
        Adapters.b.toJson(writer, customScalarAdapters, value.mutualFriendsCount)
    }
}
