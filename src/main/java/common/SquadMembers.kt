package common

/** The members of a squad as the join sheet lists them. */
object SquadMembers {
    /** One member: the name and the address of the avatar image. */
    data class SquadMember(val name: String, val avatarUrl: String)
}
