/*
 * Maps an Avatar to and from a JSON object of four string fields. Writing emits id, url,
 * gradientStart and gradientEnd in that fixed order. Reading accepts them in any order, because
 * each name is matched to its index in RESPONSE_NAMES.
 */
package app.graphql.adapters

import app.graphql.SquadLightInfosAndroidQuery.Avatar
import i9.Adapter
import i9.CustomScalarAdapters
import i9.StringAdapter
import m9.JsonReader
import m9.JsonWriter

object ImageAdapter: Adapter<Avatar> {
    /**
     * Positions in this list are the case numbers in fromJson, so adding or reordering a name
     * means changing the when branches to match; for example "gradientStart" is index 2.
     */
    val RESPONSE_NAMES = listOf("id", "url", "gradientStart", "gradientEnd")

    override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: Avatar
    ) {
        writer.name("id")
        StringAdapter.toJson(writer, customScalarAdapters, value.id)
        writer.name("url")
        StringAdapter.toJson(writer, customScalarAdapters, value.url)
        writer.name("gradientStart")
        StringAdapter.toJson(writer, customScalarAdapters, value.gradientStart)
        writer.name("gradientEnd")
        StringAdapter.toJson(writer, customScalarAdapters, value.gradientEnd)
    }

    override fun fromJson(
        reader: JsonReader,
        customScalarAdapters: CustomScalarAdapters
    ): Avatar {
        var id: String? = null
        var url: String? = null
        var gradientStart: String? = null
        var gradientEnd: String? = null
        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> id = StringAdapter.fromJson(reader, customScalarAdapters)
                1 -> url = StringAdapter.fromJson(reader, customScalarAdapters)
                2 -> gradientStart = StringAdapter.fromJson(reader, customScalarAdapters)
                3 -> gradientEnd = StringAdapter.fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        // All four fields are required: a missing one leaves its variable null, and its !! throws
        // NullPointerException.
        return Avatar(
            id = id!!,
            url = url!!,
            gradientStart = gradientStart!!,
            gradientEnd = gradientEnd!!,
        )
    }
}
