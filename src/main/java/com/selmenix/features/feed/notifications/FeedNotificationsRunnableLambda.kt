/*
 * Wraps a no-argument action so that invoking this simply runs it.
 */
package com.selmenix.features.feed.notifications

internal class FeedNotificationsRunnableLambda(private val action: () -> Unit) : () -> Unit {
    override fun invoke() {
        action()
    }
}
