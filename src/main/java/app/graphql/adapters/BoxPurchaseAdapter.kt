/*
 * Converts the root data of BoxPurchaseMutation between JSON and BoxPurchaseData. fromJson reads
 * field names in a loop and hands the boxPurchase object to TransactionIdAdapter. toJson writes
 * that one field back under the same name, through the same wrapped adapter and flag.
 */
package app.graphql.adapters

import app.graphql.BoxPurchaseMutation
import i9.Adapter
import i9.Adapters
import i9.CustomScalarAdapters
import m9.JsonReader
import m9.JsonWriter

object BoxPurchaseAdapter : Adapter<BoxPurchaseMutation.BoxPurchaseData> {
    override fun fromJson(
        reader: JsonReader,
        customScalarAdapters: CustomScalarAdapters
    ): BoxPurchaseMutation.BoxPurchaseData {
        // Stays null until the boxPurchase field is read, and the !! in the return then throws
        // NullPointerException if the field never appeared.
        var boxPurchase: BoxPurchaseMutation.BoxPurchase? = null

        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> boxPurchase = Adapters.withNullability<BoxPurchaseMutation.BoxPurchase>(TransactionIdAdapter, false).fromJson(reader, customScalarAdapters)
                else -> break
            }
        }

        return BoxPurchaseMutation.BoxPurchaseData(
            boxPurchase = boxPurchase!!
        )
    }

    override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: BoxPurchaseMutation.BoxPurchaseData
    ) {
        writer.name("boxPurchase")
        Adapters.withNullability<BoxPurchaseMutation.BoxPurchase>(TransactionIdAdapter, false).toJson(writer, customScalarAdapters, value.boxPurchase)
    }

    val RESPONSE_NAMES = listOf(
        "boxPurchase"
    )
}
