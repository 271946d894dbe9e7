package deeplink

import app.deeplink.DeeplinkMatch

/**
 * Distinct from BrimeTraDeeplinkResponse, even when the squadId values are equal.
 */
internal data class SquadDetailsDeeplinkResponse(
    val squadId: String
) : DeeplinkMatch
