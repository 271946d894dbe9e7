package app.inputs

/** GraphQL enum ActivityType: each entry's rawValue is its name on the wire; strings the client does not know read as UNKNOWN__. */
enum class ActivityType(val rawValue: String) {
  WIN("WIN"),
  LOSS("LOSS"),
  OJI_UPDATE("OJI_UPDATE"),
  ALL_IN("ALL_IN"),
  JOIN_SQUAD("JOIN_SQUAD"),
  JOIN_CHALLENGE("JOIN_CHALLENGE"),
  UNKNOWN__("UNKNOWN__"),
  ;

  companion object {
    fun safeValueOf(rawValue: String): ActivityType = values().find { it.rawValue == rawValue } ?: UNKNOWN__
  }
}
