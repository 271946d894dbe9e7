/*
 * Handles Squad.User2, which carries __typename plus the fields of a fragment parsed by
 * UserProfileAdapter. fromJson scans only for __typename, then rewinds and lets UserProfileAdapter
 * read the same object from its start, so both share one reader and must run in this order. toJson
 * hands the same writer on and opens no object itself.
 */
package app.graphql2

import i9.Adapter
import i9.CustomScalarAdapters
import i9.StringAdapter
import m9.JsonReader
import m9.JsonWriter

object TypenameAdapter4 : Adapter<Squad.User2> {
    val RESPONSE_NAMES = listOf("__typename")
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: Squad.User2) {
        val (typename, squadUserContainer) = value
        writer.W("__typename")
        StringAdapter.toJson(writer, customScalarAdapters, typename)
        UserProfileAdapter.toJson(writer, customScalarAdapters, squadUserContainer)
    }

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): Squad.User2 {
        var typename: String? = null
        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> typename = StringAdapter.fromJson(reader, customScalarAdapters)
                else -> break
            }
        }

        // Go back to the start of the object so the fragment can read its own fields
        reader.d()
        val squadUserContainer = UserProfileAdapter.fromJson(reader, customScalarAdapters)
        // typename!! throws NullPointerException when __typename was not found before the rewind.
        return Squad.User2(
            __typename = typename!!,
            squadUserContainer = squadUserContainer,
        )
    }

}
