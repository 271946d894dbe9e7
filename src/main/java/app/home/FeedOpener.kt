/*
 * Presents a no-argument lambda as an OpenFeedAction that runs it when invoked.
 */
package app.home

import app.callbacks2.OpenFeedAction

class FeedOpener(
    val openFeed: () -> Unit,
) : OpenFeedAction {
    override operator fun invoke() = openFeed()

}
