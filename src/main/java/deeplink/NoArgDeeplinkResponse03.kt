/*
 * Declares a field-free DeeplinkMatch object; all uses share the one instance, so comparisons need
 * no arguments.
 */
package deeplink

import app.deeplink.DeeplinkMatch

internal object NoArgDeeplinkResponse03 : DeeplinkMatch
