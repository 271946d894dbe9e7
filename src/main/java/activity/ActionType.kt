package activity

/** The kind of user activity a feed activity post tells of. */
enum class ActionType(val value: String) {
    Win("win"),
    Loose("loose"),
    BranodorUpdate("branodor update"),
    AllIn("all in"),
    JoinPublicSquad("join public squad"),
    JoinChallenge("join challenge"),
}
