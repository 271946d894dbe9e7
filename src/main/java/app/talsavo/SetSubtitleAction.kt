/*
 * Stores the edited emoji in subtitle, which feeds the emoji logo.
 */
package app.talsavo

class SetSubtitleAction(
    private val viewModel: ChallengeViewModel,
    private val subtitleValue: String
) {
    suspend operator fun invoke() {
        viewModel.subtitle.value = subtitleValue
    }
}
