package app.inputs

/** GraphQL enum AssetType: each entry's rawValue is its name on the wire; strings the client does not know read as UNKNOWN__. */
enum class AssetType(val rawValue: String) {
  AVATAR("AVATAR"),
  AVATAR_2D("AVATAR_2D"),
  BADGE("BADGE"),
  TROPHY_1("TROPHY_1"),
  TROPHY_2("TROPHY_2"),
  TROPHY_3("TROPHY_3"),
  BOOST("BOOST"),
  BLOCKER("BLOCKER"),
  SNAPCHATLENS("SNAPCHATLENS"),
  MICROBETTICKET("MICROBETTICKET"),
  TELSATO("TELSATO"),
  PHYSICALGOODIES("PHYSICALGOODIES"),
  UNKNOWN("UNKNOWN"),
  UNKNOWN__("UNKNOWN__"),
  ;

  companion object {
    fun safeValueOf(rawValue: String): AssetType = values().find { it.rawValue == rawValue } ?: UNKNOWN__
  }
}
