/*
 * Declares a field-free DeeplinkMatch singleton, created once and shared by every use.
 */
package deeplink

import app.deeplink.DeeplinkMatch

internal object NoArgDeeplinkResponse19 : DeeplinkMatch
