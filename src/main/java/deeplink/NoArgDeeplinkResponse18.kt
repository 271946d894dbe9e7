/*
 * Declares a DeeplinkMatch object carrying nothing; its single instance is equal only to itself.
 */
package deeplink

import app.deeplink.DeeplinkMatch

internal object NoArgDeeplinkResponse18 : DeeplinkMatch
