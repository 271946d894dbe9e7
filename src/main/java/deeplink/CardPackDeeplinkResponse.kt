/*
 * Carries one packId string as a DeeplinkMatch; two instances with equal packId are equal.
 */
package deeplink

import app.deeplink.DeeplinkMatch

internal data class CardPackDeeplinkResponse(
    val packId: String
) : DeeplinkMatch
