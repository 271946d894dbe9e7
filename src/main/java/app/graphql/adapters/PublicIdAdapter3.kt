/*
 * Maps the Owner object of FetchSquadsUsersQuery between JSON and its Kotlin class. That object
 * holds only a required "publicId" string.
 */
package app.graphql.adapters

import app.graphql.FetchSquadsUsersQuery
import i9.Adapter as Adapter2
import i9.Adapters
import i9.CustomScalarAdapters
import m9.JsonReader
import m9.JsonWriter

object PublicIdAdapter3 : Adapter2<FetchSquadsUsersQuery.Owner> {
    private val RESPONSE_NAMES = listOf("publicId")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): FetchSquadsUsersQuery.Owner {
        var publicId: String? = null
        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                // Uses stringAdapter rather than a nullable adapter, to match the String type that
                // Owner requires.
                0 -> publicId = Adapters.stringAdapter.fromJson(reader, customScalarAdapters)
                else ->  break
            }
        }
        // If "publicId" never matched, publicId is still null here and the !! fails with a
        // NullPointerException.
        return FetchSquadsUsersQuery.Owner(
            publicId = publicId!!
        )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: FetchSquadsUsersQuery.Owner) {
        writer.name("publicId")
        Adapters.stringAdapter.toJson(writer, customScalarAdapters, value.publicId)
    }
}
