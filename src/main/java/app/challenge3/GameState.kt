package app.challenge3

/** Where a live game stands, from the GraphQL EGameStatus. */
enum class GameState {
    Started,
    Live,
    Suspended,
    Postponed,
    Interrupted,
    Delayed,
    Cancelled,
    Ended,
    Abandoned,
    Notstarted,
    Unknown,
}
