package activity

/** The kind of user activity a feed activity post tells of. */
enum class ActionType {
    Win,
    Loose,
    BranodorUpdate,
    AllIn,
    JoinPublicSquad,
    JoinChallenge,
}
