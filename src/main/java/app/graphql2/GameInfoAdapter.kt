/*
 * Maps one CompetitionDivision between JSON and Kotlin. read walks the keys of the current object
 * and dispatches each matched index to the adapter for that field. write emits all five keys in
 * fieldNames order, and the fromJson/toJson overrides only forward to read and write. id, name and
 * trackingName must be present, while logo and defaultNbPlayerPoint may be absent or null.
 */
package app.graphql2

import i9.Adapter as Adapter2
import i9.Adapters
import i9.CustomScalarAdapters
import m9.JsonReader
import m9.JsonWriter

object GameInfoAdapter : Adapter2<CompetitionDivision> {
    /**
     * Positions matter: selectName returns an index into this list, and the when branches in read
     * rely on that order, so inserting a name shifts every later branch.
     */
    val fieldNames = listOf("id", "name", "logo", "trackingName", "defaultNbPlayerPoint")

    override fun read(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): CompetitionDivision {
        var id: String? = null
        var name: String? = null
        var logo: CompetitionDivision.Logo? = null
        var trackingName: String? = null
        var defaultNbPlayerPoint: Int? = null

        while (true) {
            when (reader.selectName(fieldNames)) {
                0 -> id = Adapters.stringAdapter.fromJson(reader, customScalarAdapters)
                1 -> name = Adapters.stringAdapter.fromJson(reader, customScalarAdapters)
                // logo is a nested object decoded by TypenameFragmentAdapter2. The nullable
                // wrapper lets a JSON null, or an absent key, end as a null logo.
                2 -> logo = Adapters.nullable(Adapters.wrap(TypenameFragmentAdapter2, true)).fromJson(reader, customScalarAdapters)
                3 -> trackingName = Adapters.stringAdapter.fromJson(reader, customScalarAdapters)
                4 -> defaultNbPlayerPoint = Adapters.nullableIntAdapter.fromJson(reader, customScalarAdapters)
                else -> break
            }
        }

        // If any of these three keys is missing, !! throws a NullPointerException before a
        // CompetitionDivision is built; the optional fields keep their null defaults.
        id!!
        name!!
        trackingName!!

        return CompetitionDivision(
            id = id,
            name = name,
            logo = logo,
            trackingName = trackingName,
            defaultNbPlayerPoint = defaultNbPlayerPoint
        )
    }

    override fun write(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: CompetitionDivision) {
        writer.name("id")
        Adapters.stringAdapter.toJson(writer, customScalarAdapters, value.id)
        writer.name("name")
        Adapters.stringAdapter.toJson(writer, customScalarAdapters, value.name)
        writer.name("logo")
        Adapters.nullable(Adapters.wrap(TypenameFragmentAdapter2, true)).toJson(writer, customScalarAdapters, value.logo)
        writer.name("trackingName")
        Adapters.stringAdapter.toJson(writer, customScalarAdapters, value.trackingName)
        writer.name("defaultNbPlayerPoint")
        Adapters.nullableIntAdapter.toJson(writer, customScalarAdapters, value.defaultNbPlayerPoint)
    }

    /**
     * Adapter entry point; all parsing lives in read so both paths share one implementation.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): CompetitionDivision {
        return read(reader, customScalarAdapters)
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: CompetitionDivision) {
        write(writer, customScalarAdapters, value)
    }
}
