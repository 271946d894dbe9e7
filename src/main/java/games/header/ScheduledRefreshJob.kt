package games.header

class ScheduledRefreshJob(
    private val refresher: i0.i0_2,
    private val interval: Int,
) {
    /**
     * Each call hands refresher and interval to h once.
     */
    suspend fun refreshOnce() {
        i0.i0_2.h(refresher, interval)
    }
}
