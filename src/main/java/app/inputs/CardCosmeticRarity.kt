package app.inputs

/** GraphQL enum CardCosmeticRarity: each entry's rawValue is its name on the wire; strings the client does not know read as UNKNOWN__. */
enum class CardCosmeticRarity(val rawValue: String) {
  basic("basic"),
  limited("limited"),
  rare("rare"),
  legendary("legendary"),
  UNKNOWN__("UNKNOWN__"),
  ;

  companion object {
    fun safeValueOf(rawValue: String): CardCosmeticRarity = values().find { it.rawValue == rawValue } ?: UNKNOWN__
  }
}
