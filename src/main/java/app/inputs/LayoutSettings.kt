package app.inputs

/** GraphQL enum LayoutSettings: each entry's rawValue is its name on the wire; strings the client does not know read as UNKNOWN__. */
enum class LayoutSettings(val rawValue: String) {
  PENDING("PENDING"),
  ACCEPTED("ACCEPTED"),
  DECLINE("DECLINE"),
  UNKNOWN__("UNKNOWN__"),
  ;

  companion object {
    fun safeValueOf(rawValue: String): LayoutSettings = values().find { it.rawValue == rawValue } ?: UNKNOWN__
  }
}
