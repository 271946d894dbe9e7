package app.inputs

/** GraphQL enum Rarity: each entry's rawValue is its name on the wire; strings the client does not know read as UNKNOWN__. */
enum class Rarity(val rawValue: String) {
  RARE("RARE"),
  EPIC("EPIC"),
  LEGEND("LEGEND"),
  basics("basics"),
  rare("rare"),
  legendary("legendary"),
  limited("limited"),
  LEGENDARY("LEGENDARY"),
  LIMITED("LIMITED"),
  UNKNOWN__("UNKNOWN__"),
  ;

  companion object {
    fun safeValueOf(rawValue: String): Rarity = values().find { it.rawValue == rawValue } ?: UNKNOWN__
  }
}
