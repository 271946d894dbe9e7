package app.slowmode

import app.channels.ChannelRepository
import q70.n1_2

internal class SlowModeCache(
    val gamesApiClient: ChannelRepository,
) {
    /**
     * This is the countdown start until a successful fetch replaces the default of 60.
     */
    var slowModeSeconds = 60
    val emptyFlow: n1_2 = n1_2.a
}
