package app.inputs

/** GraphQL enum KindEnum: each entry's rawValue is its name on the wire; strings the client does not know read as UNKNOWN__. */
enum class KindEnum(val rawValue: String) {
  BASEBALL("BASEBALL"),
  FORMULAONE("FORMULAONE"),
  BASKETBALL("BASKETBALL"),
  FOOTBALL("FOOTBALL"),
  HANDBALL("HANDBALL"),
  HOCKEY("HOCKEY"),
  MMA("MMA"),
  RUGBY("RUGBY"),
  SOCCER("SOCCER"),
  TENNIS("TENNIS"),
  CYCLING("CYCLING"),
  VOLLEYBALL("VOLLEYBALL"),
  ESPORT("ESPORT"),
  LACROSSE("LACROSSE"),
  CRICKET("CRICKET"),
  OTHER("OTHER"),
  UNKNOWN("UNKNOWN"),
  UNKNOWN__("UNKNOWN__"),
  ;

  companion object {
    fun safeValueOf(rawValue: String): KindEnum = values().find { it.rawValue == rawValue } ?: UNKNOWN__
  }
}
