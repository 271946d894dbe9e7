/*
 * Reads and writes a ShopCollection.Asset1 made of a thumbnail string, a Rarity and a nested
 * camera handled by ThumbnailCameraAdapter. Rarity goes through the shared ScalarEnumAdapter in
 * both directions. Every field passes through a nullable adapter, so fromJson builds the asset
 * without any !! checks, and toJson writes the three names in list order.
 */
package app.graphql2

import app.input.adapters.ScalarEnumAdapter
import app.inputs.Rarity
import i9.Adapter
import i9.CustomScalarAdapters
import i9.NullableStringAdapter
import m9.JsonReader
import m9.JsonWriter
import i9.nullable
import i9.obj

/**
 * Converts ShopCollection.Asset1 to and from JSON. All three fields are optional, so an
 * empty object gives an asset whose fields are all null.
 */
object ThumbnailAdapter : Adapter<ShopCollection.Asset1> {
    /**
     * Positions here are the branch numbers in fromJson.
     */
    val responseNames = listOf("thumbnail", "rarity", "thumbnailCamera")

    override fun fromJson(
            reader: JsonReader,
            customScalarAdapters: CustomScalarAdapters
    ): ShopCollection.Asset1 {
        var thumbnail: String? = null
        var rarity: Rarity? = null
        var thumbnailCamera: ShopCollection.ThumbnailCamera? = null
        while (true) {
            when (reader.selectName(this.responseNames)) {
                0 -> thumbnail = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                // The cast checks the runtime type of what ScalarEnumAdapter returns; anything
                // other than a Rarity or null throws ClassCastException.
                1 -> rarity = ScalarEnumAdapter.nullable().fromJson(reader, customScalarAdapters) as Rarity?
                2 -> thumbnailCamera = ThumbnailCameraAdapter.obj(true).nullable()
                        .fromJson(reader, customScalarAdapters) as ShopCollection.ThumbnailCamera?
                else -> {
                    return ShopCollection.Asset1(
                            thumbnail = thumbnail,
                            rarity = rarity,
                            thumbnailCamera = thumbnailCamera
                    )
                }
            }
        }
    }

    override fun toJson(
            writer: JsonWriter,
            customScalarAdapters: CustomScalarAdapters,
            value: ShopCollection.Asset1
    ) {
        writer.name("thumbnail")
        NullableStringAdapter.toJson(writer, customScalarAdapters, value.thumbnail)
        writer.name("rarity")
        // rarity is handed back to the same ScalarEnumAdapter, so reading and writing stay
        // symmetric.
        ScalarEnumAdapter.nullable().toJson(writer, customScalarAdapters, value.rarity)
        writer.name("thumbnailCamera")
        ThumbnailCameraAdapter.obj(true).nullable().toJson(writer, customScalarAdapters, value.thumbnailCamera)
    }
}
