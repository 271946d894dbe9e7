/*
 * Converts a ReferralGift of FetchReferringRewardsQuery between JSON and its Kotlin class.
 * fromJson reads "type" as an IncrementEnumAndroid and "quantity" as an optional Int, and only
 * type is required. toJson writes both fields in the order of RESPONSE_NAMES.
 */
package app.graphql.adapters

import app.graphql.FetchReferringRewardsQuery
import i9.Adapter as Adapter2
import i9.Adapters
import i9.CustomScalarAdapters
import app.graphql.runtime.ReaderHelpers
import m9.JsonReader
import m9.JsonWriter
import app.friends.IncrementEnumAndroid

object TypeQuantityAdapter : Adapter2<FetchReferringRewardsQuery.ReferralGift> {
    /**
     * Index 0 is "type" and index 1 is "quantity", which match the two branches in fromJson.
     */
    private val RESPONSE_NAMES = listOf("type", "quantity")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): FetchReferringRewardsQuery.ReferralGift {
        var type: IncrementEnumAndroid? = null
        var quantity: Int? = null
        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                // type is read as a raw value and converted with IncrementEnumAndroid.safeValueOf. toJson
                // writes its rawValue back.
                0 -> type = IncrementEnumAndroid.safeValueOf(ReaderHelpers.readRawValue(reader, customScalarAdapters))
                // quantity is passed to ReferralGift without !!, so a gift is still built when
                // "quantity" is missing.
                1 -> quantity = Adapters.nullableIntAdapter.fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        // Only type!! can fail here: a ReferralGift without "type" throws a NullPointerException.
        return FetchReferringRewardsQuery.ReferralGift(
        type = type!!,
        quantity = quantity
        )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: FetchReferringRewardsQuery.ReferralGift) {
        writer.name("type")
        writer.value(value.type.rawValue)
        writer.name("quantity")
        Adapters.nullableIntAdapter.toJson(writer, customScalarAdapters, value.quantity)
    }
}
