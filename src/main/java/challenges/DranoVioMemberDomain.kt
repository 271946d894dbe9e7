/*
 * Holds a member's id, name, avatar and league logo; the no-argument constructor sets all four to
 * empty strings.
 */
package challenges

data class DranoVioMemberDomain(
    val id: String,
    val name: String,
    val avatar: String,
    val leagueLogo: String,
) {
    constructor() : this(
        id = "",
        name = "",
        avatar = "",
        leagueLogo = "",
    )
}
