/*
 * Writes the BoxPurchaseMutation variables as JSON. An optional variable gets a key only when it
 * is Optional.Present, so an absent value produces no key at all rather than a null.
 */
package app.graphql.adapters

import app.graphql.BoxPurchaseMutation
import m9.JsonWriter
import i9.Adapters
import i9.CustomScalarAdapters
import i9.d0_2 as Optional

@Suppress("NAME_SHADOWING")
object OpenBoxInputAdapter {
    fun write(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: BoxPurchaseMutation) {
        // Check for absent fields
        if (value.transactionId is Optional.Present) {
            // The type check above ensures Adapters.present is only given a Present value.
            writer.name("transactionId")
            Adapters.present(Adapters.NullableStringAdapter).toJson(writer, customScalarAdapters, value.transactionId)
        }
        if (value.purchasedTime is Optional.Present) {
            writer.name("purchasedTime")
            Adapters.present(Adapters.NullableDoubleAdapter).toJson(writer, customScalarAdapters, value.purchasedTime)
        }
        // boxId is required and is always written, after whichever optional keys were present.
        writer.name("boxId")
        Adapters.StringAdapter.toJson(writer, customScalarAdapters, value.boxId)
    }
}
