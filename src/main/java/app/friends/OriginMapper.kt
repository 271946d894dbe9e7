package app.friends

import app.inputs.FriendOriginType

/**
 * Every FriendOriginType maps to exactly one FriendSearchMode.
 */
fun FriendOriginType.toOrigin() = when (this) {
    FriendOriginType.SQUAD -> FriendSearchMode.SQUAD
    FriendOriginType.LEADERBOARD -> FriendSearchMode.LEADERBOARD
    FriendOriginType.PROFILE -> FriendSearchMode.PROFILE
    FriendOriginType.ONBOARDING -> FriendSearchMode.ONBOARDING
    FriendOriginType.DEEPLINK -> FriendSearchMode.DEEPLINK
    FriendOriginType.SEARCH -> FriendSearchMode.SEARCH
    // TRANSLATIONS, SHOP_ITEM and an unknown origin have no mode of their own and map to PROFILE.
    FriendOriginType.TRANSLATIONS -> FriendSearchMode.PROFILE
    FriendOriginType.SHOP_ITEM, FriendOriginType.UNKNOWN__ -> FriendSearchMode.PROFILE
}
