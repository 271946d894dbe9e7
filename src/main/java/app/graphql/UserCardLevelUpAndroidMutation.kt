/*
 * Sends a mutation that levels up the card named by cardId, with a currency variable, and reads
 * back the Boolean from userCardLevelUp. It is a plain class, so equals, hashCode and toString are
 * written by hand over both cardId and currency.
 */
package app.graphql

import app.graphql.adapters.UserCardLevelUpAdapter
import app.input.adapters.RegionEnumAdapter
import app.inputs.Currency
import i9.Adapter
import i9.CustomScalarAdapters
import i9.Mutation
import i9.d0_2 as Optional
import i9.StringAdapter
import m9.JsonWriter
import i9.nullable
import i9.obj
import i9.present

class UserCardLevelUpAndroidMutation(
    val cardId: String,
    currency: Optional.Present<Currency?>,
) : Mutation<UserCardLevelUpAndroidMutation.Data> {
  /**
   * Stored with the wider Optional type, while the value passed in may still wrap a null currency.
   */
  val currency: Optional<Currency?>

  init {
    this.currency = currency
  }

  override fun rootField() = rootFieldOf("Mutation")
  override fun adapter(): Adapter<Data> = UserCardLevelUpAdapter.obj()

  override fun document(): String =
      """mutation UserCardLevelUpAndroid(${'$'}cardId: ID!, ${'$'}currency: CurrencyType) { userCardLevelUp(cardId: ${'$'}cardId, currency: ${'$'}currency) }"""

  override fun id(): String = "68cc37319bf5a34249d4c4e87a02d158214f86678c0b427ae7e3c544b86c78e6"

  override fun name(): String = "UserCardLevelUpAndroid"

  override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
    writer.name("cardId")
    StringAdapter.toJson(writer, customScalarAdapters, cardId)
    // The optional currency variable is only written when present
    if (currency is Optional.Present) {
      writer.name("currency")
      // nullable() lets a null currency inside the Present be written as JSON null, and present()
      // unwraps the Present before RegionEnumAdapter writes the value.
      RegionEnumAdapter.nullable().present().toJson(writer, customScalarAdapters, currency)
    }
  }

  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is UserCardLevelUpAndroidMutation) return false
    return cardId == other.cardId && currency == other.currency
  }

  /**
   * cardId's hash is multiplied by 31 and added to currency's hash, so instances that are equal
   * under equals also get equal hashes.
   */
  override fun hashCode(): Int = currency.hashCode() + cardId.hashCode() * 31

  override fun toString(): String = "UserCardLevelUpAndroidMutation(cardId=$cardId, currency=$currency)"

  data class Data(
    val userCardLevelUp: Boolean,
  ) : Mutation.Data
}
