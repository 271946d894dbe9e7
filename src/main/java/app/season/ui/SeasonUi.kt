/*
 * Whole season screen state; the defaults describe a screen still loading, not in progress, with
 * no steps and focusedRankIndex at -1.
 */
package app.season.ui

data class SeasonUi(
    val isLoading: Boolean = true,
    val inProgress: Boolean = false,
    val header: SeasonHeaderUi = SeasonHeaderUi(),
    val steps: List<StepUi> = emptyList(),
    val banner: BannerUi = BannerUi(),
    val focusedRankIndex: Int = -1
)
