package app.media

/** What an invite link opens; [path] follows the language prefix in the link. */
enum class ShareTarget(val path: String) {
    FRIEND("friend/"),
    SNAP("friend/"),
    SQUAD("squad/"),
    PRIVATE_CHALLENGE("challenge/"),
}
