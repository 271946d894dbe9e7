/*
 * Converts a referral claim reward between JSON and ReferralClaim, which holds an enum type and an
 * optional integer quantity. The enum does not go through a shared adapter: fromJson compares the
 * raw string with each constant's rawValue, and toJson writes rawValue back directly.
 */
package app.graphql.adapters

import app.graphql.ClaimRewardAndroidMutation.ReferralClaim
import i9.Adapter as Adapter2
import i9.Adapters
import i9.CustomScalarAdapters
import m9.JsonReader
import m9.JsonWriter
import app.friends.IncrementEnumAndroid

public object ItemTypeQuantityAdapter : Adapter2<ReferralClaim> {
  public val RESPONSE_NAMES: List<String> = listOf("type", "quantity")

  @Suppress("NAME_SHADOWING")
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ReferralClaim {
    var type: IncrementEnumAndroid? = null
    var quantity: Int? = null

      loop@ while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        0 -> {
          // If nextString() returns null, !! throws here, so a null type is not mapped to
          // UNKNOWN__.
          val __rawValue = reader.nextString()!!
          // Unrecognised raw values map to UNKNOWN__
          type = IncrementEnumAndroid.values().firstOrNull { it.rawValue == __rawValue } ?:
              IncrementEnumAndroid.UNKNOWN__
        }
        1 -> quantity = Adapters.NullableIntAdapter.fromJson(reader, customScalarAdapters)
        else -> break@loop
      }
    }

    // type is required and forced with !!, while quantity stays null when its key is absent.
    return ReferralClaim(
      type = type!!,
      quantity = quantity
    )
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: ReferralClaim
  ) {
    writer.name("type")
    writer.value(value.type.rawValue)

    writer.name("quantity")
    Adapters.NullableIntAdapter.toJson(writer, customScalarAdapters, value.quantity)
  }
}
