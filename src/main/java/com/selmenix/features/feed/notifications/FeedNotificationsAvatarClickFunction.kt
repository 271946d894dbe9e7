/*
 * Turns an avatar tap into a profile navigation effect. A publicId equal to the one in the view
 * model's current state opens the own profile, and any other id opens that public profile.
 */
package com.selmenix.features.feed.notifications

internal class FeedNotificationsAvatarClickFunction(private val model: FeedNotificationsViewModel) :
    (String) -> Unit {
    override fun invoke(publicId: String) {
        if (publicId == model.state.value.publicId) {
            model.sendUiEffect(NotificationAction.GoToProfileAction)
        } else {
            model.sendUiEffect(NotificationAction.GoToPublicProfileAction(publicId))
        }
    }
}
