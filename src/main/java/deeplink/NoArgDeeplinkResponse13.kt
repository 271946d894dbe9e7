/*
 * Declares a DeeplinkMatch singleton with no payload, so identity decides every equality check.
 */
package deeplink

import app.deeplink.DeeplinkMatch

internal object NoArgDeeplinkResponse13 : DeeplinkMatch
