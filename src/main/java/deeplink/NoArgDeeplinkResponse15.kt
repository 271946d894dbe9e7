/*
 * Declares a DeeplinkMatch singleton without data, distinguishable from the other objects only by
 * its type.
 */
package deeplink

import app.deeplink.DeeplinkMatch

internal object NoArgDeeplinkResponse15 : DeeplinkMatch
