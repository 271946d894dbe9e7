/*
 * Maps the fields of a Box.OnAsset2dCatalogItem between JSON and the model, with fromJson and
 * toJson delegating to readFrom and writeTo. Only id is required; the other five fields go through
 * nullable adapters, with rarity decoded by ScalarEnumAdapter and parentSubCategory parsed as a
 * nested object by IconLayerAdapter. Each when branch index must keep matching the position of its
 * name in RESPONSE_NAMES, or values would land in the wrong field.
 */
package app.graphql2

import i9.Adapter as Adapter2
import i9.Adapters
import i9.CustomScalarAdapters
import m9.JsonReader
import m9.JsonWriter
import app.input.adapters.ScalarEnumAdapter
import app.inputs.Rarity

object ItemDetailAdapter : Adapter2<Box.OnAsset2dCatalogItem> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): Box.OnAsset2dCatalogItem =
            readFrom(reader, customScalarAdapters)

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: Box.OnAsset2dCatalogItem) {
        writeTo(writer, customScalarAdapters, value)
    }

    fun readFrom(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): Box.OnAsset2dCatalogItem {
        var id: String? = null
        var name: String? = null
        var thumbnailShowOff: String? = null
        var thumbnail: String? = null
        var rarity: Rarity? = null
        var parentSubCategory: Box.ParentSubCategory? = null
        // A name such as "rarity" returns index 4 and is decoded into rarity; any result outside
        // 0..5 stops the loop, leaving fields not yet seen as null.
        loop@ while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> id = Adapters.stringAdapter.fromJson(reader, customScalarAdapters)
                1 -> name = Adapters.nullableStringAdapter.fromJson(reader, customScalarAdapters)
                2 -> thumbnailShowOff = Adapters.nullableStringAdapter.fromJson(reader, customScalarAdapters)
                3 -> thumbnail = Adapters.nullableStringAdapter.fromJson(reader, customScalarAdapters)
                4 -> rarity = Adapters.nullable(ScalarEnumAdapter).fromJson(reader, customScalarAdapters)
                // The nested object is handed to IconLayerAdapter through Adapters.obj, and the
                // nullable wrapper matches the nullable parentSubCategory field.
                5 -> parentSubCategory = Adapters.nullable(Adapters.obj(IconLayerAdapter, false)).fromJson(reader, customScalarAdapters)
                else -> break@loop
            }
        }

        // Only id uses !!, so an item missing id throws NullPointerException, while missing
        // optional fields are accepted as null.
        return Box.OnAsset2dCatalogItem(
                id = id!!,
                name = name,
                thumbnailShowOff = thumbnailShowOff,
                thumbnail = thumbnail,
                rarity = rarity,
                parentSubCategory = parentSubCategory
        )
    }

    /**
     * Writes all six names in RESPONSE_NAMES order, passing null optional values to the nullable
     * adapters instead of skipping the name.
     */
    fun writeTo(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: Box.OnAsset2dCatalogItem) {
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
    val RESPONSE_NAMES = listOf("id", "name", "thumbnailShowOff", "thumbnail", "rarity", "parentSubCategory")
}
