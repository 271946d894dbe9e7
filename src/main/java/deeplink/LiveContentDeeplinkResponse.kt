/*
 * Carries one liveId string as a DeeplinkMatch, with equality and hashing based on that value.
 */
package deeplink

import app.deeplink.DeeplinkMatch

internal data class LiveContentDeeplinkResponse(
    val liveId: String
) : DeeplinkMatch
