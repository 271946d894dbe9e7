package app.chat

/**
 * The kind of a squad chat entry, mapped from the message's ChatEventType.
 */
enum class ActivityType {
    Message, EndOfBet, BigOdd, AllIn, ChallengeJoined, EndOfWeek, NewBranodor, NewUSer, EndOfDay, PerfectDay,
    UserLEave, Ban, SoftDelete, Empty
}
