/*
 * Builds a friend entry from its __typename plus fields that PlayerProfileAdapter reads from the
 * same JSON object. fromResponse reads the typename, rewinds and passes the reader to the fragment
 * adapter. toResponse writes the typename and then the fragment's fields into one flat object.
 */
package app.graphql.adapters

import app.graphql.FetchFriendsAndroidQuery
import i9.Adapter as Adapter2
import i9.Adapters
import i9.CustomScalarAdapters
import m9.JsonReader
import m9.JsonWriter
import app.graphql2.PlayerProfileAdapter

object TypeFragmentHolderAdapter : Adapter2<FetchFriendsAndroidQuery.Friend> {
    val responseNames = listOf("__typename")

    override fun fromResponse(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): FetchFriendsAndroidQuery.Friend {
        var `__typename`: String? = null
        while(true) {
            when (reader.selectName(responseNames)) {
                0 -> `__typename` = Adapters.StringAdapter.fromResponse(reader, customScalarAdapters)
                else -> break
            }
        }
        // The fragment reads its fields from the start of the same object
        reader.rewind()
        // This must run after the rewind above, or PlayerProfileAdapter would start partway
        // through the object.
        val friend = PlayerProfileAdapter.fromResponse(reader, customScalarAdapters)
        // A missing __typename throws at !! only here, after the fragment has already been read.
        return FetchFriendsAndroidQuery.Friend(
            `__typename` = `__typename`!!,
            friend = friend
        )
    }

    override fun toResponse(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: FetchFriendsAndroidQuery.Friend) {
        writer.name("__typename")
        Adapters.StringAdapter.toResponse(writer, customScalarAdapters, value.`__typename`)
        // Fragment fields are appended to the same object right after __typename.
        PlayerProfileAdapter.toResponse(writer, customScalarAdapters, value.friend)
    }
}
