package app.card2

/** Progress of a card towards its next level: Full once the user holds the cards that level needs. */
enum class BetStatus { Pending, Full }
