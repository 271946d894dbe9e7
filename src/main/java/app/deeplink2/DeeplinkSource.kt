/*
 * Exposes a shared flow of matches as its scope and holds the matchers. Nothing in this class
 * emits to that flow.
 */
package app.deeplink2

import app.deeplink.CoroutineScopeProvider
import app.deeplink.DeeplinkMatch
import app.deeplink.DeeplinkMatcher
import kotlinx.coroutines.flow.MutableSharedFlow

class DeeplinkSource(val matchers: Array<DeeplinkMatcher>) : CoroutineScopeProvider {
    private val deeplinks = MutableSharedFlow<DeeplinkMatch>()

    override val scope = deeplinks
}
