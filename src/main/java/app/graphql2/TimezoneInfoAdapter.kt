/*
 * Maps a regional game's league to and from JSON: three strings and an integer utcOffset, all
 * required, read in any order and written in a fixed order.
 */
package app.graphql2

import i9.Adapter
import i9.CustomScalarAdapters
import i9.IntAdapter
import i9.StringAdapter
import m9.JsonReader
import m9.JsonWriter

object TimezoneInfoAdapter : Adapter<RegionGame.League> {
    /**
     * This order fixes the indices that the when branches below match on, so inserting a name
     * shifts every branch after it.
     */
    val RESPONSE_NAMES = listOf("id", "name", "timezone", "utcOffset")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): RegionGame.League {
        var id: String? = null
        var name: String? = null
        var timezone: String? = null
        var utcOffset: Int? = null
        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> id = StringAdapter.fromJson(reader, customScalarAdapters)
                1 -> name = StringAdapter.fromJson(reader, customScalarAdapters)
                2 -> timezone = StringAdapter.fromJson(reader, customScalarAdapters)
                // utcOffset arrives as a JSON integer and is kept as given.
                3 -> utcOffset = IntAdapter.fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        // If any of the four names is absent the loop still ends, and the first !! that meets a
        // null value throws NullPointerException.
        return RegionGame.League(
            id = id!!,
            name = name!!,
            timezone = timezone!!,
            utcOffset = utcOffset!!,
        )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: RegionGame.League) {
        writer.name("id")
        StringAdapter.toJson(writer, customScalarAdapters, value.id)
        writer.name("name")
        StringAdapter.toJson(writer, customScalarAdapters, value.name)
        writer.name("timezone")
        StringAdapter.toJson(writer, customScalarAdapters, value.timezone)
        writer.name("utcOffset")
        IntAdapter.toJson(writer, customScalarAdapters, value.utcOffset)
    }
}
