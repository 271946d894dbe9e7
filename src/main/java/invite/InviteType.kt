package invite

/**
 * What the user picked on the referral screen: copy the invite link, copy the code, share the
 * invite message, send a Snapchat sticker, or share through the system chooser.
 */
enum class InviteType {
    DEEP_LINK,
    CODE,
    MESSAGE,
    SNAPCHAT,
    OTHER,
}
