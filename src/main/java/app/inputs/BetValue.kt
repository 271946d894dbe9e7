package app.inputs

/** GraphQL enum BetValue: each entry's rawValue is its name on the wire; strings the client does not know read as UNKNOWN__. */
enum class BetValue(val rawValue: String) {
  HOME("HOME"),
  AWAY("AWAY"),
  DRAW("DRAW"),
  UNKNOWN__("UNKNOWN__"),
  ;

  companion object {
    fun safeValueOf(rawValue: String): BetValue = values().find { it.rawValue == rawValue } ?: UNKNOWN__
  }
}
