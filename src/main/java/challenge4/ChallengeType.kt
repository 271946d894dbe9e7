package challenge4

/** How a challenge invitation reached the user: sent or received between users, opened from a deeplink, or a Selmenix one. */
enum class ChallengeType {
    Sent,
    Received,
    Deeplink,
    Selmenix,
}
