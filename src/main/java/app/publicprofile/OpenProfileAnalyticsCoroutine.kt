/*
 * Logs one analytics event when a public profile opens, recording the profile's origin, whether
 * its user is a friend, and whether they have a subscription.
 */
package app.publicprofile

import app.flows.FlowUtils
import app.logging.Analytics
import app.profile.model.ProfileData
import com.selmenix.profile.user.publicuser.PublicProfileViewModel
import friends2.FriendIdModel

public suspend fun openProfileAnalyticsCoroutine(viewModel: PublicProfileViewModel, user: ProfileData) {
    // A null first value from the friend-ID flow counts as an empty list, so isFriend becomes
    // false.
    val friendIds = FlowUtils.firstValue(viewModel.friendsManager.friendIds)
        ?.map(FriendIdModel::publicId)
        ?: emptyList()

    val profileUtil = user.publicUser

    val origin = toProfileOrigin(user.source).value
    val isFriend = friendIds.contains(profileUtil.user.publicId)
    // Any non-null subscription is reported as club.
    val subscription = if (profileUtil.user.subscription != null) {
        "club"
    } else {
        "none"
    }

    Analytics.Tracker.logEvent(
        "open public profile",
        mapOf(
            "origin" to origin,
            "isFriend" to isFriend,
            "subscription" to subscription,
        )
    )
}
