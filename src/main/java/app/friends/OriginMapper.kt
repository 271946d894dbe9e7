package app.friends

import android.content.Context
import com.selmenix.squad.R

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

/** The line under a friend request telling where the sender found the user. */
fun FriendRequestData.getOriginProfileSubtitle(context: Context): String = context.getString(
    when (origin) {
        FriendSearchMode.SQUAD -> R.string.friend_request_origin_squad
        FriendSearchMode.LEADERBOARD -> R.string.friend_request_origin_leaderboard
        FriendSearchMode.PROFILE -> R.string.friend_request_origin_profile
        FriendSearchMode.ONBOARDING -> R.string.friend_request_origin_onboarding
        FriendSearchMode.DEEPLINK -> R.string.friend_request_origin_deeplink
        FriendSearchMode.SEARCH -> R.string.friend_request_origin_search
    }
)
