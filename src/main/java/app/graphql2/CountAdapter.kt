/*
 * Converts a RegionGame.ThreadCount to and from a JSON object with the names "count" and
 * "countGameEvent". fromJson matches each name by its index in RESPONSE_NAMES and hands each value
 * to the matching Int adapter; toJson writes the same two names in the same order.
 */
package app.graphql2

import i9.Adapter
import i9.Adapters
import i9.CustomScalarAdapters
import m9.JsonReader
import m9.JsonWriter

object CountAdapter : Adapter<RegionGame.ThreadCount> {
    val RESPONSE_NAMES = listOf("count", "countGameEvent")
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): RegionGame.ThreadCount {
        var count: Int? = null
        var countGameEvent: Int? = null
        loop@ while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> count = Adapters.IntAdapter.fromJson(reader, customScalarAdapters)
                1 -> countGameEvent = Adapters.NullableIntAdapter.fromJson(reader, customScalarAdapters)
                else -> break@loop
            }
        }
        // For {"count": 3, "countGameEvent": null}, the loop takes index 0, then 1, then exits,
        // returning ThreadCount(3, null); if "count" never appears, the !! throws a
        // NullPointerException.
        return RegionGame.ThreadCount(
                count = count!!,
                countGameEvent = countGameEvent
        )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: RegionGame.ThreadCount) {
        writer.name("count")
        Adapters.IntAdapter.toJson(writer, customScalarAdapters, value.count)
        writer.name("countGameEvent")
        Adapters.NullableIntAdapter.toJson(writer, customScalarAdapters, value.countGameEvent)
    }
}
