package app.inputs

/** GraphQL enum OfferType: each entry's rawValue is its name on the wire; strings the client does not know read as UNKNOWN__. */
enum class OfferType(val rawValue: String) {
  card("card"),
  UNKNOWN__("UNKNOWN__"),
  ;

  companion object {
    fun safeValueOf(rawValue: String): OfferType = values().find { it.rawValue == rawValue } ?: UNKNOWN__
  }
}
