package app.inputs

/** GraphQL enum Kind: each entry's rawValue is its name on the wire; strings the client does not know read as UNKNOWN__. */
enum class Kind(val rawValue: String) {
  DIAMOND("DIAMOND"),
  GOLD("GOLD"),
  RED_BOOST("RED_BOOST"),
  BLOCKER("BLOCKER"),
  NITRO("NITRO"),
  ON_CARD("ON_CARD"),
  ON_ASSET_2D_CATALOG_ITEM("ON_ASSET_2D_CATALOG_ITEM"),
  ON_ASSET_AVATAR("ON_ASSET_AVATAR"),
  IS_PHYSICAL_GOODIE("IS_PHYSICAL_GOODIE"),
  BET_LOCK("BET_LOCK"),
  UNKNOWN__("UNKNOWN__"),
  ;

  companion object {
    fun safeValueOf(rawValue: String): Kind = values().find { it.rawValue == rawValue } ?: UNKNOWN__
  }
}
