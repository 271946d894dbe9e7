/*
 * Parses and writes the data of the gift-lock claim mutation. Its single field, giftLockClaim, is
 * a required object delegated to CountGiftLocksAdapter through Adapters.obj with the flag false.
 */
package app.graphql.adapters

import app.graphql.GiftLockClaimMutation.Data
import app.graphql.GiftLockClaimMutation.GiftLockClaim
import i9.Adapter as Adapter2
import i9.Adapters
import i9.CustomScalarAdapters
import m9.JsonReader
import m9.JsonWriter

public object GiftLockClaimAdapter : Adapter2<Data> {
  public val RESPONSE_NAMES: List<String> = listOf("giftLockClaim")

  @Suppress("NAME_SHADOWING")
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): Data {
    var giftLockClaim: GiftLockClaim? = null

      loop@ while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        0 -> giftLockClaim = Adapters.obj(CountGiftLocksAdapter, false).fromJson(reader, customScalarAdapters)
        else -> break@loop
      }
    }

    // A missing giftLockClaim makes !! throw, so the whole mutation result fails to parse rather
    // than producing a Data without a claim.
    return Data(
      giftLockClaim = giftLockClaim!!
    )
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: Data
  ) {
    writer.name("giftLockClaim")
    Adapters.obj(CountGiftLocksAdapter, false).toJson(writer, customScalarAdapters, value.giftLockClaim)
  }
}
