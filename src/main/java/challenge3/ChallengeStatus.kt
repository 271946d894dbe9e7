package challenge3

/** A preset challenge whose start (START) or end (END) falls later on the current day. */
enum class ChallengeStatus {
    START,
    END,
}
