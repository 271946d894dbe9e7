package app.inputs

/** EGameplayStatus, the name the game mappers call it by. */
typealias EGameplayStatus = GameplayStatus

/** GraphQL enum GameplayStatus: each entry's rawValue is its name on the wire; strings the client does not know read as UNKNOWN__. */
enum class GameplayStatus(val rawValue: String) {
  NOTDEFINED("NOTDEFINED"),
  FIRSTHALF("FIRSTHALF"),
  SECONDHALF("SECONDHALF"),
  FIRSTQUARTER("FIRSTQUARTER"),
  SECONDQUARTER("SECONDQUARTER"),
  THIRDQUARTER("THIRDQUARTER"),
  FOURTHQUARTER("FOURTHQUARTER"),
  FIRSTEXTRA("FIRSTEXTRA"),
  SECONDEXTRA("SECONDEXTRA"),
  HALFTIME("HALFTIME"),
  OVERTIME("OVERTIME"),
  PENALTIES("PENALTIES"),
  THIRDEXTRA("THIRDEXTRA"),
  FOURTHEXTRA("FOURTHEXTRA"),
  FIRSTSET("FIRSTSET"),
  SECONDSET("SECONDSET"),
  THIRDSET("THIRDSET"),
  FOURTHSET("FOURTHSET"),
  FIFTHSET("FIFTHSET"),
  PAUSE("PAUSE"),
  WALKOVER("WALKOVER"),
  DEFAULTED("DEFAULTED"),
  RETIRED("RETIRED"),
  UNKOWN("UNKOWN"),
  UNKNOWN__("UNKNOWN__"),
  ;

  companion object {
    fun safeValueOf(rawValue: String): GameplayStatus = values().find { it.rawValue == rawValue } ?: UNKNOWN__
  }
}
