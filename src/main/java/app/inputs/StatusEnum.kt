package app.inputs

/** GraphQL enum StatusEnum: each entry's rawValue is its name on the wire; strings the client does not know read as UNKNOWN__. */
enum class StatusEnum(val rawValue: String) {
  INNAPROPRIATE_USERNAME("INNAPROPRIATE_USERNAME"),
  INNAPROPRIATE_MESSAGE("INNAPROPRIATE_MESSAGE"),
  UNKNOWN__("UNKNOWN__"),
  ;

  companion object {
    fun safeValueOf(rawValue: String): StatusEnum = values().find { it.rawValue == rawValue } ?: UNKNOWN__
  }
}
