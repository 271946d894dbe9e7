package app.inputs

/** GraphQL enum PositionAnchor: each entry's rawValue is its name on the wire; strings the client does not know read as UNKNOWN__. */
enum class PositionAnchor(val rawValue: String) {
  bag("bag"),
  dailyDeals("dailyDeals"),
  telsaTo("telsaTo"),
  cardPacks("cardPacks"),
  bonuses("bonuses"),
  UNKNOWN__("UNKNOWN__"),
  ;

  companion object {
    fun safeValueOf(rawValue: String): PositionAnchor = values().find { it.rawValue == rawValue } ?: UNKNOWN__
  }
}
