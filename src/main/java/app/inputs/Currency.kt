package app.inputs

/** GraphQL enum Currency: each entry's rawValue is its name on the wire; strings the client does not know read as UNKNOWN__. */
enum class Currency(val rawValue: String) {
  diamonds("diamonds"),
  coins("coins"),
  UNKNOWN__("UNKNOWN__"),
  ;

  companion object {
    fun safeValueOf(rawValue: String): Currency = values().find { it.rawValue == rawValue } ?: UNKNOWN__
  }
}
