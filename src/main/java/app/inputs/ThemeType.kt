package app.inputs

/** GraphQL enum ThemeType: each entry's rawValue is its name on the wire; strings the client does not know read as UNKNOWN__. */
enum class ThemeType(val rawValue: String) {
  UNKNOWN__("UNKNOWN__"),
  ;

  companion object {
    fun safeValueOf(rawValue: String): ThemeType = values().find { it.rawValue == rawValue } ?: UNKNOWN__
  }
}
