package app.inputs

/** GraphQL enum GiftLockType: each entry's rawValue is its name on the wire; strings the client does not know read as UNKNOWN__. */
enum class GiftLockType(val rawValue: String) {
  Coins("Coins"),
  Diamonds("Diamonds"),
  LivePass("LivePass"),
  Reds("Reds"),
  Blockers("Blockers"),
  Cards("Cards"),
  Asset2d("Asset2d"),
  AssetProps("AssetProps"),
  Unknown("Unknown"),
  Rewards("Rewards"),
  UNKNOWN__("UNKNOWN__"),
  ;

  companion object {
    fun safeValueOf(rawValue: String): GiftLockType = values().find { it.rawValue == rawValue } ?: UNKNOWN__
  }
}
