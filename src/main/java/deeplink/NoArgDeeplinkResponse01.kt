/*
 * Declares a payload-free DeeplinkMatch singleton, so every reference points to one shared
 * instance.
 */
package deeplink

import app.deeplink.DeeplinkMatch

internal object NoArgDeeplinkResponse01 : DeeplinkMatch
