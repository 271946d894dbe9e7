package games.header

class ScheduledRefreshJob(
    private val refresher: androidx.compose.foundation.pager.PagerState,
    private val interval: Int,
) {
    /**
     * Each call hands interval to refresher.scrollToPage once.
     */
    suspend fun refreshOnce() {
        refresher.scrollToPage(interval)
    }
}
