/*
 * Converts a team-like object between JSON and FeedTeamFrag with four string fields: id and name
 * are required, while image and color are optional. fromJson collects the values by key index and
 * then builds the object. toJson writes them back in RESPONSE_NAMES order.
 */
package app.graphql2

import i9.CustomScalarAdapters
import m9.JsonReader
import m9.JsonWriter
import i9.Adapter as Adapter2
import i9.d_2.NullableStringAdapter
import i9.d_2.StringAdapter

object NamedColorAdapter : Adapter2<FeedTeamFrag> {
    val RESPONSE_NAMES = listOf(
        "id",
        "name",
        "image",
        "color",
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): FeedTeamFrag {
        var id: String? = null
        var name: String? = null
        var image: String? = null
        var color: String? = null

        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                // id and name use the non-null StringAdapter, while image and color use
                // NullableStringAdapter, matching which properties may be null.
                0 -> id = StringAdapter.fromJson(reader, customScalarAdapters)
                1 -> name = StringAdapter.fromJson(reader, customScalarAdapters)
                2 -> image = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                3 -> color = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                else -> break
            }
        }

        // If id or name never appeared in the object, the !! here throws a NullPointerException.
        return FeedTeamFrag(
            id = id!!,
            name = name!!,
            image = image,
            color = color,
        )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: FeedTeamFrag) {
        writer.name("id")
        StringAdapter.toJson(writer, customScalarAdapters, value.id)
        writer.name("name")
        StringAdapter.toJson(writer, customScalarAdapters, value.name)
        writer.name("image")
        NullableStringAdapter.toJson(writer, customScalarAdapters, value.image)
        writer.name("color")
        NullableStringAdapter.toJson(writer, customScalarAdapters, value.color)
    }
}
