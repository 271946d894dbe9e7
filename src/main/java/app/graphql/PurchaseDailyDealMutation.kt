/*
 * Buys a daily shop deal by its id as a GraphQL mutation, whose only response field is a Boolean.
 */
package app.graphql

import app.graphql.adapters.DailyShopItemPurchaseAdapter
import i9.Adapter
import i9.CustomScalarAdapters
import i9.Mutation
import i9.StringAdapter
import m9.JsonWriter
import i9.obj

data class PurchaseDailyDealMutation (
  val id: String
) : Mutation<PurchaseDailyDealMutation.Data> {
  override fun document(): String =
      "mutation PurchaseDailyDeal(${'$'}id: ID!) { dailyShopItemPurchase(id: ${'$'}id) }"

  override fun name(): String = "PurchaseDailyDeal"

  override fun id(): String = "7208924583ddcc4e0256f05d17c5d1f82578095ed7eb4bc84ceef76884158c18"

  override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
    // The id is required, so it is always written; although the document declares it as ID!, it is
    // sent as a plain JSON string through StringAdapter.
    writer.name("id")
    StringAdapter.toJson(writer, customScalarAdapters, id)
  }

  override fun rootField() = rootFieldOf("Mutation")
  override fun adapter(): Adapter<Data> = DailyShopItemPurchaseAdapter.obj()

  data class Data(
    val dailyShopItemPurchase: Boolean
  ) : Mutation.Data
}
