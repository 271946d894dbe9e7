package uimodel

import app.graphql2.UserInfo

/** One friend of a profile's owner, as the profile body lists it. */
data class FriendUiModel(
    val publicId: String,
    val name: String,
    val betsCount: Int,
)

/** The owner's friends, in the order the server gives them. */
fun UserInfo.toUiModels(): List<FriendUiModel> = friends.map { FriendUiModel(it.publicId, it.name, it.betsCount) }
