package app.friends

/** GraphQL enum of the referral gifts: each entry's rawValue is its name on the wire; unknown strings read as UNKNOWN__. */
enum class IncrementEnumAndroid(val rawValue: String) {
  BOOST("BOOST"),
  CARD("CARD"),
  CARDPACK("CARDPACK"),
  DIAMOND("DIAMOND"),
  UNKNOWN__("UNKNOWN__"),
  ;

  companion object {
    fun safeValueOf(rawValue: String): IncrementEnumAndroid = values().find { it.rawValue == rawValue } ?: UNKNOWN__
  }
}
