/*
 * Closed set of three squad states: idle, loading and ready.
 */
package app.squads

sealed class SquadStateKind {
    object Idle : SquadStateKind()
    object Loading : SquadStateKind()
    object Ready : SquadStateKind()
}
