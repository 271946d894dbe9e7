/*
 * Refreshes the cached slow-mode length from the client, and keeps the earlier value when the call
 * fails.
 */
package app.slowmode

private suspend fun fetchSlowModeSeconds(cache: SlowModeCache) {
    val result = cache.gamesApiClient.getUnreadCount()
    if (result.isSuccess) {
        cache.slowModeSeconds = result.getOrThrow()
    }
}
