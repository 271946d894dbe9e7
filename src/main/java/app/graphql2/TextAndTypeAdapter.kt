/*
 * Converts a RegionGame.Content between JSON and the model; text and type are both optional, so
 * the object is read without error even when neither key is present. type is the FeedCategory
 * enum, imported as ContentType and decoded by TypeEnumAdapter.
 */
package app.graphql2

import i9.Adapter as Adapter2
import i9.Adapters
import i9.CustomScalarAdapters
import m9.JsonReader
import m9.JsonWriter
import app.input.adapters.TypeEnumAdapter
import app.inputs.FeedCategory as ContentType

object TextAndTypeAdapter : Adapter2<RegionGame.Content> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): RegionGame.Content {
        var text: String? = null
        var type: ContentType? = null
        // Any selectName result other than 0 or 1 ends the loop, leaving fields not seen as null.
        loop@ while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> text = Adapters.nullableStringAdapter.fromJson(reader, customScalarAdapters)
                1 -> type = Adapters.nullable(TypeEnumAdapter).fromJson(reader, customScalarAdapters)
                else -> break@loop
            }
        }

        return RegionGame.Content(
                text = text,
                type = type
        )
    }

    /**
     * Both names are written even when their values are null.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: RegionGame.Content) {
        writer.name("text")
        Adapters.nullableStringAdapter.toJson(writer, customScalarAdapters, value.text)
        writer.name("type")
        Adapters.nullable(TypeEnumAdapter).toJson(writer, customScalarAdapters, value.type)
    }
    val RESPONSE_NAMES = listOf("text", "type")
}
