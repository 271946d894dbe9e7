/*
 * Builds the GraphQL mutation that buys a card pack, given its id and an optional currency. It
 * returns each resulting card's id, level and printed count. The Kotlin property `cardPackId` is
 * sent under the variable name `id`. The currency is sent only when it is wrapped in
 * `Optional.Present`. `CardPackPurchaseAdapter` parses the reply into `Data`.
 */
package app.graphql

import app.graphql.adapters.CardPackPurchaseAdapter
import app.inputs.Currency
import app.input.adapters.RegionEnumAdapter as CurrencyAdapter
import i9.Adapter
import i9.CustomScalarAdapters
import i9.Mutation
import i9.d0_2 as Optional
import i9.StringAdapter
import m9.JsonWriter
import i9.nullable
import i9.obj
import i9.present
import java.io.IOException

/**
 * 838cd8d377dbbb286827b059988ec69aef325bc9571597ed7992f28e2a33a20c
 */
@Suppress("unused")
data class PurchaseCardPackMutation(val cardPackId: String, val currency: Optional<Currency?>) : Mutation<PurchaseCardPackMutation.Data> {
  /**
   * The variables are `$id` (non-null) and `$currency` (nullable `CurrencyType`). Their names must
   * match the keys written in `serializeVariables`.
   */
  override fun document(): String = "mutation PurchaseCardPack(\$id: ID!, \$currency: CurrencyType) { cardPackPurchase(id: \$id, currency: \$currency) { id level printed } }"

  override fun id(): String = "838cd8d377dbbb286827b059988ec69aef325bc9571597ed7992f28e2a33a20c"

  override fun name(): String = "PurchaseCardPack"

  override fun rootField() = rootFieldOf("Mutation")
  override fun adapter(): Adapter<Data> = CardPackPurchaseAdapter.obj()

  @Throws(IOException::class)
  override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
    // The key is `id` and not `cardPackId`, because the document's variable is named `$id`.
    writer.name("id")
    StringAdapter.toJson(writer, customScalarAdapters, cardPackId)
    // An absent currency is left out of the variables
    if (currency is Optional.Present) {
      writer.name("currency")
      // A `Present` that wraps null still reaches this line, so the `currency` key is written and
      // the null value is handed to the `nullable()` adapter.
      CurrencyAdapter.nullable().present().toJson(writer, customScalarAdapters, currency)
    }
  }

  /**
   * The mutation returns a list, so one purchase can yield several entries.
   */
  data class Data(
    val cardPackPurchase: List<CardPackPurchase>
  ) : Mutation.Data

  /**
   * `printed` is nullable, while `id` and `level` are always set.
   */
  data class CardPackPurchase(
    val id: String,
    val level: Int,
    val printed: Int?
  )
}
