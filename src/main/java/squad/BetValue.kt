package squad

/**
 * The outcome a user bet on, as named in a chat bet payload.
 */
enum class BetValue { HOME, AWAY, DRAW }
