/*
 * Converts the JSON object holding assetAvatar2dPurchase to AssetAvatar2dPurchaseData and back,
 * using Adapters.NullableBooleanAdapter in both directions.
 */
package app.graphql.adapters

import i9.Adapter
import i9.Adapters
import i9.CustomScalarAdapters
import app.graphql.AssetAvatar2dPurchaseAndroidMutation.AssetAvatar2dPurchaseData
import m9.JsonReader
import m9.JsonWriter

object AssetAvatarPurchaseAdapter : Adapter<AssetAvatar2dPurchaseData> {

    /**
     * Calls selectName straight away without opening an object, so the caller must already have
     * entered the object.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): AssetAvatar2dPurchaseData {
        var assetAvatar2dPurchase: Boolean? = null
        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                // A missing or null assetAvatar2dPurchase leaves the variable null, and no !!
                // follows, so the result carries null instead of failing.
                0 -> assetAvatar2dPurchase = Adapters.NullableBooleanAdapter.fromJson(reader, customScalarAdapters)
                else -> break
            }
        }

        return AssetAvatar2dPurchaseData(
                assetAvatar2dPurchase = assetAvatar2dPurchase
        )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: AssetAvatar2dPurchaseData) {
        writer.name("assetAvatar2dPurchase")
        Adapters.NullableBooleanAdapter.toJson(writer, customScalarAdapters, value.assetAvatar2dPurchase)
    }

    val RESPONSE_NAMES = listOf("assetAvatar2dPurchase")

}
