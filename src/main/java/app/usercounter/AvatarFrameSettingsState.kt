package app.usercounter

/**
 * What a user counter shows: the coin bankroll, the diamonds, or the diamonds with the buy icon.
 */
enum class AvatarFrameSettingsState {
    KANCHAS,
    DIAMONDS,
    DIAMONDS_BUY,
}
