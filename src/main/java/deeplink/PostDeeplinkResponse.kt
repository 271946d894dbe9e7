/*
 * Carries one id string as a DeeplinkMatch; equal ids in this class compare equal.
 */
package deeplink

import app.deeplink.DeeplinkMatch

internal data class PostDeeplinkResponse(
    val id: String
) : DeeplinkMatch
