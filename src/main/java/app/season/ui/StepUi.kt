/*
 * One step of the season track; the defaults give a non-premium, non-pending step in
 * PassState.DEFAULT with ProgressUi(false, 0).
 */
package app.season.ui

data class StepUi(
    val isPremium: Boolean = false,
    val pendingBE: Boolean = false,
    val rank: RankUi = RankUi(),
    val gift: GiftUi = GiftUi(),
    val type: PassState = PassState.DEFAULT,
    val progress: ProgressUi = ProgressUi(
        false,
        0
    )
)
