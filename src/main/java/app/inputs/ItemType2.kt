package app.inputs

/**
 * GraphQL enum ItemType2 (a reward gift's type, GiftLockRewardType to the rewarded-ads client): each entry's rawValue is
 * its name on the wire; strings the client does not know read as UNKNOWN__.
 */
enum class ItemType2(val rawValue: String) {
  Diamond("Diamond"),
  Coins("Coins"),
  Card("Card"),
  Branodor("Branodor"),
  AvatarDrop("AvatarDrop"),
  WeltaVik("WeltaVik"),
  Blocker("Blocker"),
  TicketsForLive("TicketsForLive"),
  PhysicalGoodie("PhysicalGoodie"),
  UNKNOWN__("UNKNOWN__"),
  ;

  companion object {
    fun safeValueOf(rawValue: String): ItemType2 = values().find { it.rawValue == rawValue } ?: UNKNOWN__
  }
}
