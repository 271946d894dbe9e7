/*
 * Calls fetchHomeSquads and discards any value it returns.
 */
package app.settings.region

import app.squads.SquadsRepository

suspend fun loadRegionJob(source: SquadsRepository) {
    source.fetchHomeSquads()
}
