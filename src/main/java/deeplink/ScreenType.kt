package deeplink

/**
 * Screens a deep link can lead to.
 */
enum class ScreenType {
    SQUAD_CHAT,
    SQUAD_ACTIVITY,
    SQUAD_DETAIL,
    SHOP,
    GAMES,
    FRIENDS,
    SQUADS,
    LEADERBOARDS,
    PRIVATE_PROFILE,
    PUBLIC_PROFILE,
    PROFILE_STATS,
    AVATAR,
    PROFILE_DRESSING,
    FRIEND_CODE
}
