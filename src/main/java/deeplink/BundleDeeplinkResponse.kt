/*
 * Carries one bundleId string as a DeeplinkMatch, compared by value through the data class equals.
 */
package deeplink

import app.deeplink.DeeplinkMatch

internal data class BundleDeeplinkResponse(
    val bundleId: String
) : DeeplinkMatch
