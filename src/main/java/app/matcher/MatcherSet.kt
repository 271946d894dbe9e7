/*
 * Bundles an array of Matcher2 objects with a scope flow built once per instance.
 */
package app.matcher

import app.deeplink.CoroutineScopeProvider
import flow.EventFlowFactory
import flow.MutableEventFlow

class MatcherSet(val matchers: Array<Matcher2>) : CoroutineScopeProvider {
    override val scope: MutableEventFlow<Unit> = EventFlowFactory.create()
}
