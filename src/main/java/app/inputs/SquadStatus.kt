package app.inputs

/** GraphQL enum SquadStatus: each entry's rawValue is its name on the wire; strings the client does not know read as UNKNOWN__. */
enum class SquadStatus(val rawValue: String) {
  UNKNOWN__("UNKNOWN__"),
  ;

  companion object {
    fun safeValueOf(rawValue: String): SquadStatus = values().find { it.rawValue == rawValue } ?: UNKNOWN__
  }
}
