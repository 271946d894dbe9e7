/*
 * Declares a DeeplinkMatch object with no fields; all references share its one instance.
 */
package deeplink

import app.deeplink.DeeplinkMatch

internal object NoArgDeeplinkResponse16 : DeeplinkMatch
