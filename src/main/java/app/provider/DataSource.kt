/*
 * Declares two getters: a ScreenStack named session and a FeedTracker named config.
 */
package app.provider

import activity.FeedTracker
import screen.stack.ScreenStack

interface DataSource {
    fun getSession(): ScreenStack
    fun getConfig(): FeedTracker
}
