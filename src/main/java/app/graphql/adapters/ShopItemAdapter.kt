/*
 * Converts an asset entry of FetchCollectionQuery between JSON and AssetDetails. fromJson fills
 * one local per key, chosen by the key's index in RESPONSE_NAMES, and builds AssetDetails after
 * the loop. It hands the two category objects to NameAdapter and NameAdapter2, rarity to
 * ScalarEnumAdapter and the camera object to ProfileFragmentAdapter. toJson writes the same twelve
 * keys back, in list order, through the same adapters. id, price and isPurchased are required, and
 * every other field may be null.
 */
package app.graphql.adapters

import app.graphql.FetchCollectionQuery.AssetDetails
import app.graphql.FetchCollectionQuery.ParentCategory
import app.graphql.FetchCollectionQuery.ParentSubCategory
import app.graphql.FetchCollectionQuery.ThumbnailCamera
import i9.Adapter
import i9.Adapters
import i9.CustomScalarAdapters
import m9.JsonReader
import m9.JsonWriter
import app.inputs.Rarity
import app.input.adapters.ScalarEnumAdapter

object ShopItemAdapter : Adapter<AssetDetails> {
    /**
     * The positions here are the branch numbers in fromJson; for example, price is 4 and
     * isPurchased is 8. Reordering the list without changing the branches would send values to the
     * wrong fields.
     */
    val RESPONSE_NAMES =
        listOf(
            "id",
            "name",
            "parentCategory",
            "parentSubCategory",
            "price",
            "model",
            "thumbnail",
            "rarity",
            "isPurchased",
            "thumbnailCamera",
            "trackingName",
            "zIndex",
        )

    override fun fromJson(
        reader: JsonReader,
        customScalarAdapters: CustomScalarAdapters,
    ): AssetDetails {
        // All locals start null, so the loop can set fields in whatever order the response gives
        // them. A field whose key never shows up stays null.
        var id: String? = null
        var name: String? = null
        var parentCategory: ParentCategory? = null
        var parentSubCategory: ParentSubCategory? = null
        var price: Int? = null
        var model: String? = null
        var thumbnail: String? = null
        var rarity: Rarity? = null
        var isPurchased: Boolean? = null
        var thumbnailCamera: ThumbnailCamera? = null
        var trackingName: String? = null
        var zIndex: Int? = null

        while (true) {
            // Only indices 0 to 11 have branches; any other result from selectName stops reading
            // this object.
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> id = Adapters.StringAdapter.fromJson(reader, customScalarAdapters)
                1 -> name = Adapters.NullableStringAdapter.fromJson(reader, customScalarAdapters)
                2 -> parentCategory = Adapters.nullable(Adapters.obj(NameAdapter, false)).fromJson(reader, customScalarAdapters)
                3 -> parentSubCategory = Adapters.nullable(Adapters.obj(NameAdapter2, false)).fromJson(reader, customScalarAdapters)
                4 -> price = Adapters.IntAdapter.fromJson(reader, customScalarAdapters)
                5 -> model = Adapters.NullableStringAdapter.fromJson(reader, customScalarAdapters)
                6 -> thumbnail = Adapters.NullableStringAdapter.fromJson(reader, customScalarAdapters)
                // nullable() lets a JSON null through for rarity; a non-null value is decoded into
                // Rarity by ScalarEnumAdapter.
                7 -> rarity = Adapters.nullable(ScalarEnumAdapter).fromJson(reader, customScalarAdapters)
                8 -> isPurchased = Adapters.BooleanAdapter.fromJson(reader, customScalarAdapters)
                // thumbnailCamera is the only nested object here read with the obj flag set to
                // true; both category objects use false.
                9 -> thumbnailCamera = Adapters.nullable(Adapters.obj(ProfileFragmentAdapter, true)).fromJson(reader, customScalarAdapters)
                10 -> trackingName = Adapters.NullableStringAdapter.fromJson(reader, customScalarAdapters)
                11 -> zIndex = Adapters.NullableIntAdapter.fromJson(reader, customScalarAdapters)
                else -> break
            }
        }

        // The !! checks make a response without id, price or isPurchased fail here with
        // NullPointerException. For example, an entry whose price is null throws even when every
        // other key is present.
        return AssetDetails(
            id = id!!,
            name = name,
            parentCategory = parentCategory,
            parentSubCategory = parentSubCategory,
            price = price!!,
            model = model,
            thumbnail = thumbnail,
            rarity = rarity,
            isPurchased = isPurchased!!,
            thumbnailCamera = thumbnailCamera,
            trackingName = trackingName,
            zIndex = zIndex,
        )
    }

    override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: AssetDetails,
    ) {
        // Each key is written unconditionally, so null fields come out as explicit JSON null
        // rather than being left out.
        writer.name("id")
        Adapters.StringAdapter.toJson(writer, customScalarAdapters, value.id)
        writer.name("name")
        Adapters.NullableStringAdapter.toJson(writer, customScalarAdapters, value.name)
        writer.name("parentCategory")
        Adapters.nullable(Adapters.obj(NameAdapter, false)).toJson(writer, customScalarAdapters, value.parentCategory)
        writer.name("parentSubCategory")
        Adapters.nullable(Adapters.obj(NameAdapter2, false)).toJson(writer, customScalarAdapters, value.parentSubCategory)
        writer.name("price")
        Adapters.IntAdapter.toJson(writer, customScalarAdapters, value.price)
        writer.name("model")
        Adapters.NullableStringAdapter.toJson(writer, customScalarAdapters, value.model)
        writer.name("thumbnail")
        Adapters.NullableStringAdapter.toJson(writer, customScalarAdapters, value.thumbnail)
        writer.name("rarity")
        Adapters.nullable(ScalarEnumAdapter).toJson(writer, customScalarAdapters, value.rarity)
        writer.name("isPurchased")
        Adapters.BooleanAdapter.toJson(writer, customScalarAdapters, value.isPurchased)
        writer.name("thumbnailCamera")
        Adapters.nullable(Adapters.obj(ProfileFragmentAdapter, true)).toJson(writer, customScalarAdapters, value.thumbnailCamera)
        writer.name("trackingName")
        Adapters.NullableStringAdapter.toJson(writer, customScalarAdapters, value.trackingName)
        writer.name("zIndex")
        Adapters.NullableIntAdapter.toJson(writer, customScalarAdapters, value.zIndex)
    }
}
