/*
 * Effects sent by RewardsViewModel; only GoBack exists, sent after syncing.
 */
package app.reward2

sealed class RewardsEvent {
    data object GoBack : RewardsEvent()
}
