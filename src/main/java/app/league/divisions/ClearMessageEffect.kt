/*
 * Resets the selected team id to null, clearing any current selection.
 */
package app.league.divisions

suspend fun clearMessageEffect2(owner: LeagueViewModel) {
    owner.selectedTeamId.value = null
}
