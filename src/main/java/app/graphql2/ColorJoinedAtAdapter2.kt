/*
 * Maps the Me entry of a public squad to and from JSON: color is a plain string, while joinedAt
 * goes through the DateTime custom scalar adapter in both directions.
 */
package app.graphql2

import app.inputs.DateTimeScalar
import h90.DateTime
import i9.Adapter
import i9.CustomScalarAdapters
import i9.StringAdapter
import m9.JsonReader
import m9.JsonWriter

object ColorJoinedAtAdapter2 : Adapter<PublicSquad.Me> {
    val RESPONSE_NAMES = listOf("color", "joinedAt")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): PublicSquad.Me {
        var color: String? = null
        var joinedAt: DateTime? = null
        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> color = StringAdapter.fromJson(reader, customScalarAdapters)
                // The DateTime adapter is looked up on the customScalarAdapters argument on every
                // call, not held by this object.
                1 -> joinedAt = customScalarAdapters.dateTimeWrapperAdapter().fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        // Both fields are required, so a missing one makes its !! throw.
        return PublicSquad.Me(
            color = color!!,
            joinedAt = joinedAt!!,
        )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: PublicSquad.Me) {
        writer.name("color")
        StringAdapter.toJson(writer, customScalarAdapters, value.color)
        writer.name("joinedAt")
        customScalarAdapters.dateTimeWrapperAdapter().toJson(writer, customScalarAdapters, value.joinedAt)
    }
}
