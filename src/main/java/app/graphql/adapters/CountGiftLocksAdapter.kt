/*
 * Reads and writes the GiftLockClaim result of GiftLockClaimMutation as JSON, with a required
 * integer count and an optional list of gift locks. toJson always emits both keys in a fixed
 * order. fromJson takes them in whatever order selectName reports them, then builds the object
 * once the loop exits.
 */
package app.graphql.adapters

import app.graphql.GiftLockClaimMutation
import i9.Adapters
import i9.CustomScalarAdapters
import m9.JsonReader
import m9.JsonWriter
import i9.Adapter as Adapter2

/**
 * Adapter for [GiftLockClaimMutation.GiftLockClaim].
 */
object CountGiftLocksAdapter : Adapter2<GiftLockClaimMutation.GiftLockClaim> {
  /**
   * Index 0 feeds count and index 1 feeds giftLocks in fromJson.
   */
  val fieldNames: List<String> = listOf("count", "giftLocks")

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: GiftLockClaimMutation.GiftLockClaim,
  ) {
    writer.name("count")
    Adapters.intAdapter.toJson(writer, customScalarAdapters, value.count)
    writer.name("giftLocks")
    // The nullable wrapper lets a null list be written as such; each element goes through
    // TypenameAdapter2 with the flag true.
    Adapters.nullable(Adapters.list(Adapters.obj(TypenameAdapter2, true))).toJson(writer,
        customScalarAdapters, value.giftLocks)
  }

  override fun fromJson(reader: JsonReader,
      customScalarAdapters: CustomScalarAdapters): GiftLockClaimMutation.GiftLockClaim {
    var count: Int? = null
    var giftLocks: List<GiftLockClaimMutation.GiftLock>? = null
    while (true) {
      when (reader.selectName(fieldNames)) {
        0 -> count = Adapters.intAdapter.fromJson(reader, customScalarAdapters)
        1 -> giftLocks = Adapters.nullable(Adapters.list(Adapters.obj(TypenameAdapter2,
            true))).fromJson(reader, customScalarAdapters)
        else -> break
      }
    }

    // Only count is forced non-null: a missing count throws NullPointerException, while a missing
    // giftLocks key leaves the list null.
    return GiftLockClaimMutation.GiftLockClaim(
      count = count!!,
      giftLocks = giftLocks,
    )
  }
}
