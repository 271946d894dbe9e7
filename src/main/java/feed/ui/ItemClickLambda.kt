/*
 * Binds one feed model to a selection callback, which receives its id on invoke.
 */
package feed.ui

import feed.ui2.FeedUIModel

class ItemClickLambda(
    private val onItemSelected: (String) -> Unit,
    private val item: FeedUIModel,
) {
    operator fun invoke() = onItemSelected(item.id)
}
