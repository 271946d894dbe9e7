/*
 * Declares a DeeplinkMatch object without fields, reused as one shared instance everywhere it is
 * referenced.
 */
package deeplink

import app.deeplink.DeeplinkMatch

internal object NoArgDeeplinkResponse22 : DeeplinkMatch
