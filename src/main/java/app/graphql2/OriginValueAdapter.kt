/*
 * Converts UserFriendRequest.Origin to and from JSON. origin is a required FriendOriginType enum,
 * and value is an optional string.
 */
package app.graphql2

import app.inputs.FriendOriginType
import i9.Adapter
import i9.CustomScalarAdapters
import i9.NullableStringAdapter
import m9.JsonReader
import m9.JsonWriter
import app.graphql2.UserFriendRequest.Origin

object OriginValueAdapter: Adapter<Origin> {
    val RESPONSE_NAMES = listOf("origin", "value")
    override fun fromJson(
        reader: JsonReader,
        customScalarAdapters: CustomScalarAdapters
    ): Origin {
        var origin: FriendOriginType? = null
        var value: String? = null
        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                // A raw string that matches no rawValue maps to FriendOriginType.UNKNOWN__, while
                // a null string throws at the !!.
                0 -> origin = reader.nextString()!!.let { rawValue ->
                    FriendOriginType.values().find { it.rawValue == rawValue }.let { it ?: FriendOriginType.UNKNOWN__ }
                }
                1 -> value = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        // Only origin is forced non-null. value stays null when the field is absent or holds null.
        return Origin(
            origin = origin!!,
            value = value
        )
    }

    override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: Origin
    ) {
        writer.name("origin")
        value.origin.let { computed ->
            writer.value(computed.rawValue)
        }

        // The name value is written even when value.value is null, and NullableStringAdapter
        // handles the null.
        writer.name("value")
        NullableStringAdapter.toJson(writer, customScalarAdapters, value.value)
    }
}
