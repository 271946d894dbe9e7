/*
 * Maps a JSON object with a single key, asset, to ShopCollection.Asset, and hands the nested value
 * to ThumbnailAdapter in both directions.
 */
package app.graphql2

import i9.CustomScalarAdapters
import m9.JsonReader
import m9.JsonWriter
import i9.Adapter as Adapter2
import i9.d_2.adapterOf

object AssetAdapter2 : Adapter2<ShopCollection.Asset> {
    val fieldNames = listOf("asset")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ShopCollection.Asset {
        var asset: ShopCollection.Asset1? = null

        loop@while(true) {
            when(reader.selectName(fieldNames)) {
                0 -> asset = adapterOf(ThumbnailAdapter).fromJson(reader, customScalarAdapters)
                else -> break@loop
            }
        }

        // The asset key must be present: without it asset stays null and the !! throws
        // NullPointerException. If the key appears twice, the last value read wins.
        return ShopCollection.Asset(
            asset = asset!!
        )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: ShopCollection.Asset) {
        writer.name("asset")
        adapterOf(ThumbnailAdapter).toJson(writer, customScalarAdapters, value.asset)
    }
}
