/*
 * Reads a public user as __typename plus the container that SquadMemberAdapter.read builds from
 * the same JSON object after a rewind. toJson writes __typename and then lets
 * SquadMemberAdapter.write add its fields. The model's property is typename, while the JSON key
 * stays __typename.
 */
package app.graphql.adapters

import app.graphql.FetchPublicSquadsUsersAndroidQuery.PublicUser
import app.graphql2.SquadMemberAdapter
import i9.Adapter
import i9.CustomScalarAdapters
import i9.StringAdapter
import m9.JsonReader
import m9.JsonWriter

object PostTypenameAdapter : Adapter<PublicUser> {
    val RESPONSE_NAMES = listOf("__typename")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): PublicUser {
        var typename: String? = null

        while (reader.selectName(RESPONSE_NAMES) == 0) {
            typename = StringAdapter.fromJson(reader, customScalarAdapters)
        }
        // Rewinding lets SquadMemberAdapter.read start from the first field of the object.
        reader.rewind()

        val userPublicSquadContainer = SquadMemberAdapter.read(reader, customScalarAdapters)
        return PublicUser(
            typename = typename!!,
            userPublicSquadContainer = userPublicSquadContainer,
        )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: PublicUser) {
        StringAdapter.toJson(writer.name("__typename"), customScalarAdapters, value.typename)
        SquadMemberAdapter.write(writer, customScalarAdapters, value.userPublicSquadContainer)
    }
}
