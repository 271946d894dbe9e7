package app.inputs

/** GraphQL enum SquadTheme: each entry's rawValue is its name on the wire; strings the client does not know read as UNKNOWN__. */
enum class SquadTheme(val rawValue: String) {
  UNKNOWN__("UNKNOWN__"),
  ;

  companion object {
    fun safeValueOf(rawValue: String): SquadTheme = values().find { it.rawValue == rawValue } ?: UNKNOWN__
  }
}
