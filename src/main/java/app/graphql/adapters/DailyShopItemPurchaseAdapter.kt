/*
 * Handles PurchaseDailyDealMutation.Data, whose one field is the Boolean dailyShopItemPurchase: a
 * gives the field name to writer.W and the value to i9.d_2.f, and b reads the value back through
 * the same i9.d_2.f.
 */
package app.graphql.adapters

import app.graphql.PurchaseDailyDealMutation

object DailyShopItemPurchaseAdapter : i9.b_2<PurchaseDailyDealMutation.Data> {
    val responseNames = listOf(
        "dailyShopItemPurchase"
    )

    override fun a(
        writer: m9.h_2,
        customScalarAdapters: i9.q_2,
        value: PurchaseDailyDealMutation.Data
    ) {
        writer.W("dailyShopItemPurchase")
        i9.d_2.f.a(writer, customScalarAdapters, value.dailyShopItemPurchase)
    }

    override fun b(
        reader: m9.g_2,
        customScalarAdapters: i9.q_2
    ): PurchaseDailyDealMutation.Data {
        var dailyShopItemPurchase: Boolean? = null
        loop@ while (true) {
            when (reader.G0(responseNames)) {
                0 -> dailyShopItemPurchase = i9.d_2.f.b(reader, customScalarAdapters)
                else -> break@loop
            }
        }
        // Only result 0 sets the field, so if the loop ends without it, !! throws
        // NullPointerException.
        return PurchaseDailyDealMutation.Data(dailyShopItemPurchase!!)
    }
}
