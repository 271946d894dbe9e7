/*
 * Holds one squad's full state: identity, member list, owner details, avatar, last winner,
 * top-ranked users, visibility flags, theme and notification setting. toSquadLightModel copies a
 * subset of these fields into a SquadLightModel.
 */
package squad3

import org.threeten.bp.LocalDateTime as DateTime
import org.threeten.bp.LocalDate

data class SquadModel(
    val publicId: String,
    val name: String,
    val usersCount: Int,
    val createdAt: LocalDate,
    val isInfluencer: Boolean,
    val influencers: List<String>?,
    val webviewUrl: String?,
    val users: List<SquadUser>,
    val ownerId: String?,
    val ownerColor: String?,
    val ownerJoinedAt: DateTime?,
    val squadAvatar: SquadAvatarModel?,
    val lastWinner: SquadLightUserModel?,
    val topRankedUsers: List<SquadLightUserModel>,
    val isPublic: Boolean,
    val isHide: Boolean,
    val isOfficial: Boolean,
    val theme: SquadTheme,
    val notification: Boolean,
    val lastMessageDate: DateTime?
) {
    /** The squad's name, as the screens read it. */
    val squadName: String get() = name

    /**
     * Arguments are passed by position, so their order must match SquadLightModel's constructor
     * parameters.
     */
    fun toSquadLightModel() = SquadLightModel(publicId, name, squadAvatar, usersCount, isHide, isOfficial, isPublic)
}
