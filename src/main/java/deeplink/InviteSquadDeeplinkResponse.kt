/*
 * Wraps a code string as a DeeplinkMatch; it never equals InviteFriendDeeplinkResponse, even with
 * the same code.
 */
package deeplink

import app.deeplink.DeeplinkMatch

internal data class InviteSquadDeeplinkResponse(
    val code: String
) : DeeplinkMatch
