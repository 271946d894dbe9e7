/*
 * Stores the given string as the selected team id, replacing any earlier value.
 */
package app.league.divisions

suspend fun setMessageEffect(owner: LeagueViewModel, message: String) {
    owner.selectedTeamId.value = message
}
