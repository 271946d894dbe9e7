package app.bet

import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.FixedThreshold
import androidx.compose.material.ThresholdConfig
import androidx.compose.ui.unit.dp

/**
 * This is used as swipeable thresholds and returns a fresh FixedThreshold of 56dp, the library's default, for every pair of states.
 */
@OptIn(ExperimentalMaterialApi::class)
object SheetSpecProvider :
    Function2<GameSelection, GameSelection, ThresholdConfig> {
    override fun invoke(
        p1: GameSelection,
        p2: GameSelection
    ): ThresholdConfig {
        return FixedThreshold(56.dp)
    }
}
