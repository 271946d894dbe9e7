/*
 * Builds a PositionScaleHolder.LorroLix from one JSON object in two passes. The first pass picks
 * out "__typename"; after a rewind, PositionScaleAdapter parses the same object into regionGame.
 * Writing mirrors this by putting both parts into a single object.
 */
package app.graphql2

import i9.Adapter
import i9.Adapters
import i9.CustomScalarAdapters
import m9.JsonReader
import m9.JsonWriter

object LorroLixAdapter: Adapter<PositionScaleHolder.LorroLix> {
    val RESPONSE_NAMES = listOf("__typename")
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): PositionScaleHolder.LorroLix {
        var __typename: String? = null
        loop@while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> __typename = Adapters.StringAdapter.fromJson(reader, customScalarAdapters)
                else -> break@loop
            }
        }
        // The fragment adapter reads the same object again from its start
        reader.rewind()
        val regionGame = PositionScaleAdapter.read(reader, customScalarAdapters)
        // If the object has no "__typename", the !! throws instead of building a LorroLix.
        return PositionScaleHolder.LorroLix(__typename = __typename!!, regionGame = regionGame)
    }

    /**
     * No object is opened here, so __typename and the fields written by PositionScaleAdapter.write
     * end up side by side in the object the caller already has open.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: PositionScaleHolder.LorroLix) {
        writer.name("__typename")
        Adapters.StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
        PositionScaleAdapter.RESPONSE_NAMES
        PositionScaleAdapter.write(writer, customScalarAdapters, value.regionGame)
    }
}
