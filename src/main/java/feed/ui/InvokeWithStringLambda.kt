/*
 * No-argument callback that calls the wrapped string callback with the model's id.
 */
package feed.ui

import feed.ui2.FeedUIModel

class InvokeWithStringLambda(
    private val callback: Function1<String, Unit>,
    private val state: FeedUIModel,
) : Function0<Unit> {
    override fun invoke() {
        callback(state.id)
    }
}
