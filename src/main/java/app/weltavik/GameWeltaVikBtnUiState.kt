/*
 * Holds the display state of one boost button, defaulting to the small level with a
 * plus-ten-percent label.
 */
package app.weltavik

import app.boost.BonusLevel
import com.selmenix.squad.R

data class GameWeltaVikBtnUiState(
    val count: String? = null,
    val isSelected: Boolean = false,
    val imageResId: Int = R.drawable.ic_boost_big,
    val name: String = "Small",
    val description: String = "+ 10%",
    val levelType: BonusLevel = BonusLevel.Small,
)
