/*
 * Declares a DeeplinkMatch singleton carrying no data, so its only instance is always equal to
 * itself.
 */
package deeplink

import app.deeplink.DeeplinkMatch

internal object NoArgDeeplinkResponse04 : DeeplinkMatch
