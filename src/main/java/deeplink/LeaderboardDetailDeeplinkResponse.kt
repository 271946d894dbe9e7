/*
 * Carries one id string as a DeeplinkMatch; it equals only this class with an equal id.
 */
package deeplink

import app.deeplink.DeeplinkMatch

internal data class LeaderboardDetailDeeplinkResponse(
    val id: String
) : DeeplinkMatch
