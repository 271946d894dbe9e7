/*
 * Declares a DeeplinkMatch object with no payload; it is created once and reused wherever
 * referenced.
 */
package deeplink

import app.deeplink.DeeplinkMatch

internal object NoArgDeeplinkResponse05 : DeeplinkMatch
