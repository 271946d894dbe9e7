/*
 * Holds the shared slow-mode length in seconds, which is 60 until a successful fetch replaces it.
 */
package app.slowmode

import app.channels.ChannelRepository
import kotlinx.coroutines.GlobalScope

internal class SlowModeCache(
    val gamesApiClient: ChannelRepository,
) {
    var slowModeSeconds = 60
    val scope: GlobalScope = GlobalScope
}
