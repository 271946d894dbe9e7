package challenge.creation

/** Whether the create-challenge step indicator shows on a step. */
enum class ChallengeFilter { VISIBLE, INVISIBLE }
