package friends

import app.tracking.ProfileOrigin

/** Which public profile to load: the user's public id, and where the profile was opened from. */
data class FriendRequestParams(
    val userId: String,
    val status: ProfileOrigin?,
)
