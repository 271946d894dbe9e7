/*
 * Wraps a publicId as a DeeplinkMatch; it never equals AvatarUserDeeplinkResponse, even with the
 * same publicId.
 */
package deeplink

import app.deeplink.DeeplinkMatch

internal data class PublicProfileDeeplinkResponse(
    val publicId: String,
) : DeeplinkMatch
