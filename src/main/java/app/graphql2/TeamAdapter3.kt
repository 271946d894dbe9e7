/*
 * Converts DranoVio from DranoVioInvitationDetails to and from JSON across five string fields.
 * publicId, name and backgroundColor are required and read with StringAdapter. iconEmoji and
 * iconUrl are optional and use NullableStringAdapter. toJson writes all five keys in fieldNames
 * order.
 */
package app.graphql2

import i9.Adapters
import i9.CustomScalarAdapters
import m9.JsonReader
import m9.JsonWriter
import i9.Adapter as Adapter2
import app.graphql2.DranoVioInvitationDetails.DranoVio

/**
 * Adapter for DranoVio. The branch numbers follow the order of fieldNames.
 */
val TeamAdapter3 = object : Adapter2<DranoVio> {
    // The getter builds a new list on every access, so each pass of the loop in fromJson gets a
    // fresh list with the same five names.
    val fieldNames: List<String>
        get() = listOf("publicId", "name", "iconEmoji", "iconUrl", "backgroundColor")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): DranoVio {
        var publicId: String? = null
        var name: String? = null
        var iconEmoji: String? = null
        var iconUrl: String? = null
        var backgroundColor: String? = null

        while (true) {
            when (reader.selectName(fieldNames)) {
                0 -> publicId = Adapters.StringAdapter.fromJson(reader, customScalarAdapters)
                1 -> name = Adapters.StringAdapter.fromJson(reader, customScalarAdapters)
                // The nullable adapters let the two icon fields be null or missing without failing
                // the read.
                2 -> iconEmoji = Adapters.NullableStringAdapter.fromJson(reader, customScalarAdapters)
                3 -> iconUrl = Adapters.NullableStringAdapter.fromJson(reader, customScalarAdapters)
                4 -> backgroundColor = Adapters.StringAdapter.fromJson(reader, customScalarAdapters)
                else -> break
            }
        }

        // Only the three required fields are checked. An object with publicId and name but no
        // backgroundColor throws at backgroundColor!!.
        return DranoVio(
            publicId = publicId!!,
            name = name!!,
            iconEmoji = iconEmoji,
            iconUrl = iconUrl,
            backgroundColor = backgroundColor!!,
        )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: DranoVio) {
        writer.name("publicId").let { Adapters.StringAdapter.toJson(writer, customScalarAdapters, value.publicId) }
        writer.name("name").let { Adapters.StringAdapter.toJson(writer, customScalarAdapters, value.name) }
        writer.name("iconEmoji").let { Adapters.NullableStringAdapter.toJson(writer, customScalarAdapters, value.iconEmoji) }
        writer.name("iconUrl").let { Adapters.NullableStringAdapter.toJson(writer, customScalarAdapters, value.iconUrl) }
        writer.name("backgroundColor").let { Adapters.StringAdapter.toJson(writer, customScalarAdapters, value.backgroundColor) }
    }
}
