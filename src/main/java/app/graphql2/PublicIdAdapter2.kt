/*
 * Converts a Friend Squad, imported here as Owner, to and from JSON as a single required publicId
 * string.
 */
package app.graphql2

import i9.Adapters
import i9.CustomScalarAdapters
import m9.JsonReader
import m9.JsonWriter
import i9.Adapter as Adapter2
import app.graphql2.Friend.Squad as Owner

val PublicIdAdapter2 = object : Adapter2<Owner> {
    val fieldNames: List<String>
        get() = listOf("publicId")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): Owner {
        var publicId: String? = null

        while (true) {
            when (reader.selectName(fieldNames)) {
                0 -> publicId = Adapters.StringAdapter.fromJson(reader, customScalarAdapters)
                else -> break
            }
        }

        // Reading ends on any index other than 0. If publicId was never read, the !! throws, and
        // toJson writes only this one key.
        return Owner(
            publicId = publicId!!,
        )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: Owner) {
        writer.name("publicId").let { Adapters.StringAdapter.toJson(writer, customScalarAdapters, value.publicId) }
    }
}
