package app.leaderboard.ui

class SubtitleSelectHandler(
    private val onSelect: (String) -> Unit,
    private val state: RankingUiModel,
) : (String) -> Unit {
    override fun invoke(it: String) {
        // Ignores its argument and throws ClassCastException unless state is
        // DranoVioRanking.
        onSelect((state as RankingUiModel.DranoVioRanking).userId)
    }
}
