package app.inputs

/**
 * GraphQL enum SquadTheme (SquadThemeGraphql to the squad mapper, whose when names exactly these three): each entry's
 * rawValue is its name on the wire; strings the client does not know read as System, the theme that follows the device.
 */
enum class SquadTheme(val rawValue: String) {
  Dark("Dark"),
  White("White"),
  System("System"),
  ;

  companion object {
    fun safeValueOf(rawValue: String): SquadTheme = values().find { it.rawValue == rawValue } ?: System
  }
}
