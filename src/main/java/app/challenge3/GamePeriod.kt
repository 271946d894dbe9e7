package app.challenge3

/** The period a live game is in, from the GraphQL EGameplayStatus (names kept as spelled there). */
enum class GamePeriod {
    Notdefined,
    Firsthalf,
    Secondhalf,
    Firstquarter,
    Secondquarter,
    Thirdquarter,
    Fourthquarter,
    Firstextra,
    Secondextra,
    Halftime,
    Overtime,
    Penalties,
    Thirdextra,
    Fourthextra,
    Firstset,
    Secondset,
    Thirdset,
    Fourthset,
    Fifthset,
    Pause,
    Walkover,
    Defaulted,
    Retired,
    Unkown,
}
