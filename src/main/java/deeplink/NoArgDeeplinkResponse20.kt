/*
 * Declares a DeeplinkMatch object with no payload; equality is identity with its only instance.
 */
package deeplink

import app.deeplink.DeeplinkMatch

internal object NoArgDeeplinkResponse20 : DeeplinkMatch
