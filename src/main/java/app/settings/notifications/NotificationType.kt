package app.settings.notifications

/**
 * A notification kind the user can switch off; value is its key in the user's notification stops.
 */
enum class NotificationType(val value: String) {
    MORNING("morning"),
    HOUR("hour"),
    MINUTE("minute"),
    RESULTS("results"),
    RANKINGS("rankings"),
    SQUADS("squads.activity"),
    CHAT("squads.chat"),
    SQUADS_CHAT("private_challenges.chat"),
    CHALLENGES("challenges"),
    PICTURES_CHALLENGES("pictures_challenges"),
    FRIENDS("friends"),
}
