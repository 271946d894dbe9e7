/*
 * Wraps a code string as a DeeplinkMatch; it never equals InviteSquadDeeplinkResponse, even with
 * the same code.
 */
package deeplink

import app.deeplink.DeeplinkMatch

internal data class InviteFriendDeeplinkResponse(
    val code: String
) : DeeplinkMatch
