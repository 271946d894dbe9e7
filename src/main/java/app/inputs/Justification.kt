package app.inputs

/** GraphQL enum Justification: each entry's rawValue is its name on the wire; strings the client does not know read as UNKNOWN__. */
enum class Justification(val rawValue: String) {
  left("left"),
  UNKNOWN__("UNKNOWN__"),
  ;

  companion object {
    fun safeValueOf(rawValue: String): Justification = values().find { it.rawValue == rawValue } ?: UNKNOWN__
  }
}
