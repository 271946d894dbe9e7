package app.rewards

/** The content types of the rows of a league's rewards list. */
enum class RewardsItemType { DIVISION }
