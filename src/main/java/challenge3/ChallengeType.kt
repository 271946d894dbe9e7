package challenge3

/** A preset challenge on one competition (DEFAULT), or open to every game between chosen dates (OPEN). */
enum class ChallengeType {
    OPEN,
    DEFAULT,
}
