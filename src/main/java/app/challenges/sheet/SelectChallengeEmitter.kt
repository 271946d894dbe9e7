/*
 * Sends a GoToLeaderboardDetails event with the chosen challenge id through the sheet's emitEvent.
 * It is called from a coroutine started in Content.
 */
package app.challenges.sheet

class SelectChallengeEmitter(
    private val sheet: ChallengeSheetContent,
    private val challengeId: String
) {
    suspend operator fun invoke() {
        sheet.emitEvent(
            ChallengeSheetContent.ChallengeSheetEvent.GoToLeaderboardDetails(
                challengeId
            )
        )
    }
}
