package app.inputs

/** GraphQL enum PaymentType: each entry's rawValue is its name on the wire; strings the client does not know read as UNKNOWN__. */
enum class PaymentType(val rawValue: String) {
  money("money"),
  coin("coin"),
  mafcoin("mafcoin"),
  free("free"),
  none("none"),
  UNKNOWN__("UNKNOWN__"),
  ;

  companion object {
    fun safeValueOf(rawValue: String): PaymentType = values().find { it.rawValue == rawValue } ?: UNKNOWN__
  }
}
