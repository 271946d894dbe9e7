package app.inputs

/** GraphQL enum AcceptStatus: each entry's rawValue is its name on the wire; strings the client does not know read as UNKNOWN__. */
enum class AcceptStatus(val rawValue: String) {
  ACCEPTED("ACCEPTED"),
  DECLINED("DECLINED"),
  UNKNOWN__("UNKNOWN__"),
  ;

  companion object {
    fun safeValueOf(rawValue: String): AcceptStatus = values().find { it.rawValue == rawValue } ?: UNKNOWN__
  }
}
