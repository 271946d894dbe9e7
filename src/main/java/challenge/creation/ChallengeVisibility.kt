package challenge.creation

/** State of the create-challenge next button: hidden, tappable, or shown but disabled. */
enum class ChallengeVisibility { INVISIBLE, ENABLED, DISABLED }
