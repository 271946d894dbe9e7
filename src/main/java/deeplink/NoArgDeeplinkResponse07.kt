/*
 * Declares a DeeplinkMatch object without fields, so equality is identity with its single
 * instance.
 */
package deeplink

import app.deeplink.DeeplinkMatch

internal object NoArgDeeplinkResponse07 : DeeplinkMatch
