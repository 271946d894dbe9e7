package deeplink

import app.deeplink.DeeplinkMatch

/**
 * Distinct from RedirectToDranoVioDetailDeeplinkResponse despite having an identical id
 * field.
 */
internal data class DranoVioDetailDeeplinkResponse(
    val id: String
) : DeeplinkMatch
