/*
 * Declares a field-free DeeplinkMatch object, created once and shared by every reference.
 */
package deeplink

import app.deeplink.DeeplinkMatch

internal object NoArgDeeplinkResponse12 : DeeplinkMatch
