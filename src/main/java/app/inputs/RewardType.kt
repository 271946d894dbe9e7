package app.inputs

/** GraphQL enum RewardType: each entry's rawValue is its name on the wire; strings the client does not know read as UNKNOWN__. */
enum class RewardType(val rawValue: String) {
  ChallengePrediction("ChallengePrediction"),
  LeaguePrediction("LeaguePrediction"),
  UNKNOWN__("UNKNOWN__"),
  ;

  companion object {
    fun safeValueOf(rawValue: String): RewardType = values().find { it.rawValue == rawValue } ?: UNKNOWN__
  }
}
