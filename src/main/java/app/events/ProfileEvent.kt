package app.events

import app.logging.AnalyticsEvent

/** Whose profile the club card was opened from. */
enum class ProfileType(val value: String) {
    Private("private"),
    Public("public"),
}

/** The club card dialog opened on a profile. */
class ProfileEvent(type: ProfileType) :
    AnalyticsEvent("open club card", mapOf("profile" to type.value))
