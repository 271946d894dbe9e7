package app.profile.usertext

/**
 * Style of a user's name text by pass tier.
 */
enum class UserNameTextType { BASIC, CLUB, SUPER_PASS }
