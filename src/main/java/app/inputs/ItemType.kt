package app.inputs

/**
 * GraphQL enum ItemType (a box item's type, BoxItemType to the box item mapper): each entry's rawValue is its name on the
 * wire; strings the client does not know read as UNKNOWN__.
 */
enum class ItemType(val rawValue: String) {
  DIAMONDS("DIAMONDS"),
  COINS("COINS"),
  REDS("REDS"),
  BLOCKERS("BLOCKERS"),
  CARDS("CARDS"),
  ASSET2D_CATALOG_ITEM("ASSET2D_CATALOG_ITEM"),
  CARDPACKS("CARDPACKS"),
  ASSETPACKS("ASSETPACKS"),
  LIVE_PASS("LIVE_PASS"),
  CARD_SERIES("CARD_SERIES"),
  REDS_PACKS("REDS_PACKS"),
  BLOCKERS_PACKS("BLOCKERS_PACKS"),
  UNKNOWN__("UNKNOWN__"),
  ;

  companion object {
    fun safeValueOf(rawValue: String): ItemType = values().find { it.rawValue == rawValue } ?: UNKNOWN__
  }
}
