package app.inputs

/** GraphQL enum Position: each entry's rawValue is its name on the wire; strings the client does not know read as UNKNOWN__. */
enum class Position(val rawValue: String) {
  below_subcat("below_subcat"),
  UNKNOWN__("UNKNOWN__"),
  ;

  companion object {
    fun safeValueOf(rawValue: String): Position = values().find { it.rawValue == rawValue } ?: UNKNOWN__
  }
}
