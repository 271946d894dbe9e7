package friends

/** Where a friend request stands; [value] is the status string the server sends. */
enum class ChallengeStatus(val value: String) {
    Pending("PENDING"),
    Accepted("ACCEPTED"),
    Declined("DECLINED"),
}
