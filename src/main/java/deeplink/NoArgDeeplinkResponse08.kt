/*
 * Declares a single shared DeeplinkMatch instance that carries no values and needs no constructor
 * call.
 */
package deeplink

import app.deeplink.DeeplinkMatch

internal object NoArgDeeplinkResponse08 : DeeplinkMatch
