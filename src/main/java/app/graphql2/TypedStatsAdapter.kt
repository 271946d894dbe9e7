/*
 * Builds a PublicSquad.User from one JSON object. The first pass takes "__typename"; after the
 * rewind, PublicIdNameAdapter reads the object from its start into squadLightUser. toJson flattens
 * both back into the single object the caller has open.
 */
package app.graphql2

import i9.Adapter
import i9.Adapters
import i9.CustomScalarAdapters
import m9.JsonReader
import m9.JsonWriter

object TypedStatsAdapter : Adapter<PublicSquad.User> {
    val RESPONSE_NAMES = listOf("__typename")
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): PublicSquad.User {
        var __typename: String? = null
        loop@while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> __typename = Adapters.StringAdapter.fromJson(reader, customScalarAdapters)
                else -> break@loop
            }
        }
        // The fragment adapter reads the same object again from its start
        reader.rewind()
        val squadLightUser = PublicIdNameAdapter.fromJson(reader, customScalarAdapters)
        // If "__typename" was never seen, the !! throws rather than returning a User.
        return PublicSquad.User(__typename = __typename!!, squadLightUser = squadLightUser)
    }

    /**
     * Order matters only in output: __typename is written first, then PublicIdNameAdapter's
     * fields, all in the same caller-opened object.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: PublicSquad.User) {
        writer.name("__typename")
        Adapters.StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
        PublicIdNameAdapter.RESPONSE_NAMES
        PublicIdNameAdapter.toJson(writer, customScalarAdapters, value.squadLightUser)
    }
}
