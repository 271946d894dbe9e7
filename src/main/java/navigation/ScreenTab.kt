package navigation

import app.tracking.ProfileOrigin

/** The ranking page of the user's league competition a profile was opened from, with the origin that the profile tracks. */
enum class ScreenTab(val origin: ProfileOrigin) {
    Friends(ProfileOrigin.LeagueFriendsRanking),
    League(ProfileOrigin.LeagueRanking),
}
