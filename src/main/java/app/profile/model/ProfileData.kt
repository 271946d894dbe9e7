package app.profile.model

import app.tracking.ProfileOrigin
import app.user.PublicUser

/** A loaded public profile, with where the profile was opened from. */
data class ProfileData(
    val user: PublicUser,
    val origin: ProfileOrigin?,
)
