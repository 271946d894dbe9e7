/*
 * Declares a payload-free DeeplinkMatch object whose single instance is reused wherever it is
 * named.
 */
package deeplink

import app.deeplink.DeeplinkMatch

internal object NoArgDeeplinkResponse14 : DeeplinkMatch
