package app.profile.model

/** What a row of the profile settings opens when tapped. */
enum class SettingType {
    AVATAR,
    AVATAR_5,
    NAME,
    EDIT_PROFILE,
    STYLE,
    PASSPORT,
    ALLOCATE_STREAK_REWARD,
    STATE,
    ODDS_FORMAT,
    CLUB_SUBSCRIPTION,
    MANAGE_SUBSCRIPTION,
    BILLING,
    BLOCKED_USERS,
    SAVE_ACCOUNT,
    RECOVER_ACCOUNT,
    NOTIFICATIONS,
    CONTACT,
    PRIVACY_POLICY,
    OPEN_TERMS,
    DELETE_ACCOUNT,
    LOGOUT,
    INDIFFERENT
}
