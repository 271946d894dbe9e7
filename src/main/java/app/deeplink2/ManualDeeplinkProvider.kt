/*
 * A provider used by the navigator, which emits matched links to deeplinkFlow from launchScope.
 * Scope exposes that same flow, which has no replay, to collectors.
 */
package app.deeplink2

import app.deeplink.CoroutineScopeProvider
import app.deeplink.DeeplinkMatch
import app.deeplink.DeeplinkMatcher
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.flow.MutableSharedFlow

class ManualDeeplinkProvider(val matchers: Array<DeeplinkMatcher>) : CoroutineScopeProvider {

    val deeplinkFlow = MutableSharedFlow<DeeplinkMatch>()

    override val scope = deeplinkFlow
    val launchScope: GlobalScope = GlobalScope
}
