/*
 * A profile picture comes as initials text, a plain URL or a cached URL.
 */
package app.invitation.model

sealed class ProfileImage {
    class InitialsImage(val nameInitials: String) : ProfileImage()
    class UrlImage(val url: String) : ProfileImage()
    class CachedUrlImage(val url: String) : ProfileImage()
}
