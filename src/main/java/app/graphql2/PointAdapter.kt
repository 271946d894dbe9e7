package app.graphql2

import i9.Adapters
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.Adapter as Adapter2

/**
 * Adapter for Position. fieldNames is stored once here instead of being rebuilt by a getter on
 * every access.
 */
object PointAdapter : Adapter2<Position> {
    override val fieldNames: List<String> = listOf("x", "y")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): Position {
        var x: Double? = null
        var y: Double? = null

        while (true) {
            when (reader.selectName(fieldNames)) {
                0 -> x = Adapters.DoubleAdapter.fromJson(reader, customScalarAdapters)
                1 -> y = Adapters.DoubleAdapter.fromJson(reader, customScalarAdapters)
                else -> break
            }
        }

        // Both coordinates are required, and a missing x or y throws through !!.
        return Position(
            x = x!!,
            y = y!!,
        )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: Position) {
        writer.name("x").let { Adapters.DoubleAdapter.toJson(writer, customScalarAdapters, value.x) }
        writer.name("y").let { Adapters.DoubleAdapter.toJson(writer, customScalarAdapters, value.y) }
    }
}
