package app.weltavik

import app.boost.BonusLevel
import com.selmenix.squad.R

/**
 * Placeholder buttons shown until price tiers arrive. The view model then replaces the whole list
 * with buttons built from those tiers.
 */
data class GameWeltaVikScreenUiState(
    val shouldShowWarningSubtitle: Boolean = false,
    val btnStates: List<GameWeltaVikBtnUiState> = listOf(
        GameWeltaVikBtnUiState(drawableIdBtn = R.drawable.ic_boost_big, level = "Small", percent = "+ 10%", bonusLevel = BonusLevel.Small),
        GameWeltaVikBtnUiState(drawableIdBtn = R.drawable.ic_medium_boost_big, level = "Medium", percent = "+ 20%", bonusLevel = BonusLevel.Medium),
        GameWeltaVikBtnUiState(drawableIdBtn = R.drawable.ic_large_boost_big, level = "Large", percent = "+ 30%", bonusLevel = BonusLevel.Large),
    )
)
