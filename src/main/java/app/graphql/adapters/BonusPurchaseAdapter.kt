/*
 * Converts the one-field PurchaseBonusData between its response object and the model. b loops on
 * reader.G0, storing bonusPurchase on index 0 and stopping on any other result, then builds the
 * data object; a writes the key and then its value through the same d_2.k helper.
 */
package app.graphql.adapters

import app.graphql.PurchaseBonusMutation
import i9.b_2
import i9.d_2
import i9.q_2
import m9.g_2
import m9.h_2

object BonusPurchaseAdapter : b_2<PurchaseBonusMutation.PurchaseBonusData> {
    val FIELD_NAMES: List<String> =
        listOf(
            "bonusPurchase",
        )

    override fun b(
        reader: g_2,
        customScalarAdapters: q_2,
    ): PurchaseBonusMutation.PurchaseBonusData {
        // Stays null if the key never appears, and it is passed on without !!, so a missing
        // bonusPurchase is not an error; a repeated key keeps the last value read.
        var bonusPurchase: Int? = null
        while (true) {
            when (reader.G0(FIELD_NAMES)) {
                0 -> bonusPurchase = d_2.k.b(reader, customScalarAdapters)
                else -> break
            }
        }
        return PurchaseBonusMutation.PurchaseBonusData(
            bonusPurchase = bonusPurchase,
        )
    }

    override fun a(
        writer: h_2,
        customScalarAdapters: q_2,
        value: PurchaseBonusMutation.PurchaseBonusData,
    ) {
        writer.W("bonusPurchase")
        d_2.k.a(writer, customScalarAdapters, value.bonusPurchase)
    }
}
