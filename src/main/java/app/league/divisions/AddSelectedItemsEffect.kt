/*
 * Appends the given ids to the pending team ids and writes back only if the result differs.
 */
package app.league.divisions

suspend fun addSelectedItemsEffect(owner: LeagueViewModel, ids: List<String>) {
    val current = owner.pendingTeamIds.value

    val updated = current + ids

    if (updated != current) {
        owner.pendingTeamIds.value = updated
    }
}
