/*
 * Declares a payload-free DeeplinkMatch singleton, distinct from the other no-argument objects by
 * its type.
 */
package deeplink

import app.deeplink.DeeplinkMatch

internal object NoArgDeeplinkResponse06 : DeeplinkMatch
