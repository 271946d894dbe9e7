/*
 * Converts an AvatarCameraPosition Position to and from JSON as two required doubles, x and y.
 */
package app.graphql2

import i9.Adapters
import i9.CustomScalarAdapters
import m9.JsonReader
import m9.JsonWriter
import i9.Adapter as Adapter2
import app.graphql2.AvatarCameraPosition.Position

object PointAdapter : Adapter2<Position> {
    /**
     * Unlike the other adapters here, fieldNames is a stored list that is built once, because it
     * is a plain property of an object declaration rather than a getter.
     */
    val fieldNames: List<String> = listOf("x", "y")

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

        // Input such as {"x": 1.5} leaves y null, so y!! throws instead of building a Position.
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
