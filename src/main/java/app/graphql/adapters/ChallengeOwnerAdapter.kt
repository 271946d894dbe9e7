/*
 * Converts the owner object of the friend suggestions query between JSON and Owner, which pairs a
 * __typename string with a FriendSuggestion fragment. fromJson reads __typename and then hands the
 * same reader to PublicUserAdapter.readUser for the fragment fields. toJson mirrors that order,
 * writing __typename and then calling PublicUserAdapter.writeUser on the same writer.
 */
package app.graphql.adapters

import app.graphql.FriendSuggestionsQuery.User as Owner
import app.graphql2.FriendSuggestion
import app.graphql2.PublicUserAdapter
import i9.Adapter
import i9.Adapters
import i9.CustomScalarAdapters
import m9.JsonReader
import m9.JsonWriter

object ChallengeOwnerAdapter : Adapter<Owner> {
    private val RESPONSE_NAMES = listOf("__typename")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): Owner {
        var typename: String? = null
        var friendSuggestion: FriendSuggestion? = null

        while (true) {
            // Any index other than 0 starts the fragment read and then ends the loop. If
            // __typename has not been read before that point, typename stays null and the !! in
            // the constructor below throws NullPointerException.
            when (reader.G0(RESPONSE_NAMES)) {
                0 -> typename = Adapters.a.fromJson(reader, customScalarAdapters)
                else -> {
                    // reader.d() is called before PublicUserAdapter.readUser takes the reader.
                    // After the fragment read, this loop does no further reads.
                    reader.d()
                    friendSuggestion = PublicUserAdapter.readUser(reader, customScalarAdapters)
                    break
                }
            }
        }

        return Owner(
            __typename = typename!!,
            friendSuggestion = friendSuggestion!!
        )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: Owner) {
        writer.W("__typename")
        Adapters.a.toJson(writer, customScalarAdapters, value.__typename)

        PublicUserAdapter.FIELD_NAMES
        PublicUserAdapter.writeUser(writer, customScalarAdapters, value.friendSuggestion)
    }
}
