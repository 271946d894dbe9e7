package app.inputs

/** GraphQL enum Size2: each entry's rawValue is its name on the wire; strings the client does not know read as UNKNOWN__. */
enum class Size2(val rawValue: String) {
  Small("Small"),
  Medium("Medium"),
  UNKNOWN__("UNKNOWN__"),
  ;

  companion object {
    fun safeValueOf(rawValue: String): Size2 = values().find { it.rawValue == rawValue } ?: UNKNOWN__
  }
}
