/*
 * Declares a DeeplinkMatch singleton with no data; each reference yields the same object.
 */
package deeplink

import app.deeplink.DeeplinkMatch

internal object NoArgDeeplinkResponse09 : DeeplinkMatch
