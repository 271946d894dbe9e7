/*
 * Maps a DefaultChallenge to and from a JSON object with eight fields. Two of them are date-times,
 * read and written through the adapter returned by customScalarAdapters.dateTimeWrapperAdapter().
 * fromJson and toJson forward to fromReader and writeTo. fromReader collects fields in any order
 * and then enforces which ones are required, while writeTo emits every name in RESPONSE_NAMES
 * order.
 */
package app.graphql2

import app.inputs.DateTimeScalar
import h90.h_2
import i9.Adapter
import i9.CustomScalarAdapters
import i9.NullableStringAdapter
import i9.StringAdapter
import i9.nullable
import m9.JsonReader
import m9.JsonWriter

object SeasonAdapter : Adapter<DefaultChallenge> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): DefaultChallenge =
        fromReader(reader, customScalarAdapters)

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: DefaultChallenge) =
        writeTo(writer, customScalarAdapters, value)

    /**
     * List positions match the when branches in fromReader; for example endDate at position 6 must
     * stay paired with the nullable date-time branch.
     */
    val RESPONSE_NAMES = listOf("startDate", "name", "originalName", "id", "iconUrl", "iconEmoji", "endDate", "backgroundColor")
    fun fromReader(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): DefaultChallenge {
        var startDate: h_2? = null
        var name: String? = null
        var originalName: String? = null
        var id: String? = null
        var iconUrl: String? = null
        var iconEmoji: String? = null
        var endDate: h_2? = null
        var backgroundColor: String? = null

        loop@while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                // startDate is read with the plain date-time adapter, while endDate below adds
                // nullable(), matching its nullable field in the result.
                0 -> startDate = customScalarAdapters.dateTimeWrapperAdapter().fromJson(reader, customScalarAdapters)
                1 -> name = StringAdapter.fromJson(reader, customScalarAdapters)
                2 -> originalName = StringAdapter.fromJson(reader, customScalarAdapters)
                3 -> id = StringAdapter.fromJson(reader, customScalarAdapters)
                4 -> iconUrl = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                5 -> iconEmoji = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                6 -> endDate = customScalarAdapters.dateTimeWrapperAdapter().nullable().fromJson(reader, customScalarAdapters)
                7 -> backgroundColor = StringAdapter.fromJson(reader, customScalarAdapters)
                else -> break@loop
            }
        }

        // startDate, name, originalName, id and backgroundColor are required, and !! throws
        // NullPointerException on the first of them whose key never appeared. iconUrl, iconEmoji
        // and endDate may stay null, so an object lacking only iconEmoji still builds a challenge,
        // with iconEmoji null.
        return DefaultChallenge(
            startDate = startDate!!,
            name = name!!,
            originalName = originalName!!,
            id = id!!,
            iconUrl = iconUrl,
            iconEmoji = iconEmoji,
            endDate = endDate,
            backgroundColor = backgroundColor!!
        )
    }

    /**
     * Always writes all eight names in RESPONSE_NAMES order, passing a null iconUrl, iconEmoji or
     * endDate to its nullable adapter rather than leaving the key out.
     */
    fun writeTo(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: DefaultChallenge) {
        writer.name("startDate")
        customScalarAdapters.dateTimeWrapperAdapter().toJson(writer, customScalarAdapters, value.startDate)
        writer.name("name")
        StringAdapter.toJson(writer, customScalarAdapters, value.name)
        writer.name("originalName")
        StringAdapter.toJson(writer, customScalarAdapters, value.originalName)
        writer.name("id")
        StringAdapter.toJson(writer, customScalarAdapters, value.id)
        writer.name("iconUrl")
        NullableStringAdapter.toJson(writer, customScalarAdapters, value.iconUrl)
        writer.name("iconEmoji")
        NullableStringAdapter.toJson(writer, customScalarAdapters, value.iconEmoji)
        writer.name("endDate")
        customScalarAdapters.dateTimeWrapperAdapter().nullable().toJson(writer, customScalarAdapters, value.endDate)
        writer.name("backgroundColor")
        StringAdapter.toJson(writer, customScalarAdapters, value.backgroundColor)
    }
}
