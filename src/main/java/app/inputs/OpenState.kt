package app.inputs

/** GraphQL enum OpenState: each entry's rawValue is its name on the wire; strings the client does not know read as UNKNOWN__. */
enum class OpenState(val rawValue: String) {
  opened("opened"),
  UNKNOWN__("UNKNOWN__"),
  ;

  companion object {
    fun safeValueOf(rawValue: String): OpenState = values().find { it.rawValue == rawValue } ?: UNKNOWN__
  }
}
