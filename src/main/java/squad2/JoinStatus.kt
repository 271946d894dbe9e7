package squad2

/** What a tap on a squad the user has been in leads to: an error, the ban sheet, its details, or a join. */
enum class JoinStatus {
    AlreadyRegisterInOtherSquad,
    Banned,
    /** Still a member: the squad opens. */
    PossibleToEnter,
    /** Nothing holds the user back: the join flow runs. */
    Unknown,
}
