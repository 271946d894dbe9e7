package app.challenge3

/** The badge a game banner shows for the user's bet: none, won or lost. */
enum class BadgeKind {
    NONE,
    WIN,
    LOSE,
}
