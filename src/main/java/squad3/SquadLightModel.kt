/*
 * Reduced immutable squad record: identity, optional avatar, member count and visibility flags.
 */
package squad3

data class SquadLightModel(
    val publicId: String,
    val name: String,
    val avatarModel: SquadAvatarModel?,
    val usersCount: Int,
    val isHide: Boolean,
    val isOfficial: Boolean,
    val isPublic: Boolean,
)
