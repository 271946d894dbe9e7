/*
 * Declares a DeeplinkMatch singleton carrying no fields; its type alone tells it apart from the
 * other objects.
 */
package deeplink

import app.deeplink.DeeplinkMatch

internal object NoArgDeeplinkResponse11 : DeeplinkMatch
