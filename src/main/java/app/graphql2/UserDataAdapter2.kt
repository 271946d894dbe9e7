/*
 * Maps FeedAuthorFragment.OnFeedUser to and from a JSON object with one required field, user. That
 * field is a FeedUser read and written by TypedFragmentAdapter through obj(true).
 */
package app.graphql2

import i9.Adapter
import i9.CustomScalarAdapters
import i9.obj
import m9.JsonReader
import m9.JsonWriter
import app.graphql2.FeedAuthorFragment.FeedUser
import app.graphql2.FeedAuthorFragment.OnFeedUser

object UserDataAdapter2: Adapter<OnFeedUser> {
    val RESPONSE_NAMES = listOf("user")
    override fun fromJson(
        reader: JsonReader,
        customScalarAdapters: CustomScalarAdapters
    ): OnFeedUser {
        var user: FeedUser? = null
        // The loop ends on any selectName result other than 0. A user field seen twice is read
        // twice, and the later value replaces the earlier one.
        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> user = TypedFragmentAdapter.obj(true).fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        // Throws NullPointerException at the !! when no user field was read.
        return OnFeedUser(
            user = user!!
        )
    }

    override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: OnFeedUser
    ) {
        writer.name("user")
        TypedFragmentAdapter.obj(true).toJson(writer, customScalarAdapters, value.user)
    }
}
