/*
 * Declares a payload-free DeeplinkMatch object, equal only to itself because it has one instance.
 */
package deeplink

import app.deeplink.DeeplinkMatch

internal object NoArgDeeplinkResponse10 : DeeplinkMatch
