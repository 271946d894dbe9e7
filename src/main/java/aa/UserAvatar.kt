package aa

import app.competition.models.UserModel

/** The URL of the user's 2D avatar; empty while the user has none. */
fun UserModel.avatarUrl(): String = avatar2d.orEmpty()
