package app.graphql2

import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.Adapter as Adapter2

/**
 * The asset is required. A missing asset key makes the !! in fromJson throw NullPointerException.
 */
object AssetAdapter2 : Adapter2<ShopCollection.Asset> {
    val fieldNames = listOf("asset")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ShopCollection.Asset {
        var asset: ShopCollection.ThumbnailAsset? = null

        loop@while(true) {
            when(reader.selectName(fieldNames)) {
                0 -> asset = adapterOf(ThumbnailAdapter.instance).fromJson(reader, customScalarAdapters)
                else -> break@loop
            }
        }

        return ShopCollection.Asset(
            asset = asset!!
        )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: ShopCollection.Asset) {
        writer.name("asset")
        adapterOf(ThumbnailAdapter.instance).toJson(writer, customScalarAdapters, value.asset)
    }
}
