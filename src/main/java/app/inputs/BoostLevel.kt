package app.inputs

/** GraphQL enum BoostLevel: each entry's rawValue is its name on the wire; strings the client does not know read as UNKNOWN__. */
enum class BoostLevel(val rawValue: String) {
  small("small"),
  medium("medium"),
  large("large"),
  UNKNOWN__("UNKNOWN__"),
  ;

  companion object {
    fun safeValueOf(rawValue: String): BoostLevel = values().find { it.rawValue == rawValue } ?: UNKNOWN__
  }
}
