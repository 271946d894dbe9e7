package app.graphql2

import i9.Adapter
import i9.CustomScalarAdapters
import i9.StringAdapter
import m9.JsonReader
import m9.JsonWriter

/**
 * Reads and writes one object that carries a __typename plus the fields read by ProfileAdapter3, and
 * wraps them into SquadUserContainer.User.
 */
object ThreadWrapperAdapter : Adapter<Any> {

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): Any {
        var __typename: String? = null
        // Only __typename is picked up here. The loop stops at the first other name or at the end
        // of the object.
        while (reader.selectName(TYPENAME_FIELD) == 0) {
            __typename = StringAdapter.fromJson(reader, customScalarAdapters)
        }
        // Go back to the start of the object so the fragment adapter can read it again
        reader.rewind()

        val squadUser = ProfileAdapter3.fromJson(reader, customScalarAdapters)
        return SquadUserContainer.User(
            __typename = __typename!!,
            squadUser = squadUser,
        )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: Any) {
        // Throws ClassCastException for any value that is not a SquadUserContainer.User.
        val user = value as SquadUserContainer.User
        writer.name("__typename")
        StringAdapter.toJson(writer, customScalarAdapters, user.__typename)
        // ProfileAdapter3 writes its fields into the same JSON object right after __typename.
        ProfileAdapter3.toJson(
            writer,
            customScalarAdapters,
            user.squadUser,
        )
    }

    val TYPENAME_FIELD = listOf("__typename")
}
