/*
 * Declares a DeeplinkMatch singleton with no fields, so equality comes down to identity with its
 * single instance.
 */
package deeplink

import app.deeplink.DeeplinkMatch

internal object NoArgDeeplinkResponse02 : DeeplinkMatch
