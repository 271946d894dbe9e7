package challenge4

/** Where a challenge invitation stands; Unkwown is a status the app does not know yet. */
enum class ChallengeStatus {
    Pending,
    Accepted,
    Declined,
    Unkwown,
}
