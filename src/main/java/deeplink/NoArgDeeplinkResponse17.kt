/*
 * Declares a payload-free DeeplinkMatch singleton, so comparing it needs no field checks.
 */
package deeplink

import app.deeplink.DeeplinkMatch

internal object NoArgDeeplinkResponse17 : DeeplinkMatch
