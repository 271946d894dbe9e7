package app.inputs

/** GraphQL enum AvatarFrame: each entry's rawValue is its name on the wire; strings the client does not know read as UNKNOWN__. */
enum class AvatarFrame(val rawValue: String) {
  CLUB("CLUB"),
  SUPER_PASS("SUPER_PASS"),
  BASIC("BASIC"),
  DEFAULT("DEFAULT"),
  none("none"),
  basic("basic"),
  pass("pass"),
  club("club"),
  UNKNOWN__("UNKNOWN__"),
  ;

  companion object {
    fun safeValueOf(rawValue: String): AvatarFrame = values().find { it.rawValue == rawValue } ?: UNKNOWN__
  }
}
