package squadsnapshot

import app.squad.model.UserPublicSquad
import h90.h_2
import squad3.HomeSquadModel
import squad3.SquadUserLight

/** The viewer's public squads as the home list models them, so that a squad list can tell which squads the viewer is in. */
fun List<UserPublicSquad>.ViewerPreferencesMapper(): List<HomeSquadModel> = map { membership ->
    val squad = membership.squad
    HomeSquadModel(
        publicId = squad.publicId,
        name = squad.name,
        usersCount = squad.usersCount,
        avatarModel = squad.squadAvatar,
        isPublic = squad.isPublic,
        isHide = squad.isHide,
        isOfficial = squad.isOfficial,
        lastMessageDate = squad.lastMessageDate?.let { h_2(it) },
        notification = squad.notification,
        users = squad.users.map { SquadUserLight(it.publicId, it.name, it.avatar) },
    )
}
