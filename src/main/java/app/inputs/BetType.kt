package app.inputs

/** GraphQL enum BetType: each entry's rawValue is its name on the wire; strings the client does not know read as UNKNOWN__. */
enum class BetType(val rawValue: String) {
  home("home"),
  away("away"),
  draw("draw"),
  UNKNOWN__("UNKNOWN__"),
  ;

  companion object {
    fun safeValueOf(rawValue: String): BetType = values().find { it.rawValue == rawValue } ?: UNKNOWN__
  }
}
