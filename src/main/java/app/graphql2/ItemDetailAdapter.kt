package app.graphql2

import com.apollographql.apollo3.api.Adapter as Adapter2
import i9.Adapters
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import app.input.adapters.ScalarEnumAdapter
import app.inputs.Rarity

object ItemDetailAdapter : Adapter2<Box.Asset> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): Box.Asset =
            readFrom(reader, customScalarAdapters)

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: Box.Asset) {
        writeTo(writer, customScalarAdapters, value)
    }

    /**
     * readFrom and writeTo handle bare name/value pairs, so the caller owns the enclosing object.
     * Only id is required: a missing id throws NullPointerException at `!!`, and every other field
     * may stay null.
     */
    fun readFrom(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): Box.Asset {
        var id: String? = null
        var name: String? = null
        var thumbnailShowOff: String? = null
        var thumbnail: String? = null
        var rarity: Rarity? = null
        var parentSubCategory: Box.SubCategory? = null
        loop@ while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> id = Adapters.stringAdapter.fromJson(reader, customScalarAdapters)
                1 -> name = Adapters.nullableStringAdapter.fromJson(reader, customScalarAdapters)
                2 -> thumbnailShowOff = Adapters.nullableStringAdapter.fromJson(reader, customScalarAdapters)
                3 -> thumbnail = Adapters.nullableStringAdapter.fromJson(reader, customScalarAdapters)
                // rarity is decoded through ScalarEnumAdapter. The nullable wrapper lets a JSON
                // null through as null.
                4 -> rarity = Adapters.nullable(ScalarEnumAdapter).fromJson(reader, customScalarAdapters)
                // parentSubCategory is a nested object decoded by IconLayerAdapter. A JSON null
                // gives null.
                5 -> parentSubCategory = Adapters.nullable(Adapters.obj(IconLayerAdapter, false)).fromJson(reader, customScalarAdapters)
                else -> break@loop
            }
        }

        return Box.Asset(
                id = id!!,
                name = name,
                thumbnailShowOff = thumbnailShowOff,
                thumbnail = thumbnail,
                rarity = rarity,
                parentSubCategory = parentSubCategory
        )
    }

    /**
     * All six names are always written. Null fields appear as JSON nulls, so a round trip keeps
     * the same set of names.
     */
    fun writeTo(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: Box.Asset) {
        writer.name("id")
        Adapters.stringAdapter.toJson(writer, customScalarAdapters, value.id)
        writer.name("name")
        Adapters.nullableStringAdapter.toJson(writer, customScalarAdapters, value.name)
        writer.name("thumbnailShowOff")
        Adapters.nullableStringAdapter.toJson(writer, customScalarAdapters, value.thumbnailShowOff)
        writer.name("thumbnail")
        Adapters.nullableStringAdapter.toJson(writer, customScalarAdapters, value.thumbnail)
        writer.name("rarity")
        Adapters.nullable(ScalarEnumAdapter).toJson(writer, customScalarAdapters, value.rarity)
        writer.name("parentSubCategory")
        Adapters.nullable(Adapters.obj(IconLayerAdapter, false)).toJson(writer, customScalarAdapters, value.parentSubCategory)
    }
    /**
     * Positions must match the when indices in readFrom. Index 5 is parentSubCategory.
     */
    val RESPONSE_NAMES = listOf("id", "name", "thumbnailShowOff", "thumbnail", "rarity", "parentSubCategory")
}
