/*
 * Maps the boxPurchaseInitiated result of InitiateBoxPurchaseMutation to and from JSON as one
 * required Boolean. fromJson keeps reading keys until selectName returns an index outside
 * RESPONSE_NAMES, then builds the Data.
 */
package app.graphql.adapters

import app.graphql.InitiateBoxPurchaseMutation
import i9.Adapter
import i9.Adapters
import i9.CustomScalarAdapters
import m9.JsonReader
import m9.JsonWriter

object BoxPurchaseAdapter2 : Adapter<InitiateBoxPurchaseMutation.Data> {
    val RESPONSE_NAMES = listOf("boxPurchaseInitiated")

    override fun fromJson(
        reader: JsonReader,
        customScalarAdapters: CustomScalarAdapters
    ): InitiateBoxPurchaseMutation.Data {
        // This stays null until the key is seen; if the key shows up again, the later value
        // overwrites the earlier one.
        var _rBoxPurchaseInitiated: Boolean? = null
        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> _rBoxPurchaseInitiated = Adapters.BooleanAdapter.fromJson(reader, customScalarAdapters)

                else -> break
            }
        }
        // The !! turns an absent or null flag into a NullPointerException instead of treating it
        // as false.
        return InitiateBoxPurchaseMutation.Data(
            boxPurchaseInitiated = _rBoxPurchaseInitiated!!
        )
    }

    override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: InitiateBoxPurchaseMutation.Data
    ) {
        writer.writeField("boxPurchaseInitiated", value.boxPurchaseInitiated, Adapters.BooleanAdapter, customScalarAdapters)
    }
}
