package app.subscription.model

/**
 * The frame drawn around a user's avatar, by subscription tier; DEFAULT is no subscription.
 */
enum class FrameType {
    DEFAULT,
    BASIC,
    SUPER_PASS,
    CLUB,
}
