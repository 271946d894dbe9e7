/*
 * Builds a suggested-user entry from its __typename plus fields that PublicUserAdapter reads from
 * the same JSON object. fromResponse reads the typename, rewinds the reader and calls readUser.
 * toResponse writes the typename followed by writeUser's output, so the two read back
 * symmetrically.
 */
package app.graphql.adapters

import app.graphql.UserFriendSuggestionsAndroidQuery
import i9.Adapter as Adapter2
import i9.Adapters
import i9.CustomScalarAdapters
import m9.JsonReader
import m9.JsonWriter
import app.graphql2.PublicUserAdapter

object TypeFragmentWrapperAdapter : Adapter2<UserFriendSuggestionsAndroidQuery.User> {
    val responseNames = listOf("__typename")

    override fun fromResponse(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): UserFriendSuggestionsAndroidQuery.User {
        var `__typename`: String? = null
        while(true) {
            when (reader.selectName(responseNames)) {
                0 -> `__typename` = Adapters.StringAdapter.fromResponse(reader, customScalarAdapters)
                else -> break
            }
        }
        // The fragment reads its fields from the start of the same object
        reader.rewind()
        // This depends on the rewind above; readUser must see the object from its first key.
        val friendSuggestion = PublicUserAdapter.readUser(reader, customScalarAdapters)
        // A missing __typename throws a NullPointerException at !!, and only after readUser has
        // already consumed the object.
        return UserFriendSuggestionsAndroidQuery.User(
            `__typename` = `__typename`!!,
            friendSuggestion = friendSuggestion
        )
    }

    override fun toResponse(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: UserFriendSuggestionsAndroidQuery.User) {
        writer.name("__typename")
        Adapters.StringAdapter.toResponse(writer, customScalarAdapters, value.`__typename`)
        // writeUser adds the fragment's fields to the same object right after __typename.
        PublicUserAdapter.writeUser(writer, customScalarAdapters, value.friendSuggestion)
    }
}
