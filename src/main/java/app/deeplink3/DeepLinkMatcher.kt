/*
 * A single-method contract that maps a Bundle to a deeplink match, or to null.
 */
package app.deeplink3

import android.os.Bundle
import app.deeplink.DeeplinkMatch

fun interface DeepLinkMatcher {
    fun resolve(data: Bundle): DeeplinkMatch?
}
