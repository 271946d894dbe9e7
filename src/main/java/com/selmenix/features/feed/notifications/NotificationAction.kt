/*
 * Navigation requests: own profile, or a public profile by its id.
 */
package com.selmenix.features.feed.notifications

sealed class NotificationAction {
    data object GoToProfile : NotificationAction()
    data class GoToPublicProfile(val publicId: String) : NotificationAction()
}
