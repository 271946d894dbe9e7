/*
 * Wraps one publicId string as a DeeplinkMatch, with equality and hashing taken from that value.
 */
package deeplink

import app.deeplink.DeeplinkMatch

internal data class AvatarUserDeeplinkResponse(
    val publicId: String
) : DeeplinkMatch
