/*
 * Holds the boost sheet's screen state: a warning-subtitle flag and one button entry per boost
 * level.
 */
package app.weltavik

import app.boost.BonusLevel
import com.selmenix.squad.R

data class GameWeltaVikScreenUiState(
    val shouldShowWarningSubtitle: Boolean = false,
    val btnStates: List<GameWeltaVikBtnUiState> = listOf(
        GameWeltaVikBtnUiState(imageResId = R.drawable.ic_boost_big, name = "Small", description = "+ 10%", levelType = BonusLevel.Small),
        GameWeltaVikBtnUiState(imageResId = R.drawable.ic_medium_boost_big, name = "Medium", description = "+ 20%", levelType = BonusLevel.Medium),
        GameWeltaVikBtnUiState(imageResId = R.drawable.ic_large_boost_big, name = "Large", description = "+ 30%", levelType = BonusLevel.Large),
    )
)
