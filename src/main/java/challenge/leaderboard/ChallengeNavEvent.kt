/*
 * One-off navigation requests: open a public profile by id, or switch to the rewards tab.
 */
package challenge.leaderboard

sealed class ChallengeNavEvent {
    data class ShowPublicProfile(val publicId: String): ChallengeNavEvent()
    data object SelectRewardsTab : ChallengeNavEvent()
}
