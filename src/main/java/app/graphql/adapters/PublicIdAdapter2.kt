/*
 * Converts the Squad of FetchReceiveFriendsRequestsQuery, which carries only a required publicId
 * string, between JSON and Squad. toJson emits the key and value but no object start or end of its
 * own.
 */
package app.graphql.adapters

import app.graphql.FetchReceiveFriendsRequestsQuery.Squad
import i9.Adapter
import i9.Adapters
import i9.CustomScalarAdapters
import m9.JsonReader
import m9.JsonWriter

object PublicIdAdapter2 : Adapter<Squad> {
    val RESPONSE_NAMES = listOf(
        "publicId"
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): Squad {
        var publicId: String? = null
        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> publicId = Adapters.StringAdapter.fromJson(reader, customScalarAdapters)
                else -> break
            }
        }

        // publicId!! throws NullPointerException when no name ever matched index 0 of
        // RESPONSE_NAMES.
        return Squad(publicId = publicId!!)
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: Squad) {
        writer.name("publicId")
        Adapters.StringAdapter.toJson(writer, customScalarAdapters, value.publicId)
    }
}
