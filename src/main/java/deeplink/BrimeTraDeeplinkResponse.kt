/*
 * Holds a squadId string as a DeeplinkMatch; it equals only instances of this same class with
 * equal squadId.
 */
package deeplink

import app.deeplink.DeeplinkMatch

internal data class BrimeTraDeeplinkResponse(
    val squadId: String
) : DeeplinkMatch
