package deeplink

import app.deeplink.DeeplinkMatch

/**
 * Separate type from DranoVioDetailDeeplinkResponse, so equal ids still compare unequal.
 */
internal data class RedirectToDranoVioDetailDeeplinkResponse(
    val id: String
) : DeeplinkMatch
