/*
 * Declares a payload-free DeeplinkMatch singleton whose type alone separates it from the other
 * objects.
 */
package deeplink

import app.deeplink.DeeplinkMatch

internal object NoArgDeeplinkResponse21 : DeeplinkMatch
