/*
 * Converts a FeedGameEventFrag to and from a JSON object with three string fields, id, name and
 * image. Reading matches each key against fieldNames and stops at the first result outside 0 to 2.
 * Writing emits the three keys in that same order.
 */
package app.graphql2

import i9.Adapter
import i9.CustomScalarAdapters
import i9.StringAdapter
import m9.JsonReader
import m9.JsonWriter

object IdNameImageAdapter : Adapter<FeedGameEventFrag> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): FeedGameEventFrag {
        var id: String? = null
        var name: String? = null
        var image: String? = null
        while (true) {
            when (reader.selectName(IdNameImageAdapter.fieldNames)) {
                0 -> id = StringAdapter.fromJson(reader, customScalarAdapters)
                1 -> name = StringAdapter.fromJson(reader, customScalarAdapters)
                2 -> image = StringAdapter.fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        // A key absent from the object leaves its variable null, so the non-null assertion throws
        // instead of building a partial fragment.
        return FeedGameEventFrag(id!!, name!!, image!!)
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: FeedGameEventFrag) {
        writer.name("id")
        StringAdapter.toJson(writer, customScalarAdapters, value.id)
        writer.name("name")
        StringAdapter.toJson(writer, customScalarAdapters, value.name)
        writer.name("image")
        StringAdapter.toJson(writer, customScalarAdapters, value.image)
    }

    /**
     * The list position of each name is the branch number used in fromJson, so reordering it
     * changes which variable a key fills.
     */
    val fieldNames = listOf("id", "name", "image")
}
